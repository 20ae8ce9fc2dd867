package com.garberia.util;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public final class ViewHelper {
	/**
	 * Each method needs the activity layout to contain the given view ID; otherwise findViewById
	 * returns null and the next call throws.
	 */
	public static TextView showTextResource(Activity paramActivity,
			int paramInt) {
		TextView localTextView = (TextView) paramActivity.findViewById(
				ViewIds.titleText);
		localTextView.setText(paramInt);
		// 0 is View.VISIBLE.
		localTextView.setVisibility(0);
		return localTextView;
	}

	public static TextView showTextString(Activity paramActivity,
			String paramString) {
		TextView localTextView = (TextView) paramActivity.findViewById(
				ViewIds.titleText);
		localTextView.setText(paramString);
		localTextView.setVisibility(0);
		return localTextView;
	}

	/**
	 * paramInt is a string resource ID passed to setText(int).
	 */
	public static Button showButtonText(Activity paramActivity, int paramInt) {
		Button localButton = (Button) paramActivity
				.findViewById(ViewIds.textButton);
		localButton.setText(paramInt);
		localButton.setVisibility(0);
		return localButton;
	}

	public static ImageButton showImageButton(Activity paramActivity,
			int paramInt) {
		ImageButton localImageButton = (ImageButton) paramActivity
				.findViewById(ViewIds.imageButton);
		localImageButton.setVisibility(0);
		// paramInt is a drawable resource ID.
		localImageButton.setImageResource(paramInt);
		return localImageButton;
	}

	public static ImageButton showSecondImageButton(Activity paramActivity,
			int paramInt) {
		ImageButton localImageButton = (ImageButton) paramActivity
				.findViewById(ViewIds.secondImageButton);
		localImageButton.setVisibility(0);
		localImageButton.setImageResource(paramInt);
		return localImageButton;
	}
}
