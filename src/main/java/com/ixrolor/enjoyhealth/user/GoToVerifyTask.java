/*
 * Runs when FindPwdHandler gets code 0. It reads phone and countryCode through the handler's
 * activity field when it runs, not when it was posted.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.util.Log;

/**
 * Opens UserVerifyActivity with Flag 1, the phone and the country code, then closes this screen.
 */
final class GoToVerifyTask implements Runnable {

    final FindPwdHandler handler;

    GoToVerifyTask(FindPwdHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        Log.v("UserFindPWDActivity::initHandler", "UserFindPWDActivity —>UserVerifyActivity");
        Intent intent = new Intent(handler.activity.context, UserVerifyActivity.class);
        intent.putExtra("Flag", 1);
        intent.putExtra("Phone", handler.activity.phone);
        intent.putExtra("Code", handler.activity.countryCode);
        handler.activity.startActivity(intent);
        Log.v("UserFindPWDActivity —>UserVerifyActivity", "phoneString=" + handler.activity.phone);
        UserFindPWDActivity.applyAnimType(handler.activity);
        // Finishing here removes the find-password screen from the back stack, so back from
        // verification skips it.
        handler.activity.finish();
    }
}
