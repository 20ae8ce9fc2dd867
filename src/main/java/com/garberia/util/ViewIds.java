/*
 * Each field copies one R.id value for findViewById, so a lookup must run on the inflated view of
 * the layout that holds that id.
 */
package com.garberia.util;

import com.ixrolor.enjoyhealth.R;

/**
 * View ids the library looks up: the title bar of every screen, the custom dialog, the loading
 * dialog and the body-result list row.
 */
public final class ViewIds {
	public static final int titleText = R.id.title_tv;
	public static final int textButton = R.id.title_btn_right;
	public static final int imageButton = R.id.title_ib_left;
	public static final int secondImageButton = R.id.title_ib_right;

	public static final int title = R.id.title;
	public static final int subtitle = R.id.title_data;
	public static final int message = R.id.message;
	public static final int defaultPanel = R.id.topPanel;
	public static final int customPanel = R.id.customPanel;
	public static final int customContainer = R.id.custom;
	public static final int customTitle = R.id.custom_title;
	public static final int positiveButton = R.id.positiveButton;
	public static final int negativeButton = R.id.negativeButton;
	/**
	 * The same id as message, so both names find the one message view of the dialog layout.
	 */
	public static final int statusText = R.id.message;

	public static final int progressBar = R.id.progressBar;
	public static final int loadingMessage = R.id.dialog_text;

	/**
	 * The value area and the title view ids of one body-result list row.
	 */
	public static final int valueLayout = R.id.first_dialog_result_layout;
	public static final int itemTitle = R.id.first_dialog_result_1;
}
