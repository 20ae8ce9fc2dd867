/*
 * Names the three inflated layouts: the custom dialog, the loading dialog and one body-result list
 * row.
 */
package com.garberia.util;

import com.ixrolor.enjoyhealth.R;

/**
 * Layouts the library inflates.
 */
public final class ItemLayoutIds {
	public static final int dialogLayout = R.layout.my_dialog;
	public static final int loadingLayout = R.layout.my_dialog_progressbar;
	public static final int resultItem = R.layout.first_dialog_result_list_item;
}
