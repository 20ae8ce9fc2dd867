/*
 * Shows a bundled HTML document in a WebView with JavaScript enabled. readAnimExtra reads the
 * asset path and optional title from the intent, initViews binds the WebView, and initData
 * configures it and loads the asset. Link clicks are routed to a Java object registered as
 * linklistner, which the script in injectLinkListener calls.
 */
package com.ixrolor.enjoyhealth.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ViewHelper;

/**
 * 服务协议页面
 */
public class UserRegServiceAgreementActivity extends MyActivity {

	WebView webView;
	// 文件路径名称
	private String path;
	// 标题
	private String title = null;

	/**
	 * 给页面中所有链接注入点击回调，交由 linklistner 打开
	 */
	static void injectLinkListener(UserRegServiceAgreementActivity activity) {
		// Replaces each anchor's onclick so its href goes to window.linklistner.openLink; only
		// anchors present when the script runs are affected.
		activity.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"a\"); for(var i=0;i<objs.length;i++)  { objs[i].onclick=function()      {        window.linklistner.openLink(this.href);      }  }})()");
	}

	static void applyAnimType(UserRegServiceAgreementActivity activity) {
		activity.animType = 2;
	}

	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		Intent i = getIntent();
		path = i.getStringExtra("path");
		title = i.getStringExtra("title");
	}

	@Override
	protected final void initViews() {
		webView = (WebView) findViewById(R.id.agreement_webview_userreg);
	}

	@SuppressLint("JavascriptInterface")
	@Override
	protected final void initData() {
		super.initData();
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webView.setWebViewClient(new AgreementWebViewClient(this));
		String url = "file:///android_asset/" + path;
		webView.loadUrl(url);
		// The name must match window.linklistner in injectLinkListener's script.
		webView.addJavascriptInterface(new ContextHolder(this, this),
				"linklistner");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		// Must run before the title check, since it sets title.
		readAnimExtra();
		if (title != null) {
			ViewHelper.showTextString(this, title);
		}
		ImageButton ibReturn = ViewHelper.showImageButton(this,
				R.drawable.title_close);
		ibReturn.setOnClickListener(new AgreementCloseListener(this));
		initViews();
		initData();
	}

}
