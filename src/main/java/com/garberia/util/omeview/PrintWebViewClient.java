/*
 * Shows the failed page's description as a message on the activity given at construction whenever
 * the WebView reports a load error.
 */
package com.garberia.util.omeview;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garberia.util.message.MessageUtil;

/**
 * 报告页面的WebViewClient：页面在本WebView内打开，加载失败时提示原因。
 */
public class PrintWebViewClient extends WebViewClient {
	/**
	 * The context used for the error message.
	 */
	private final Activity activity;

	public PrintWebViewClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		MessageUtil.show(activity, description);
	}
}
