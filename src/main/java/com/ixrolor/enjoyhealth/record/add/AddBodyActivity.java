/*
 * Screen for entering one body measurement for the family member whose id is kept in prefs.
 * onCreate sets the layout and the back and save buttons. It then fills the weight wheel lists and
 * loads the member, and only after that does initViews hand those lists to the weight picker. Two
 * tabs switch between a weight panel and a time panel, and each picker writes its choice into the
 * text view beside it. SaveClickListener later reads member, weightText and timeText straight from
 * these fields, which is why they are not private.
 */
package com.ixrolor.enjoyhealth.record.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.adduser.wheel.DateTimeWheelPicker;
import com.ixrolor.enjoyhealth.user.family.adduser.wheel.TwinWheelSelector;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.ViewHelper;
import com.garberia.util.entity.body.BodyStandard;

import java.util.ArrayList;
import java.util.List;

public class AddBodyActivity extends MyActivity implements View.OnClickListener {
	BodyStandard member;
	TextView timeText;
	TextView weightText;
	private TextView weightLabel;
	private TextView timeLabel;
	private View weightPanel;
	private View timePanel;
	private View weightTab;
	private View timeTab;
	/**
	 * Whole weight values 15 to 180 and single decimal digits 0 to 9, kept as strings;
	 * readAnimExtra fills them and weightPicker shows them as two wheels joined by a dot.
	 */
	private List weightValues = new ArrayList();
	private List decimalValues = new ArrayList();
	private TwinWheelSelector weightPicker;
	private DateTimeWheelPicker timePicker;

	/**
	 * Greys both tabs before onClick highlights one, so after a tap only the tapped tab looks
	 * active.
	 */
	private void resetTabs() {
		weightLabel.setTextColor(context.getResources().getColor(R.color.color_857878));
		weightText.setTextColor(context.getResources().getColor(R.color.color_454242));
		weightTab.setBackgroundResource(R.drawable.inactive_tab);
		timeLabel.setTextColor(context.getResources().getColor(R.color.color_857878));
		timeText.setTextColor(context.getResources().getColor(R.color.color_454242));
		timeTab.setBackgroundResource(R.drawable.inactive_tab);
	}

	@Override
	protected final void readAnimExtra() {
		for (int i = 15; i <= 180; i++) {
			weightValues.add("" + i);
		}
		for (int i = 0; i <= 9; i++) {
			decimalValues.add("" + i);
		}
		// SaveClickListener reads member directly, so it must be loaded before any save click.
		// It is the member stored under the family id kept in prefs.
		member = new FamilyStore(activity).findById(PrefsStore.getFamilyId(activity));
	}

	@Override
	protected final void initViews() {
		this.weightText = ((TextView) findViewById(R.id.bodyWeightText));
		// This is the value shown before any wheel moves, and SaveClickListener parses this text
		// as a float, so it must stay a number.
		this.weightText.setText("60.0");
		this.timeText = ((TextView) findViewById(R.id.bodyTimeText));

		this.weightLabel = ((TextView) findViewById(R.id.bodyWeightLabel));
		this.timeLabel = ((TextView) findViewById(R.id.bodyTimeLabel));

		this.weightTab = findViewById(R.id.weightTab);
		this.timeTab = findViewById(R.id.timeTab);

		this.weightPanel = findViewById(R.id.weightPanel);
		this.timePanel = findViewById(R.id.timePanel);

		this.weightPicker = new TwinWheelSelector(this, this.weightPanel, this.weightText, this.weightValues,
				this.decimalValues, ".", new int[] { 15, 0 });

		this.timePicker = new DateTimeWheelPicker(this, this.timePanel, this.timeText);

		this.weightTab.setOnClickListener(this);
		this.timeTab.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each tab shows its own panel and hides the other, so after a tab tap exactly one picker
		// panel is visible.
		switch (v.getId()) {
		case R.id.weightTab:
			resetTabs();
			weightLabel.setTextColor(context.getResources().getColor(R.color.text_diet_sport_edit));
			weightText.setTextColor(context.getResources().getColor(R.color.text_diet_sport_edit));
			weightTab.setBackgroundResource(R.color.active_tab);
			weightPanel.setVisibility(View.VISIBLE);
			timePanel.setVisibility(View.GONE);
			break;
		case R.id.timeTab:
			resetTabs();
			timeLabel.setTextColor(context.getResources().getColor(R.color.text_diet_sport_edit));
			timeText.setTextColor(context.getResources().getColor(R.color.text_diet_sport_edit));
			timeTab.setBackgroundResource(R.color.active_tab);
			timePanel.setVisibility(View.VISIBLE);
			weightPanel.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.body_add);
		ViewHelper.showTextResource(this, R.string.health_add_anim);

		ViewHelper.showImageButton(activity, R.drawable.back_top).setOnClickListener(new FinishClickListener(this));

		ViewHelper.showButtonText(this, R.string.health_record_top_save).setOnClickListener(new SaveClickListener(this));

		// readAnimExtra must run before initViews, because initViews builds the weight picker from
		// weightValues and decimalValues, and readAnimExtra is where they are filled.
		readAnimExtra();
		initViews();
	}

	@Override
	protected void onResume() {
		// Runs after onCreate as well, and again when the user returns from AddUserActivity, so a
		// profile completed there is seen by the next save click.
		super.onResume();
		member = new FamilyStore(activity).findById(PrefsStore.getFamilyId(activity));
	}
}
