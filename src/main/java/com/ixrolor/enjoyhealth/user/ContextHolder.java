package com.ixrolor.enjoyhealth.user;

import android.content.Context;

/**
 * Pairs the agreement activity with a separately supplied context.
 */
public final class ContextHolder {

    final UserRegServiceAgreementActivity activity;
    private Context context;

    public ContextHolder(UserRegServiceAgreementActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
