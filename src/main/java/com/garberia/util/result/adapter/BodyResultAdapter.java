package com.garberia.util.result.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.util.DialogStrings;
import com.garberia.util.ItemLayoutIds;
import com.garberia.util.ViewIds;
import com.garberia.util.calculate.BodyCalcResult;
import com.garberia.util.calculate.ReferenceRangeCalculator;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;

/**
 * One row per title: computeWidth sizes the value view to show where the value sits in its
 * reference range, and applyColor colours it by status.
 */
public final class BodyResultAdapter extends BaseAdapter {
	public static String[] labels = new String[15];

	int cellWidth;

	private String[] statuses = new String[11];
	private String[] titles = null;
	private BodyCalcResult calcResult;
	private Context context;
	private LayoutInflater inflater;
	public int mode;
	private BodyInfo bodyInfo;
	float[][] ranges;
	private float[] values;
	public int[] levels = new int[12];

	public BodyResultAdapter(Context paramContext,
			BodyInfo paramBodyInfo, BodyStandard paramBodyStandard) {
		this.context = paramContext;
		this.bodyInfo = paramBodyInfo;
		this.inflater = LayoutInflater.from(paramContext);
		this.calcResult = new BodyCalcResult(paramBodyInfo);
		this.titles = this.calcResult.getLabels(paramContext, true);
		this.values = this.calcResult.getReport2(paramBodyStandard);
		this.statuses = this.calcResult.getAdvice(paramContext);
		this.ranges = ReferenceRangeCalculator
				.calculateRanges(paramBodyStandard);
		// Mode 1 reserves a 10dp margin in computeWidth, mode 2 reserves 100dp.
		this.mode = 1;
	}

	/**
	 * Returns the second minus the first, floored at zero: (5, 12) gives 7 and (12, 5) gives 0.
	 * This keeps the lowest bound from going negative.
	 */
	private static float positiveDiff(float first, float second) {
		float f = second - first;
		if (f < 0.0F)
			f = 0.0F;
		return f;
	}

	// Scales the value into the cell: each step between the given bounds fills one more third.
	private int barWidth(float value, float upper,
			float lowest, float high, float low) {
		int i;
		// Arguments are value, upper, lowest, high, low, expected as lowest <= low <= high <=
		// upper. A value at or below lowest still gets a quarter of the cell. An interpolating
		// branch is entered only when its two bounds differ, so none divides by zero. Example:
		// cellWidth 600, low 18.5, high 24, value 21.25 gives 200 * (2 - 2.75 / 5.5) = 300.
		if (value <= lowest)
			i = this.cellWidth / 4;
		else if ((value > lowest) && (value <= low))
			i = (int) (this.cellWidth / 3 * (1.0F - (low - value)
					/ (low - lowest)));
		else if ((value > low) && (value <= high))
			i = (int) (this.cellWidth / 3 * (2.0F - (high - value)
					/ (high - low)));
		else if ((value > high) && (value < upper))
			i = (int) (this.cellWidth / 3 * (3.0F - (upper - value)
					/ (upper - high)));
		else
			i = this.cellWidth;
		return i;
	}

	private int computeWidth(int index,
			float[][] ranges, float[] values) {

		int screenWidth = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		DisplayMetrics localDisplayMetrics = this.context.getResources().getDisplayMetrics();
		// Value area is three quarters of the screen, e.g. 1080 px gives 810.
		int valueViewWidth = (screenWidth * 3) / 4;
		int width = 0;

		if (this.mode == 1)
		{
			// 10dp rounded to pixels: density 3 gives 30, so cellWidth becomes 780. Any other mode
			// reserves nothing.
			width = (int)(0.5F + 10.0F * localDisplayMetrics.density);
		}
		else if (this.mode == 2)
		{
			width = (int)(100.0F * localDisplayMetrics.density + 0.5F);
		}

		// barWidth reads this field, so it must be set before any barWidth call below.
		this.cellWidth = (valueViewWidth - width);
	

		// Items 2, 4 and 6 are drawn with the range and value of items 3, 5 and 7.
		switch (index) {
			case 2:
				index = 3;
				break;
			case 4:
				index = 5;
				break;
			case 6:
				index = 7;
				break;
		}

		switch (index)
		{
		default:
			// The range is widened by its own span on each side, with the lowest bound floored at
			// 0: range 18.5 to 24 gives 13 to 29.5.
			float diff = ranges[index][1] - ranges[index][0];
			float upper = ranges[index][1] + diff;
			float lowest = positiveDiff(diff, ranges[index][0]);
	    	width = barWidth(values[index], upper, lowest, ranges[index][1], ranges[index][0]);
			break;
		case 11:
		{
			// measured against the ranges of item 3, shown as the remaining part of the cell
			float diff3 = ranges[3][1] - ranges[3][0];
			float max3 = ranges[3][1] + diff3;
			float low3 = positiveDiff(ranges[3][1] - ranges[3][0], ranges[3][0]);
			int width3 = barWidth(values[3], max3, low3, ranges[3][1], ranges[3][0]);
			// Can drop to 0 when item 3 fills the cell; the clamp below raises it.
			width = this.cellWidth - width3;
			break;
		}
		case 13:
			// Uses fixed margins instead of the range span: 0.1 above high and 0.2 below low, not
			// floored at zero.
			width = barWidth(values[index], 0.1F + ranges[index][1], ranges[index][0] - 0.2F, ranges[index][1], ranges[index][0]);
			break;
		case 12:
			// Compares with localized level strings, so statuses[12] must be non-null; unmatched
			// text gives half the cell.
			if (this.statuses[index].equals(this.context.getString(DialogStrings.levelLow)))
			{
				width = 3 * this.cellWidth / 10;
			}
			else
			{
				if (this.statuses[index].equals(this.context.getString(DialogStrings.levelHigh)))
				{
					width = 7 * this.cellWidth / 10;
				}
				else if (this.statuses[index].equals(this.context.getString(DialogStrings.levelHigher)))
				{
					width = 8 * this.cellWidth / 10;
				}
				else if (this.statuses[index].equals(this.context.getString(DialogStrings.levelHighest)))
				{
					width = 9 * this.cellWidth / 10;
				}
				else
				{
					width = 5 * this.cellWidth / 10;
				}
			}
		}

		// Every bar is at least a fifth of the cell, e.g. 156 px when cellWidth is 780.
		if (width < this.cellWidth / 5)
			width = this.cellWidth / 5;
		return width;
	}

	private static TextView createValueView(Context paramContext, int paramInt) {
		TextView localTextView = new TextView(paramContext);
		// -1 is MATCH_PARENT height; gravity 21 is right plus vertical centre; text colour -1 is
		// opaque white.
		ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(
				paramInt, -1);
		localTextView.setLayoutParams(localLayoutParams);
		localTextView.setGravity(21);
		localTextView.setPadding(0, 0, 25, 0);
		localTextView.setTextColor(-1);
		return localTextView;
	}

	private void applyColor(TextView paramTextView, int paramInt) {
		String str = this.statuses[paramInt];
		// A null status gives a white background and skips the override for items 8 and 9.
		if (str == null) {
			paramTextView.setBackgroundColor(-1);
			return;
		}
		// Low-side statuses get blue, normal ones green and high-side ones pink; a status in any
		// other wording leaves the background unchanged.
		if ((!str.equals("偏低")) && (!str.equals("低")) && (!str.equals("骨量减少"))
				&& (!str.equals("骨质疏松")) && (!str.equals("缺乏"))
				&& (!str.equals("消瘦")) && (!str.equals("更嫩"))) {
			if ((str.equals("正常")) || (str.equals("标准"))) {
				paramTextView.setBackgroundColor(Color.parseColor("#027002"));
			} else if ((str.equals("超重")) || (str.equals("偏高"))
					|| (str.equals("偏高")) || (str.equals("高"))
					|| (str.equals("隐性肥胖")) || (str.equals("显性肥胖"))
					|| (str.equals("肌肉性肥胖")) || (str.equals("太高"))
					|| (str.equals("更老")) || (str.equals("肥胖"))) {
				switch (paramInt) {
				default:
					paramTextView.setBackgroundColor(Color.parseColor("#f1007b"));
					break;
				// For items 6 and 7 a high status is shown green.
				case 6:
				case 7:
					paramTextView.setBackgroundColor(Color.parseColor("#027002"));
					break;
				}
			}
		} else {
			paramTextView.setBackgroundColor(Color.parseColor("#01a9eb"));
		}
		// Items 8 and 9 are coloured from the value against their range, overriding the status
		// colour; both range bounds count as green.
		if ((paramInt == 8) || (paramInt == 9)) {
			if (this.values[paramInt] < this.ranges[paramInt][0]) {
				paramTextView.setBackgroundColor(Color.parseColor("#01a9eb"));
			} else if (this.values[paramInt] <= this.ranges[paramInt][1]) {
				paramTextView.setBackgroundColor(Color.parseColor("#027002"));
			} else {
				paramTextView.setBackgroundColor(Color.parseColor("#f1007b"));
			}
		}
	}

	public final int getCount() {
		// Rows come from titles; values, statuses and ranges must have an entry for every index
		// read.
		return this.titles.length;
	}

	public final Object getItem(int index) {
		return null;
	}

	public final long getItemId(int paramInt) {
		return 0L;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {

		View localView = this.inflater.inflate(ItemLayoutIds.resultItem, null);
		LinearLayout localLinearLayout = (LinearLayout) localView.findViewById(ViewIds.valueLayout);
		TextView localTextView1 = (TextView) localView.findViewById(ViewIds.itemTitle);

		TextView localTextView2;
		// A position equal to titles.length shows an extra row sized and coloured like item 2.
		if (index == this.titles.length) {
			localTextView2 = createValueView(this.context, computeWidth(2, this.ranges, this.values));
			localTextView1.setText(Html.fromHtml("<u>" + this.context.getString(DialogStrings.extraItemTitle) + "</u>"));
		}
		else {
			localTextView2 = createValueView(this.context, computeWidth(index, this.ranges, this.values));
			localTextView1.setText(Html.fromHtml("<u>" + this.titles[index]
					+ "</u>"));
		}

		switch (index) {
		default:
			// Rounded to one decimal: 63.46 becomes 63.5.
			localTextView2.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F) + "kg");
			break;
		case 3:
			localTextView2.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F) + "%");
			break;
		case 5:
			localTextView2.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F) + "%");
			break;
		case 7:
			localTextView2.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F) + "%");
			break;
		case 14:
			localTextView2.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F));
			break;
		case 1:
			localTextView2.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F));
			break;
		case 12:
			localTextView2.setText(this.statuses[index]);
			break;
		case 13:
			// Rounded to two decimals: 0.876 becomes 0.88.
			localTextView2.setText(String.valueOf(Math.round(100.0F * this.values[index]) / 100.0F));
			break;
		case 15:
			localTextView2.setText(String.valueOf(Math.round(this.values[index])) + "kCal");
			break;
		case 16:
			localTextView2.setText(String.valueOf(Math.round(this.values[index])));
			break;
		case 17:
			// Shows the record's impedance, not an entry of values.
			localTextView2.setText(Integer.toString(this.bodyInfo.getImpedance()) + "Ω");
			break;
		}
		localLinearLayout.addView(localTextView2);

		if (index == this.titles.length) {
			applyColor(localTextView2, 2);
		} else {
			applyColor(localTextView2, index);
		}
		return localView;
	}
}
