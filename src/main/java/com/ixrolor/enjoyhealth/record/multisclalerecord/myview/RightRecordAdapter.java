/*
 * Builds the right column as rows of metrics in one vertical LinearLayout, using the same indexing
 * as LeftRecordAdapter: getContent adds the first 13 rows, appendItems adds later batches and
 * removeItem drops a record with its row. Row tags are record indexes, which the Right* click
 * listeners copy into MyHorizontalScrollView.scrollCounter before calling the AdapterItemListener.
 * Rows alternate two backgrounds by index parity.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.garberia.util.calculate.ReferenceRangeCalculator;
import com.garberia.util.entity.body.BodyCalcData;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;

import java.util.List;

/**
 * Builds rows of ten metric values per record. Each value is colored against that record's
 * reference ranges, loaded from BodyRecordStore by the standard's family id.
 */
public final class RightRecordAdapter implements ScrollContent {
	private List records = null;
	private List rawRecords = null;
	private View placeholderView = null;
	private LayoutInflater inflater;
	/**
	 * Indexed by record, then metric, then a pair that applyColor reads as [0] the low bound and
	 * [1] the high bound; metric slots 0 to 9 follow the first to tenth metric.
	 */
	private float[][][]thresholds;
	
	private LinearLayout container;    
	private int loadedCount; 
	private boolean allLoaded;
	private Context context;
	AdapterItemListener listener = null;
	private int batchIndex = 1;
	
	public RightRecordAdapter(Context context, final BodyStandard standard) { 
		this.context = context;
		inflater = LayoutInflater.from(context);
		container = new LinearLayout(context);  
		container.setOrientation(LinearLayout.VERTICAL); 
		records = new BodyRecordStore(context).listByFamily(standard.getFamilyId());
		rawRecords = new BodyRecordStore(context).listRawByFamily(standard.getFamilyId());
		// thresholds[i] comes from rawRecords entry i, and createItemView reads it for record i, so
		// records, rawRecords and thresholds must keep the same length and order.
		thresholds = new float[rawRecords.size()][][];
		for (int i = 0; i < rawRecords.size(); i++) {
			thresholds[i] = ReferenceRangeCalculator.calculateReorderedRanges((BodyInfo) rawRecords.get(i));
		} 
	}
	
	/**
	 * Below threshold[0] uses text_color_12, above threshold[1] uses text_color_11, and values on
	 * or inside the bounds use text_color_13; e.g. with [18.5, 24], 24.0 gets text_color_13 and
	 * 24.1 gets text_color_11.
	 */
	private void applyColor(final TextView view, final float value, final float[] threshold){
		if (value < threshold[0]) {
			view.setTextColor(context.getResources().getColor(R.color.text_color_12));  
		} else if (value > threshold[1]) {
			view.setTextColor(context.getResources().getColor(R.color.text_color_11));  
		} else {
			view.setTextColor(context.getResources().getColor(R.color.text_color_13));
		}
	}
	
	/**
	 * -1 marks a missing value, so the view shows "--" and keeps the layout's text color.
	 * Otherwise color is judged on standard, which every call here passes equal to value, and the
	 * text rounds to one decimal, e.g. 23.46 becomes round(234.6) = 235, then 23.5.
	 */
	private void setValueText(final TextView view, final float value, final float[] threshold, final float standard){
		if (value == -1.000f) {
			view.setText("--");
		} else {
			applyColor(view, standard, threshold);
			view.setText(String.valueOf((float)Math.round(value * 10)/10));
		} 
	}
	
	/**
	 * Integer form of setValueText for the eighth and ninth metrics, which are ints; -1 again
	 * shows "--".
	 */
	private void setIntValueText(final TextView view, final int value, final float[] threshold, final int standard){
		if (value == -1) {
			view.setText("--");
		} else {
			applyColor(view, standard, threshold);
			view.setText(String.valueOf(value));
		} 
	}
	
	/**
	 * Fills row i: TextView01_1 to 01_7 take the first to seventh metrics, 01_8 the eighth, 01_0
	 * the ninth and 01_9 the tenth, each checked against thresholds[i][metric - 1].
	 */
	private View createItemView(int i){
		View itemView = inflater.inflate(R.layout.multi_scale_right_item, null);
		TextView itemText1=(TextView)itemView.findViewById(R.id.TextView01_1);
		TextView itemText2=(TextView)itemView.findViewById(R.id.TextView01_2);
		TextView itemText3=(TextView)itemView.findViewById(R.id.TextView01_3);
		TextView itemText4=(TextView)itemView.findViewById(R.id.TextView01_4);
		TextView itemText5=(TextView)itemView.findViewById(R.id.TextView01_5);
		TextView itemText6=(TextView)itemView.findViewById(R.id.TextView01_6);
		TextView itemText7=(TextView)itemView.findViewById(R.id.TextView01_7);
		TextView itemText8=(TextView)itemView.findViewById(R.id.TextView01_8);
		TextView itemText9=(TextView)itemView.findViewById(R.id.TextView01_9);
		TextView itemText0=(TextView)itemView.findViewById(R.id.TextView01_0);
		BodyCalcData bodyCalcData = (BodyCalcData) records.get(i);  
		setValueText(itemText2, bodyCalcData.getSecondMetric(), thresholds[i][1], bodyCalcData.getSecondMetric());
		setValueText(itemText3, bodyCalcData.getThirdMetric(), thresholds[i][2], bodyCalcData.getThirdMetric());
		setValueText(itemText4, bodyCalcData.getFourthMetric(), thresholds[i][3], bodyCalcData.getFourthMetric());
		setValueText(itemText5, bodyCalcData.getFifthMetric(), thresholds[i][4], bodyCalcData.getFifthMetric());
		setValueText(itemText6, bodyCalcData.getSixthMetric(), thresholds[i][5], bodyCalcData.getSixthMetric());
		setValueText(itemText1, bodyCalcData.getFirstMetric(), thresholds[i][0], bodyCalcData.getFirstMetric());
		setValueText(itemText7, bodyCalcData.getSeventhMetric(), thresholds[i][6], bodyCalcData.getSeventhMetric());
		setIntValueText(itemText0, bodyCalcData.getNinthMetric(), thresholds[i][8], bodyCalcData.getNinthMetric());
		setIntValueText(itemText8, bodyCalcData.getEighthMetric(), thresholds[i][7], bodyCalcData.getEighthMetric());
		setValueText(itemText9, bodyCalcData.getTenthMetric(), thresholds[i][9], bodyCalcData.getTenthMetric());
		
		// Same parity rule as LeftRecordAdapter: even indexes get list_item_background_1, odd ones
		// list_item_background_2.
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
		// Fixed at 13 even with fewer records; with 13 or fewer, allLoaded is set immediately and
		// every record gets a row.
		loadedCount = 13;   
		if (loadedCount >= getRecordCount()) {
			allLoaded = true;
		} 
		for (int i = 0; i < 13 && i < getRecordCount(); i++) {
			View view = createItemView(i);
			view.setTag(i);
			container.addView(view, i);
			view.setOnLongClickListener(new RightInitLongClickListener(this));
			view.setOnClickListener(new RightInitClickListener(this));
		}
    	return container;
	}   
	 
	public final void removeItem(int index){
		// index must be valid for records, rawRecords and thresholds alike; List.remove throws
		// otherwise.
		records.remove(index);
		rawRecords.remove(index);
		// keep the reference ranges aligned with the remaining records
		float[][][] remaining = new float[thresholds.length - 1][][];
		System.arraycopy(thresholds, 0, remaining, 0, index);
		System.arraycopy(thresholds, index + 1, remaining, index, thresholds.length - index - 1);
		thresholds = remaining;
		// Rows after index first take tag i - 1 and their new parity's color before the row itself
		// is removed, e.g. removing index 1 from 4 rows retags rows 2 and 3 as 1 and 2.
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
				}
				else
				{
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
		// Returns 0 until the container has been laid out.
		if (container != null) { 
			return container.getHeight(); 
		} else {
			return 0;
		}
	}
	
	/**
	 * This runs even after allLoaded; once every record has a row, endIndex is zero or negative,
	 * so no rows are added, but batchIndex still grows. Trace with 20 records and length 5: batch
	 * 1 adds 13 to 17; batch 2 sees 13 + 10 >= 20 and adds 20 - 13 - 5 = 2 rows, 18 and 19.
	 */
	public final void appendItems(final int length) {
			// Removals reported through markRemoved shift later records down, so the start moves
			// back by that many.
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
				Log.v("MyRightAdapter::addView","position::"+index);
				View view = createItemView(index); 
				view.setTag(index);
	            container.addView(view, index);
	            view.setOnLongClickListener(new RightAppendLongClickListener(this));
	            view.setOnClickListener(new RightAppendClickListener(this));

			}
            batchIndex ++; 
	}

	/**
	 * Must be called once per removed row for the next appendItems to start at the right record.
	 */
	public final void markRemoved() {
		removedCount ++;
	}
	
	public final LinearLayout getContainer() { 
		return container;
	}
	
}
