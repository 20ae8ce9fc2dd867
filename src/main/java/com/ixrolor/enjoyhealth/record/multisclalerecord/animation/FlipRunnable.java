/*
 * Swaps which of two views is visible inside a container and rotates the container back to face-on
 * over 500 ms. The static state is shared by every instance. Each constructor overwrites it, and
 * each run flips it between -1 and 2.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public final class FlipRunnable implements Runnable {

	private ViewGroup container;
	private View backView;
	private View frontView;
	public static int state = 2;

	public FlipRunnable(int position, ViewGroup container, View backView, View frontView) {
		state = position;
		this.container = container;
		this.backView = backView;
		this.frontView = frontView;
	}

	@Override
	public void run() {
		// The pivot is the container's centre, so a container 400 by 300 pixels gives 200, 150.
		float centerX = container.getWidth() / 2.0F;
		float centerY = container.getHeight() / 2.0F;
		Rotate3dAnimation rotation;
		// -1 shows the front view, otherwise the back view is shown
		if (state == -1) {
			backView.setVisibility(View.GONE);
			frontView.setVisibility(View.VISIBLE);
			frontView.requestFocus();
			rotation = new Rotate3dAnimation(-90.0F, 0.0F, centerX, centerY, false);
			state = 2;
		} else {
			frontView.setVisibility(View.GONE);
			backView.setVisibility(View.VISIBLE);
			backView.requestFocus();
			rotation = new Rotate3dAnimation(90.0F, 0.0F, centerX, centerY, false);
			// The next run then shows the front view, unless a newer constructor overwrites state
			// first.
			state = -1;
		}
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		container.startAnimation(rotation);
	}
}
