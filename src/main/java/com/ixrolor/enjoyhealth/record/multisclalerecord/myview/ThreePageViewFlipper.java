/*
 * A ViewFlipper for three pages that tracks the shown page in currentIndex and, when indicator
 * images are present, highlights the matching one. Touch down records the start point. Touch up
 * compares the horizontal distance: a rightward swipe shows the previous page with the left-push
 * animations, and a leftward swipe shows the next page with the right-push animations. The index
 * is moved first and then clamped back when it passes either end, so the indicators always mark a
 * page that exists.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.ixrolor.enjoyhealth.R;

/**
 * Pages are flipped by horizontal swipes; the clamps below keep currentIndex between 0 and 2.
 */
public class ThreePageViewFlipper extends ViewFlipper {
	private Context context;

	private int currentIndex = 0;

	/**
	 * The touch-down position; only startX takes part in the swipe decision.
	 */
	float startX;
	float startY;

	private ImageView[] indicators;

	private FlipCallback callback;

	public ThreePageViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Sets every indicator to the plain background; callers then mark currentIndex.
	 */
	private void updateIndicators() {
		for (int i = 0; i < indicators.length; i++) {

			indicators[i].setBackgroundResource(R.drawable.indicator_background);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 记录按下时候的坐标
			startX = event.getX();
			startY = event.getY();
			break;
		// For example, down at x=300 and up at x=380 moves 80 pixels right, so the previous page
		// shows; a 30-pixel move does nothing.
		case MotionEvent.ACTION_UP:
			// A move under 10 pixels counts as a tap; only moves beyond 50 pixels flip.
			if (Math.abs(event.getX() - startX) < 10) {

				if (this.callback != null) {
				}
			} else if (event.getX() > startX + 50) {
				// 从左边拉出

				currentIndex--;
				// Already on the first page: the index goes back to 0 and nothing flips.
				if (currentIndex != -1) {
					// 向右拉伸的效果动画
					setInAnimation(context, R.anim.push_left_in);
					setOutAnimation(context, R.anim.push_left_out);
					showPrevious();

				} else {

					currentIndex = 0;
				}
				// Indicators may be absent; all are reset before the current one is marked.
				if (indicators != null) {
					updateIndicators();

					// currentIndex is 0 to 2 here, so indicators needs at least three entries.
					indicators[currentIndex].setBackgroundResource(R.drawable.indicator_on);
				}
			} else if (event.getX() < startX - 50) {
				// 从右边拉出
				currentIndex++;
				// Past the last page: the index stays at 2 and nothing flips.
				if (currentIndex != 3) {
					// 向左拉伸的动画效果
					setInAnimation(context, R.anim.push_right_in);
					setOutAnimation(context, R.anim.push_right_out);
					showNext();

				} else {
					currentIndex = 2;

				}
				if (indicators != null) {
					updateIndicators();
					indicators[currentIndex].setBackgroundResource(R.drawable.indicator_on);
				}
			}
			break;
		}
		// Always consumes the event, so the up event still arrives after down.
		return true;
	}

}
