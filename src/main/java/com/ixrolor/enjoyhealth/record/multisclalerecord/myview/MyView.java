/*
 * ScrollView that hosts the single LinearLayout a ScrollContent builds and reports each scroll
 * offset to a ScrollListener. While MultiScaleRecordMainActivity.finishedScroll is set, a touch
 * only pins the view to the bottom of its content.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixrolor.enjoyhealth.record.multisclalerecord.MultiScaleRecordMainActivity;

import java.util.List;

@SuppressLint("NewApi")
public class MyView extends ScrollView {
	private ScrollContent adapter; 
	ScrollListener scrollListener = null;
	LinearLayout content = null;
	List items = null; 
	private final int initialCount = 13;  
	private final int batchSize = 5;  
	private boolean touchActive = true;
	 

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);    
	}
	
	public final int getContentHeight() {
		return adapter.getContentHeight();
	}
	
	/**
	 * ScrollView accepts one direct child, so this must be called only once per view.
	 */
	public final void setAdapter(ScrollContent adapter) {
		this.adapter = adapter;
		this.content = adapter.getContent();   
		addView(content); 
	}
	
	public final void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) { 
			scrollListener.onScrolled(this, t);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		if(MultiScaleRecordMainActivity.finishedScroll)
		{
		// Scrolls so the content's bottom meets the view's bottom, and returning false leaves the
		// touch unhandled.
		this.scrollTo(0, this.getContentHeight()-this.getHeight());
		return false;
		}
		
		int action = ev.getAction(); 
		switch (action) {
		
		case MotionEvent.ACTION_UP :
			touchActive = true;
			break;
			
		case MotionEvent.ACTION_CANCEL :
			touchActive = true;
			break;
			
		case MotionEvent.ACTION_DOWN :
			touchActive = false;
			break;
		
		} 
		
		return super.onTouchEvent(ev);
		
	} 
	 
	/**
	 * The index refers to a row inside content, not to the ScrollView's own child; before
	 * setAdapter nothing happens.
	 */
	@Override
	public void removeViewAt(int index){ 
		if (content != null)
			content.removeViewAt(index); 
	}
	
}
