/*
 * Index-bar callback: only the first character of the chosen section is looked up, and the list
 * scrolls there unless the adapter returns -1.
 */
package com.ixrolor.enjoyhealth.user;

import com.ixrolor.enjoyhealth.user.myview.StringCallback;

final class SectionSelectListener implements StringCallback {

    final UserRegionActivity activity;

    SectionSelectListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String s) {
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        if (position != -1)
            activity.listView.setSelection(position);
    }
}
