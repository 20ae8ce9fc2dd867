package com.ixrolor.enjoyhealth.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * The agreement page's JavaScript bridge ("linklistner"): pairs the agreement activity with a
 * separately supplied context, which opens the links the page hands over.
 */
public final class ContextHolder {

    final UserRegServiceAgreementActivity activity;
    private Context context;

    public ContextHolder(UserRegServiceAgreementActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @JavascriptInterface
    public void openLink(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
