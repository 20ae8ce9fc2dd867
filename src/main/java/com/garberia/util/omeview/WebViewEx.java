/*
 * A plain WebView subclass with only the constructor that layout inflation calls, and no behavior
 * of its own.
 */
package com.garberia.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示报告页面的WebView，在布局中按类名使用。
 */
public class WebViewEx extends WebView {

	public WebViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
