/*
 * WebViewClient tied to one agreement activity: the page-start and page-finish callbacks each turn
 * JavaScript on in the view's settings before deferring to the base class. The error and
 * URL-override callbacks only defer to WebViewClient, so link loading keeps its default handling.
 */
package com.ixrolor.enjoyhealth.user;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView callbacks for the service agreement page. A finished load runs injectLinkListener on the
 * activity.
 */
final class AgreementWebViewClient extends WebViewClient {

    final UserRegServiceAgreementActivity activity;

    AgreementWebViewClient(UserRegServiceAgreementActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this overload only delegates to the single-argument
     * constructor.
     */
    AgreementWebViewClient(UserRegServiceAgreementActivity activity, byte byte0) {
        this(activity);
    }

    @Override
    public final void onPageFinished(WebView webview, String s) {
        webview.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(webview, s);
        UserRegServiceAgreementActivity.injectLinkListener(activity);
    }

    @Override
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        webview.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(webview, s, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webview, errorCode, description, failingUrl);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        return super.shouldOverrideUrlLoading(webview, s);
    }
}
