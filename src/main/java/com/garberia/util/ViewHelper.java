/*
 * Static helpers that reveal a fixed view in the given activity, looked up by ViewIds. Each helper
 * sets the view's text or image resource, makes it VISIBLE, and returns it so the caller can go on
 * to configure it, for example by adding a click listener. Both text helpers write to the same
 * titleText view.
 */
package com.garberia.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public final class ViewHelper {
	public static TextView showTextResource(Activity activity,
			int textId) {
		TextView titleView = (TextView) activity.findViewById(
				ViewIds.titleText);
		titleView.setText(textId);
		titleView.setVisibility(View.VISIBLE);
		return titleView;
	}

	public static TextView showTextString(Activity activity,
			String text) {
		// This method finds the same view as showTextResource, so whichever of the two runs last
		// sets the title.
		TextView titleView = (TextView) activity.findViewById(
				ViewIds.titleText);
		titleView.setText(text);
		titleView.setVisibility(View.VISIBLE);
		return titleView;
	}

	/**
	 * textId is a string resource ID passed to setText(int).
	 */
	public static Button showButtonText(Activity activity, int textId) {
		Button button = (Button) activity
				.findViewById(ViewIds.textButton);
		button.setText(textId);
		button.setVisibility(View.VISIBLE);
		return button;
	}

	public static ImageButton showImageButton(Activity activity,
			int imageId) {
		ImageButton imageButton = (ImageButton) activity
				.findViewById(ViewIds.imageButton);
		imageButton.setVisibility(View.VISIBLE);
		// imageId is a drawable resource ID.
		imageButton.setImageResource(imageId);
		return imageButton;
	}

	public static ImageButton showSecondImageButton(Activity activity,
			int imageId) {
		// This method matches showImageButton except that it targets the secondImageButton view.
		ImageButton imageButton = (ImageButton) activity
				.findViewById(ViewIds.secondImageButton);
		imageButton.setVisibility(View.VISIBLE);
		imageButton.setImageResource(imageId);
		return imageButton;
	}
}
