/*
 * EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties the field when a touch is released over that icon. The constructor picks
 * the icon, hides it and registers the view as its own focus and text listener. onFocusChange and
 * onTextChanged then toggle the icon through setClearIconVisible, and onTouchEvent treats the
 * icon's presence as the sign that it can be tapped.
 */
package com.ixrolor.enjoyhealth.user.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixrolor.enjoyhealth.R;

/**
 * 这是一个带清空按钮的EditText
 */

public class ClearEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {

	/*
	 * 删除按钮的引用
	 */
	private Drawable clearDrawable;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// 这里构造方法也很重要，不加这个很多属性不能再XML里面定义
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(R.drawable.delete_icon);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
		// the icon would have no size.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度
	 * - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，
	 * 竖直方向就没有考虑
	 */
	/*
	 * (非 Javadoc)
	 * 
	 * @see android.widget.TextView#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The right drawable is non-null only while the icon is shown, so taps over a hidden icon
		// are ignored.
		if (getCompoundDrawables()[2] != null) {

			// Only the horizontal position on release is tested: with width 400, right padding 20
			// and a 40 px icon, x must lie strictly between 340 and 380.
			boolean tappedX = event.getAction() == MotionEvent.ACTION_UP
					&& (event.getX() > (getWidth() - getPaddingRight() - clearDrawable
							.getIntrinsicWidth()))
					&& (event.getX() < ((getWidth() - getPaddingRight())));
			if (tappedX) {
				// Clearing fires onTextChanged with empty text, which hides the icon again.
				setText("");
			}
		}
		// The event still reaches EditText, so focus, cursor and keyboard handling keep working.
		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see android.widget.TextView#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 * 
	 * @param visible
	 */
	private void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		// Keeps the other three compound drawables and replaces only the right one.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int,
	 * int, int)
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every edit, so the icon shows only while text exists; this path does not check
		// focus.
		setClearIconVisible(s.length() > 0);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	public void afterTextChanged(Editable s) {

	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
	 * int, int, int)
	 */
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}
}
