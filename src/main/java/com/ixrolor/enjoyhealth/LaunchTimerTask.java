/*
 * A Runnable posted for the load page's delay: it checks the activity's left flag and PrefsStore's
 * login state, and acts only when both say the page is still open with no user.
 */
package com.ixrolor.enjoyhealth;

import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

/**
 * Ends the load page after its delay when nobody is logged in: the login screen opens as a tap on
 * the logo opens it. Logged in, the record jump queued by readAnimExtra() leaves the page instead,
 * and a page already left is not left again.
 */
final class LaunchTimerTask implements Runnable {

    final LoadPageActivity activity;

    LaunchTimerTask(LoadPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.left && !PrefsStore.isLoggedIn(activity.context)) {
            // The listener is called directly with a null view, because no real click happened.
            new LoadPageLoginClickListener(activity).onClick(null);
        }
    }
}
