/*
 * A vertical index bar that splits its height into equal slices, one per letter, and draws the
 * chosen letter in blue and the rest in dark grey. dispatchTouchEvent takes every touch. The y
 * position picks a slice, and a change of slice calls the listener, shows the letter in the hint
 * TextView and redraws; up or cancel clears the choice and hides the hint. setTextView and
 * setOnLetterChangedListener must both be called before the first touch, because both are used
 * without null checks.
 */
package com.ixrolor.enjoyhealth.user.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧的字母索引栏。按下或滑过一个字母时回调该字母，并在提示TextView中显示它，松开后隐藏提示。
 */
public class SideBar extends View {

	/** 索引字母，与列表的排序键一致，"#"排在最后 */
	public static final String[] letters = { "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z", "#" };

	/** 字母变化的回调 */
	private StringCallback listener;

	/** 显示当前字母的提示View */
	private TextView textView;

	/** 当前选中的字母下标，-1表示未选中 */
	private int choose = -1;

	private final Paint paint = new Paint();

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnLetterChangedListener(StringCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		// Each letter gets an equal slice of the height.
		float singleHeight = (float) getHeight() / letters.length;
		paint.setAntiAlias(true);
		// The text is 70% of a slice and the baseline sits at 80% of it; for example, a 540-pixel
		// bar gives 20-pixel slices, 14-pixel text and a first baseline at 16.
		paint.setTextSize(singleHeight * 0.7f);
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == choose ? Color.rgb(30, 136, 229) : Color.DKGRAY);
			// Centers each letter horizontally by its measured width.
			float x = width / 2 - paint.measureText(letters[i]) / 2;
			float y = singleHeight * i + singleHeight * 0.8f;
			canvas.drawText(letters[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The touched slice gives the letter, for example the top slice gives "A".
		int index = (int) (event.getY() / getHeight() * letters.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			choose = -1;
			textView.setVisibility(View.INVISIBLE);
			invalidate();
			break;
		default:
			// For example, on a 540-pixel bar a touch at y=110 gives 110/540 × 27 = 5.5, so index
			// 5 and the letter F. Moving within the same slice calls nothing, and indexes outside
			// the array are ignored.
			if (index != choose && index >= 0 && index < letters.length) {
				listener.onResult(letters[index]);
				textView.setText(letters[index]);
				textView.setVisibility(View.VISIBLE);
				choose = index;
				invalidate();
			}
			break;
		}
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
}
