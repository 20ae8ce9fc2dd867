/*
 * Waits for an animation to end, then posts a FlipRunnable with the stored position and views to
 * the container, which swaps the visible view and rotates it back.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class FlipAnimationListener implements Animation.AnimationListener {

	private ViewGroup container;
	private View backView;
	private View frontView;
	private final int position;

	public FlipAnimationListener(int position, ViewGroup container, View backView, View frontView) {
		this.position = position;
		this.container = container;
		this.backView = backView;
		this.frontView = frontView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Posting puts the swap on the container's message queue, so it runs after this end
		// callback returns.
		container.post(new FlipRunnable(position, container, backView, frontView));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
