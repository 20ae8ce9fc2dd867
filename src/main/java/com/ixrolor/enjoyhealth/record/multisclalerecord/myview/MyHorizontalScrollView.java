/*
 * A horizontal scroll view with fading edges turned off that intercepts a touch only when the
 * standard scroll logic would and a gesture detector also accepts the event.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView{
	public static int scrollCounter=0;
	boolean interceptEnabled=true;
	
	private GestureDetector gestureDetector  =  new GestureDetector(new HorizontalScrollGestureListener(this));	
	
	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setFadingEdgeLength(0);
    	this.setHorizontalFadingEdgeEnabled(false);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){	
		// Because && short-circuits, the gesture detector only sees events the superclass already
		// wants to intercept.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev){								
		return super.onTouchEvent(ev);
	}
}
