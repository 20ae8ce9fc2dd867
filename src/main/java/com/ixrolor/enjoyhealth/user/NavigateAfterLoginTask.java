/*
 * Chooses where to go after a successful login. It checks, in order, the app's caller class, the
 * activity's isFamilyManager flag, and the load-page and password flags. It starts at most one
 * screen and finishes the login screen in every case.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;

import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.user.family.FamilyMainActivity;

final class NavigateAfterLoginTask implements Runnable {

    final LoginHandler handler;

    NavigateAfterLoginTask(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Returning to RecordMainActivity marks the app as logged in and opens the screen that
        // sent the user to log in first (settings, where the family list manages members), if
        // any; the scale pop-up names this screen.
        if (handler.activity.app.getCallerClass() == com.ixrolor.enjoyhealth.record.RecordMainActivity.class) {
            handler.activity.app.setLoginState(1);
            Class target = handler.activity.app.getTargetClass();
            // The target is skipped when it is null or is the login screen itself, so login does
            // not reopen itself.
            if (target != null && target != UserLoginActivity.class) {
                handler.activity.startActivity(new Intent(handler.activity.context, target).putExtra("isFamilyManager", true));
            }
            UserLoginActivity.applyAnimType(handler.activity);
        } else if (handler.activity.isFamilyManager) {
            Intent intent = new Intent(handler.activity.context, FamilyMainActivity.class);
            intent.putExtra("isFamilyManager", handler.activity.isFamilyManager);
            handler.activity.startActivity(intent);
            UserLoginActivity.applyAnimType(handler.activity);
        } else if (handler.activity.app.getCallerClass() != com.ixrolor.enjoyhealth.LoadPageActivity.class && !handler.activity.isLoadPage) {
            if (handler.activity.app.getCallerClass() == com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity.class || handler.activity.isSetPwdFinish || handler.activity.isChangePwdFinish) {
                Intent intent = new Intent(handler.activity.context, RecordMainActivity.class);
                handler.activity.startActivity(intent);
                UserLoginActivity.applyAnimType(handler.activity);
            }
        } else {
            Intent intent = new Intent(handler.activity.context, RecordMainActivity.class);
            handler.activity.startActivity(intent);
            UserLoginActivity.applyAnimType(handler.activity);
        }
        handler.activity.finish();
    }
}
