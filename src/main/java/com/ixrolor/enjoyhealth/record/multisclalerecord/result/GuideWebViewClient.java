/*
 * Keeps guide navigation inside one WebView and recovers from load errors on anchored links. When
 * a URL with '#' fails, it loads the part before the first '#', pauses 400 ms, then steps back
 * twice in history.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.result;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class GuideWebViewClient extends WebViewClient {
    final MoreUserGuideActivity activity;

    GuideWebViewClient(MoreUserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        // handle webview load error: reload the page without its anchor
        if (failingUrl.contains("#")) {
            // For "guide.htm#a" the split keeps "guide.htm".
            String successingUrl = failingUrl.split("#")[0];
            view.loadUrl(successingUrl);

            try {
                // The pause blocks the calling thread for 400 ms before the two history steps run.
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            view.goBack();
            view.goBack();
        }
    }

    /**
     * Every link loads in this same WebView, and returning true tells the WebView not to hand the
     * URL to another app.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
