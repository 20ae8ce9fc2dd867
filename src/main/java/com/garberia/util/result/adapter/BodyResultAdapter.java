/*
 * Backs a result list in which each row shows a body measurement as a coloured bar. The bar's
 * width reflects where the value sits against its reference range. The constructor computes the
 * row titles, values, status strings and ranges once. getView then inflates a row, asks
 * computeWidth for the bar width, formats the value with a unit chosen by row index, and colours
 * the bar through applyColor. computeWidth rewrites cellWidth on every call, and barWidth reads
 * that field, so barWidth depends on computeWidth having run first.
 */
package com.garberia.util.result.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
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

public final class BodyResultAdapter extends BaseAdapter {
	public static String[] labels = new String[15];

	/**
	 * Full bar width in pixels, recomputed by each computeWidth call from the screen width and
	 * mode.
	 */
	int cellWidth;

	/**
	 * Status text for each row, taken from getAdvice in the constructor, which replaces this
	 * initial array. Both applyColor and the width of row 12 match against these strings.
	 */
	private String[] statuses = new String[11];
	private String[] titles = null;
	private BodyCalcResult calcResult;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Chooses the margin that computeWidth subtracts: 1 subtracts 10dp, 2 subtracts 100dp, and any
	 * other value subtracts nothing. The constructor sets it to 1.
	 */
	public int mode;
	private BodyInfo bodyInfo;
	/**
	 * Reference range for each row: [i][0] is the lower bound and [i][1] is the upper bound, as
	 * applyColor compares them.
	 */
	float[][] ranges;
	private float[] values;
	public int[] levels = new int[12];

	/**
	 * All row data comes from this one BodyInfo and BodyStandard and is never recomputed
	 * afterwards.
	 */
	public BodyResultAdapter(Context context,
			BodyInfo bodyInfo, BodyStandard bodyStandard) {
		this.context = context;
		this.bodyInfo = bodyInfo;
		this.inflater = LayoutInflater.from(context);
		this.calcResult = new BodyCalcResult(bodyInfo);
		this.titles = this.calcResult.getLabels(context, true);
		this.values = this.calcResult.getReport2(bodyStandard);
		this.statuses = this.calcResult.getAdvice(context);
		this.ranges = ReferenceRangeCalculator
				.calculateRanges(bodyStandard);
		this.mode = 1;
	}

	/**
	 * Returns second minus first, clamped at zero; for example, positiveDiff(7, 18) is 11 and
	 * positiveDiff(20, 18) is 0.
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
		// The range lowest..low fills the first third of the cell, low..high the second, and
		// high..upper the third. With cellWidth 300, low 18, high 25 and value 21.5: 300/3 * (2 -
		// 3.5/7) = 150. A value at or below lowest gets a quarter cell, and one at or above upper
		// gets the full cell. cellWidth / 3 is integer division, done before the float multiply.
		int i;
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

		// The bar area is three quarters of the default display's width; for example, 1080 px
		// gives 810.
		int screenWidth = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
		int valueViewWidth = (screenWidth * 3) / 4;
		int width = 0;

		if (this.mode == 1)
		{
			// 10dp converted to pixels and rounded: at density 3 this is 30, so cellWidth becomes
			// 810 - 30 = 780.
			width = (int)(0.5F + 10.0F * displayMetrics.density);
		}
		else if (this.mode == 2)
		{
			width = (int)(100.0F * displayMetrics.density + 0.5F);
		}

		this.cellWidth = (valueViewWidth - width);
	

		// Rows 2, 4 and 6 take their size from rows 3, 5 and 7, so each pair shows the same bar
		// length.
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
			// The range is widened by its own span on both sides: [18, 25] gives an upper of 32
			// and a lowest of 11. The lower edge is clamped at zero.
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
			// For example, with cellWidth 780 and a row-3 bar of 500, this row gets 280.
			width = this.cellWidth - width3;
			break;
		}
		case 13:
			// Row 13 uses a narrow margin instead: 0.1 above the upper bound and 0.2 below the
			// lower bound, with no clamp at zero.
			width = barWidth(values[index], 0.1F + ranges[index][1], ranges[index][0] - 0.2F, ranges[index][1], ranges[index][0]);
			break;
		case 12:
			// Row 12 is sized from its status text, compared with the localized level strings. Low
			// gives 30% of the cell, high 70%, higher 80%, highest 90%, and any other status 50%.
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

		// Every bar is at least a fifth of the cell; with a cellWidth of 780, the floor is 156.
		if (width < this.cellWidth / 5)
			width = this.cellWidth / 5;
		return width;
	}

	/**
	 * The width is in pixels from computeWidth, and the height fills the parent. The text is white
	 * and right-aligned with 25 px of right padding, so it sits at the end of the bar.
	 */
	private static TextView createValueView(Context context, int width) {
		TextView valueView = new TextView(context);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				width, ViewGroup.LayoutParams.MATCH_PARENT);
		valueView.setLayoutParams(layoutParams);
		valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		valueView.setPadding(0, 0, 25, 0);
		valueView.setTextColor(Color.WHITE);
		return valueView;
	}

	private void applyColor(TextView textView, int index) {
		String str = this.statuses[index];
		// A row with no status gets a white background.
		if (str == null) {
			textView.setBackgroundColor(Color.WHITE);
			return;
		}
		// Statuses in this first group get #01a9eb and those in the next check get #027002. The
		// last group gets #f1007b, except on rows 6 and 7, where it gets #027002. A status in none
		// of the groups leaves the background unset.
		if ((!str.equals("偏低")) && (!str.equals("低")) && (!str.equals("骨量减少"))
				&& (!str.equals("骨质疏松")) && (!str.equals("缺乏"))
				&& (!str.equals("消瘦")) && (!str.equals("更嫩"))) {
			if ((str.equals("正常")) || (str.equals("标准"))) {
				textView.setBackgroundColor(Color.parseColor("#027002"));
			} else if ((str.equals("超重")) || (str.equals("偏高"))
					|| (str.equals("偏高")) || (str.equals("高"))
					|| (str.equals("隐性肥胖")) || (str.equals("显性肥胖"))
					|| (str.equals("肌肉性肥胖")) || (str.equals("太高"))
					|| (str.equals("更老")) || (str.equals("肥胖"))) {
				switch (index) {
				default:
					textView.setBackgroundColor(Color.parseColor("#f1007b"));
					break;
				case 6:
				case 7:
					textView.setBackgroundColor(Color.parseColor("#027002"));
					break;
				}
			}
		} else {
			textView.setBackgroundColor(Color.parseColor("#01a9eb"));
		}
		// Rows 8 and 9 are then recoloured from the value alone: one colour below the lower bound,
		// one within the inclusive range, and one above it.
		if ((index == 8) || (index == 9)) {
			if (this.values[index] < this.ranges[index][0]) {
				textView.setBackgroundColor(Color.parseColor("#01a9eb"));
			} else if (this.values[index] <= this.ranges[index][1]) {
				textView.setBackgroundColor(Color.parseColor("#027002"));
			} else {
				textView.setBackgroundColor(Color.parseColor("#f1007b"));
			}
		}
	}

	public final int getCount() {
		// There is one row for each title returned by getLabels.
		return this.titles.length;
	}

	/**
	 * Rows carry no item objects and no stable ids.
	 */
	public final Object getItem(int index) {
		return null;
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {

		// A new row is inflated on every call; convertView is not reused.
		View view = this.inflater.inflate(ItemLayoutIds.resultItem, null);
		LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.valueLayout);
		TextView titleView = (TextView) view.findViewById(ViewIds.itemTitle);

		TextView valueView;
		// Position titles.length is treated as an extra row, using a fixed title string and row
		// 2's width and colour.
		if (index == this.titles.length) {
			valueView = createValueView(this.context, computeWidth(2, this.ranges, this.values));
			titleView.setText(Html.fromHtml("<u>" + this.context.getString(DialogStrings.extraItemTitle) + "</u>"));
		}
		else {
			valueView = createValueView(this.context, computeWidth(index, this.ranges, this.values));
			titleView.setText(Html.fromHtml("<u>" + this.titles[index]
					+ "</u>"));
		}

		switch (index) {
		default:
			// Values are rounded to one decimal: 63.46 becomes round(634.6) = 635, then 63.5,
			// shown as "63.5kg". Any row not listed below uses kg.
			valueView.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F) + "kg");
			break;
		// Rows 3, 5 and 7 are shown as percentages.
		case 3:
			valueView.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F) + "%");
			break;
		case 5:
			valueView.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F) + "%");
			break;
		case 7:
			valueView.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F) + "%");
			break;
		// Rows 14 and 1 show one decimal with no unit.
		case 14:
			valueView.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F));
			break;
		case 1:
			valueView.setText(String.valueOf(Math.round(10.0F * this.values[index]) / 10.0F));
			break;
		case 12:
			valueView.setText(this.statuses[index]);
			break;
		case 13:
			// Row 13 keeps two decimals; for example, 0.876 shows as 0.88.
			valueView.setText(String.valueOf(Math.round(100.0F * this.values[index]) / 100.0F));
			break;
		// Row 15 is a whole number of kCal, and row 16 a plain whole number.
		case 15:
			valueView.setText(String.valueOf(Math.round(this.values[index])) + "kCal");
			break;
		case 16:
			valueView.setText(String.valueOf(Math.round(this.values[index])));
			break;
		case 17:
			// Shows the record's impedance, not an entry of values.
			valueView.setText(Integer.toString(this.bodyInfo.getImpedance()) + "Ω");
			break;
		}
		// Colouring runs after the view is added and only changes its background.
		linearLayout.addView(valueView);

		if (index == this.titles.length) {
			applyColor(valueView, 2);
		} else {
			applyColor(valueView, index);
		}
		return view;
	}
}
