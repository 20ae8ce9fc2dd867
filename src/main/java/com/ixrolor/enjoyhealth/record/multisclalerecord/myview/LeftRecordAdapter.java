/*
 * Builds the left column of record times as rows in one vertical LinearLayout: getContent adds the
 * first 13 and appendItems adds later batches, while removeItem drops a record and its row. Each
 * row's tag is its index into records; the Left* click listeners copy it to
 * MyHorizontalScrollView.scrollCounter and then call the AdapterItemListener.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.date.RecordTimeUtil;
import com.garberia.util.entity.body.BodyCalcData;

import java.util.List;

public final class LeftRecordAdapter implements ScrollContent {
	private View headerView;
	private LayoutInflater inflater;
	
	private List records = null;	
	/**
	 * Static, so every instance shares it and other code can read it without one; the constructor
	 * resets it to false.
	 */
	public static boolean allLoaded;
	
	private int offset = 0;                   
	private LinearLayout container;    
	private int loadedCount;
	/**
	 * 1-based count of append batches; batch n starts (n - 1) * length rows past loadedCount.
	 */
	private int batchIndex = 1;
	private Context context;
	AdapterItemListener listener = null;
	
	public LeftRecordAdapter(Context context, List records) {
		this.records = records;
		inflater = LayoutInflater.from(context);
		this.context = context;
		headerView = inflater.inflate(R.layout.body_records_header_1, null);
		container = new LinearLayout(context);  
		container.setOrientation(LinearLayout.VERTICAL); 
		allLoaded = false;
	}
	
	/**
	 * Inflates row i with record i's formatted time; even indexes get list_item_background_1 and
	 * odd ones list_item_background_2.
	 */
	private View createItemView(int i){
		View itemView = inflater.inflate(R.layout.multi_scale_left_item_layout, null);
		TextView timeView=(TextView)itemView.findViewById(R.id.leftFristTxtView);
		timeView.setText(RecordTimeUtil.formatTime(((BodyCalcData)records.get(i)).getRecordTime()));
		if(i%2==0)
		{
			itemView.setBackgroundColor(this.context.getResources().getColor(R.color.list_item_background_1));
		}
		else
		{
			itemView.setBackgroundColor(this.context.getResources().getColor(R.color.list_item_background_2));
		}
		return itemView;
	}
	
	private int getRecordCount() {
		return records.size();
	}
	 
	@Override
	public final LinearLayout getContent() {
		// Fixed at 13 even with fewer records; with 13 or fewer records allLoaded is set at once.
		loadedCount = 13; 
		if (loadedCount >= getRecordCount()) {
			allLoaded = true;
		}
		for (int i = 0; i < 13 && i < getRecordCount(); i++) { 
			View view = createItemView(i);
			view.setTag(i);
			container.addView(view, i);
			view.setOnLongClickListener(new LeftInitLongClickListener(this));
			view.setOnClickListener(new LeftInitClickListener(this));
		}
    	return container;
	}   
	
	/**
	 * When the row is neither the only nor the last, each later row first takes tag i - 1 and its
	 * new parity's color, e.g. removing index 2 from 5 rows retags rows 3 and 4 as 2 and 3.
	 */
	public final void removeItem(int index){  
		records.remove(index);
		if (container.getChildCount() == 1) { 
			container.removeAllViews();
		} else if (container.getChildCount() == index + 1) { 
			container.removeViewAt(index); 
		} else {
			for (int i = index + 1; i < container.getChildCount(); i ++){
				container.getChildAt(i).setTag(i - 1);
				if((i - 1)%2==0)
				{
					container.getChildAt(i).setBackgroundColor(this.context.getResources().getColor(R.color.list_item_background_1));
				} else{
					container.getChildAt(i).setBackgroundColor(this.context.getResources().getColor(R.color.list_item_background_2));
				}
			}
			container.removeViewAt(index);   
		}
	}
	
	public final void setItemListener(final AdapterItemListener listener) {
		this.listener = listener;
	}
	 
	private int removedCount = 0;
	@Override
	public final int getContentHeight() { 
		if (container != null) { 
			return container.getHeight(); 
		} else {
			return 0;
		}
	}
	
	/**
	 * Trace with 20 records and length 5: batch 1 adds indexes 13 to 17; batch 2 finds 13 + 2 * 5
	 * >= 20, sets allLoaded and adds 20 - 13 - 5 = 2 rows, indexes 18 and 19.
	 */
	public final void appendItems(final int length) {
		if (!allLoaded) { 
			// Removals reported since the last append pull the start back, because later records
			// have shifted down.
			loadedCount -= removedCount;
			removedCount = 0;
			final int startIndex = loadedCount; 
			int endIndex = length;
			
			if (loadedCount + batchIndex * length >= getRecordCount()) {
				allLoaded = true; 
				endIndex = getRecordCount() - loadedCount - (batchIndex - 1) * length;
			} 
			
            for (int i = 0; i < endIndex; i ++) {  
				int index = startIndex + (batchIndex - 1) * length+ i; 
				Log.v("MyLeftAdapter::addView","position::"+index);
				View view = createItemView(index); 
				view.setTag(index);
	            container.addView(view, index);
	            view.setOnLongClickListener(new LeftAppendLongClickListener(this));
	            view.setOnClickListener(new LeftAppendClickListener(this));

			}
            batchIndex ++; 
		} 
	}
 
	public final void markRemoved() {
		removedCount ++;
	}
 
	public final LinearLayout getContainer() { 
		return container;
	}
	
}
