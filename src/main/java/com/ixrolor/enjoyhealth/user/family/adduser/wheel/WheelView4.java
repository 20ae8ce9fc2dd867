/*
 * A WheelView variant whose initialize runs the base setup and then replaces the gesture detector
 * and the animation handler. Text, band, scroller and sizes stay shared; only gesture and message
 * handling differ.
 */
package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

/**
 * The wheel of the single-wheel dialog (layout dialog_more_wheel_layout4). It turns like
 * WheelView, driven by Wheel4ScrollHandler and Wheel4GestureListener.
 */
public class WheelView4 extends WheelView {

    public WheelView4(Context context) {
        super(context);
    }

    public WheelView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize() {
        super.initialize();
        gestureDetector = new GestureDetector(getContext(), new Wheel4GestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        // The base handler was just created and has no queued messages, so replacing it drops
        // nothing.
        animationHandler = new Wheel4ScrollHandler(this);
    }
}
