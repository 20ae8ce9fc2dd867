/*
 * Shows the user guide page bundled in app assets in a WebView. onCreate sets the layout, then
 * initData reads an optional "url" extra, appends it to the asset page path, loads the result and
 * installs GuideWebViewClient. The title and a close button are added last.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ViewHelper;

public class MoreUserGuideActivity extends MyActivity {
    private String url;
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected final void initData() {
        super.initData();
        url = this.getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.wv_more_user_guide);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

        String siteString;
        if (url != null) {
            siteString = "file:///android_asset" + "/web/UserGuide_CN.htm" + url;
        } else {
            siteString = "file:///android_asset" + "/web/UserGuide_CN.htm";
        }

        webView.loadUrl(siteString);
        webView.setWebViewClient(new GuideWebViewClient(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because initData finds the WebView with
        // findViewById.
        setContentView(R.layout.more_user_guide_main);

        initData();
        ViewHelper.showTextResource(this, R.string.more_user_guide);
        ViewHelper.showImageButton(this, R.drawable.ic_close).setOnClickListener(
                new MoreUserGuideCloseListener(this));
    }
}
