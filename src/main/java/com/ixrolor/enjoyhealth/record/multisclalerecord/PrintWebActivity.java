/*
 * Displays a printable report page from the app's bundled assets in a WebViewEx, with the result
 * passed in as a query string. onCreate sets the layout, title, back button and message handler.
 * Then readAnimExtra reads the extras, initViews binds the web view, and initData picks the page
 * and loads it with urlString appended. That order is required because each step uses fields set
 * by the one before.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ViewHelper;
import com.garberia.util.omeview.PrintWebViewClient;
import com.garberia.util.omeview.WebViewEx;
import com.umeng.analytics.MobclickAgent;

public class PrintWebActivity extends MyActivity {
    /**
     * Stays 0 unless the reportType extra is set; BCResultActivity never adds it, so its launches
     * load the Body page.
     */
    private int reportType;

    private String printTitle = null;
    private int flag;
    private String urlString;
    private String objectJsonString;
    private WebViewEx webView;
    /** 家庭成员的id号 */
    private int familyId;
    
    @Override
    protected final void readAnimExtra() {
        super.readAnimExtra();
        Intent intent = getIntent();
        this.urlString = intent.getStringExtra("urlString");
        this.reportType = intent.getIntExtra("reportType", 0);
        
        urlString = intent.getStringExtra("urlString");
        flag = intent.getIntExtra("flag", 0);
        // familyID is read only when flag is 1, the same case in which BCResultActivity adds it.
        if (flag==1) {
        	familyId = intent.getIntExtra("familyID", 0);
		}
        objectJsonString = intent.getStringExtra("objectJsonString");
    }
    @Override
    protected final void initViews() {
        super.initViews();
        this.webView = ((WebViewEx) findViewById(R.id.myWebView));
        this.webView.setWebViewClient(new PrintWebViewClient(this));
    }
    @Override
    protected final void initData() {
        super.initData();
        //标记路径
        String pathString;
        switch (reportType) {
        // Type 1 selects the assessment page and replaces the title set in onCreate; every other
        // value uses the Body page.
        case 1:
            ViewHelper.showTextResource(this, R.string.page_bc_result_print_head_report);
            pathString = "file:///android_asset/web_print/101_Assessment_CN.htm?";
            break;
        default:
            pathString = "file:///android_asset/web_print/101_Body_CN.htm?";
        }
        
        try {
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setSupportZoom(true);
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            
            // Each page path ends with a question mark, so urlString becomes the page's query
            // string; any exception is printed and not rethrown.
            this.webView.loadUrl(pathString + this.urlString); 
        } catch (Exception e) {
            e.printStackTrace();
        }
         
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_web_layout);
        this.handler = new PrintMessageHandler(this);
        
        ViewHelper.showTextResource(this, R.string.page_bc_result_print_head_report1);
        ViewHelper.showImageButton(this, R.drawable.home_back_selector).setOnClickListener(new CloseClickListener(this));
        readAnimExtra();
        initViews();
        initData();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Analytics run on every launch here, unlike BCResultActivity, which limits them to flag
        // 1.
        MobclickAgent.onPause(context);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }
}
