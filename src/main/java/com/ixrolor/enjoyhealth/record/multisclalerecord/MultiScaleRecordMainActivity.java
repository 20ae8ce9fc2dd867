/*
 * Shows a family member's measurement history as a two-column scrolling table and as curve charts,
 * switched through a ViewFlipper. onCreate resolves the member, binds views, and fills the label,
 * unit, colour and key arrays. It then calls refreshData, which reloads three lists from
 * BodyRecordDao and rebuilds both table adapters and the charts for the selected time frame. The
 * period tabs and MainUpdateHandler call refreshData again later. Scrolling keeps the two columns
 * aligned. At the bottom it either reports that everything is loaded or shows a mask and schedules
 * a reload. Row clicks open BCResultActivity, and long clicks offer a delete dialog.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.chart.RecordChartList;
import com.ixrolor.enjoyhealth.record.dao.BodyRecordDao;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.AdapterItemListener;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.LeftRecordAdapter;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView_Time;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MyHorizontalScrollView;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MyView;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.RightRecordAdapter;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.ScrollListener;
import com.ixrolor.enjoyhealth.user.db.FamilyDao;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ViewHelper;
import com.garberia.util.date.DateRange;
import com.garberia.util.date.DateUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.body.BodyCalcData;
import com.garberia.util.entity.body.BodyStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MultiScaleRecordMainActivity extends MyActivity implements
		OnClickListener, AdapterItemListener, ScrollListener {

	/**
	 * The last dialog built, either the incomplete-profile notice or the delete confirmation.
	 */
	Dialog currentDialog;

	BodyRecordDao bodyRecordDao;

	/**
	 * Daily averages for the chosen period; the only source of chart rows.
	 */
	private List tableBodyInfoList = new ArrayList();

	/**
	 * Raw records for the family; onItemClick indexes into it with the selected row.
	 */
	List rawBodyInfoList = new ArrayList();

	private int timeFrame = 1;// 1--一个月 3--3个月 6--半年 12--一年

	private String[] labels;
	private String[] units;
	private String[] colors;
	private String[] dataKeys;

	private LinearLayout chartContainer;

	private String title;

	/**
	 * Stays -1 until a member is resolved.
	 */
	private int familyId = -1;

	/**
	 * The recordType extra; 1 to 3 pick the matching category title, and anything else uses
	 * category1.
	 */
	private int type = 0;

	private BodyStandard curUser;

	private FamilyDao userDao;

	/**
	 * When true, the next what-0 message to MainUpdateHandler reloads the data and resets this
	 * flag to false.
	 */
	boolean isUpdate = false;

	Handler updateHandler;

	/**
	 * Created the first time the bottom is reached with everything loaded, then reused.
	 */
	private Toast mytoast;

	private TextView oneMonthTabView;

	private TextView threeMonthTablView;

	private TextView sixMonthTabVIew;

	private TextView yearTabView;

	private MyView leftView;

	private MyView rightView;

	private TextView weightunit;

	private TextView muscleUnit;

	private TextView potionUnit;

	private TextView calorieUnit;

	ViewFlipper flipper;
	ImageButton toggleButton;
	/**
	 * Alternates between 2 and -1 under ChartToggleListener; it starts at 2, matching the
	 * toggle_chart icon set in onCreate.
	 */
	int chartMode = 2;

	/**
	 * Calculated rows for the family; a null or empty list switches the page to its empty layout.
	 */
	List bodyCalcDataList = new ArrayList();

	private Config appConfig;

	private TextView myTopTitle;

	View chartPage;

	View listPage;

	private View chartContainerParent;

	private View leftcontainerView;

	LeftRecordAdapter recordAdapter;
	RightRecordAdapter valueAdapter;

	/**
	 * 0 until the first scroll event, which sets it to 5.
	 */
	int scrollState;
	/**
	 * Static, so shared by every instance. It is set true when the bottom is reached with rows
	 * still to load, and while it is true, long clicks open no dialog.
	 */
	public static boolean finishedScroll = false;

	/**
	 * Overlay shown while a delayed reload is pending; hideMask removes it.
	 */
	View maskView;

	private ScrollView scrollView;

	/**
	 * Reads recordType on each call and writes the title; myTopTitle must already exist, which is
	 * why onCreate creates it before readAnimExtra.
	 */
	private void initTitle() {
		type = getIntent().getIntExtra("recordType", 0);
		switch (type) {
		case 1:
			title = getString(R.string.body_default_category1);
			break;
		case 2:
			title = getString(R.string.body_default_category2);
			break;
		case 3:
			title = getString(R.string.body_default_category3);
			break;
		default:
			title = getString(R.string.body_default_category1);
			break;
		}
		myTopTitle.setText(title);
	}

	/**
	 * Precondition: appConfig holds a family. readAnimExtra checks this before calling;
	 * MainUpdateHandler calls without checking.
	 */
	final void loadUser() {
		curUser = appConfig.getFamily();

		familyId = curUser.getFamilyId();

		initTitle();

	}

	/**
	 * Reloads data for familyId and rebuilds every dependent view. It reads timeFrame, so tab
	 * clicks set that field first. It needs the label and key arrays and the container views, so
	 * onCreate calls it only after they are bound.
	 */
	final void refreshData() {

		// Three reads: calculated rows for the table, raw records for the detail screen, and daily
		// averages since timeFrame months ago for the charts.
		bodyCalcDataList = bodyRecordDao.listByFamily(familyId);
		rawBodyInfoList = bodyRecordDao.listRawByFamily(familyId);
		tableBodyInfoList = bodyRecordDao.listDailyAverages(familyId, DateRange
				.monthsAgo(timeFrame));

		// A missing profile field (empty birthday text, the text null, or -1 for height, weight,
		// gender, sport level or body type) shows a notice, and loading still continues below.
		if (curUser.getBirthday().toString().length() == 0
				|| curUser.getBirthday().equals("null") || curUser.getHeight() == -1
				|| curUser.getWeight() == -1 || curUser.getGender() == -1
				|| curUser.getSportLevel() == -1 || curUser.getBodyType() == -1)
		{
       	 DialogBuilder dialogBuilder=new DialogBuilder(MultiScaleRecordMainActivity.this);
			dialogBuilder.setTitle(getString(R.string.data_information));
			dialogBuilder.setMessage(getString(R.string.data_value));
			dialogBuilder.setNegativeButton(getString(R.string.cancel), new DismissDialogListener(
					MultiScaleRecordMainActivity.this));
			currentDialog=dialogBuilder.create();
			currentDialog.show();
			
		}
		
		// 判断有没有记录
		if (bodyCalcDataList != null && bodyCalcDataList.size() != 0) {
			// With records, the empty layout is hidden and both columns get fresh adapters: the
			// left one over bodyCalcDataList, the right one over curUser. Each adapter reports
			// item events back to this activity.
			findViewById(R.id.viewParentLayout).setVisibility(View.GONE);
			chartContainerParent.setVisibility(View.INVISIBLE);
			leftView.removeAllViews();
			recordAdapter = new LeftRecordAdapter(this, bodyCalcDataList);
			recordAdapter.setItemListener(this);
			leftView.setAdapter(recordAdapter);
			rightView.removeAllViews();
			valueAdapter = new RightRecordAdapter(this, curUser);
			valueAdapter.setItemListener(this);
			rightView.setAdapter(valueAdapter);
		} else {
			// Without records, the table, chart parent and toggle are hidden and the empty layout
			// is shown; charts are still built below from tableBodyInfoList.
			chartContainerParent.setVisibility(View.GONE);
			leftcontainerView.setVisibility(View.GONE);
			findViewById(R.id.viewParentLayout).setVisibility(View.VISIBLE);
			toggleButton.setVisibility(View.GONE);
		} 

		// 折线图
		List chartRows = new ArrayList();
		// One map per daily average, keyed by dataKeys; RecordChartList receives them in list
		// order.
		HashMap row = null;
		for (BodyCalcData bodyCalcData : (List<BodyCalcData>) tableBodyInfoList) {

			row = new HashMap();
			// Only the text before the first space is parsed as the record date.
			String[] dateParts = bodyCalcData.getRecordDate().split(" ");
			Date recordDate = DateUtil.parseDate(dateParts[0]);
			// Today is taken from its yyyy-MM-dd text, dropping the current time of day.
			Date today = DateUtil
					.parseDate(DateUtil.formatNow("yyyy-MM-dd"));
			Calendar recordCalendar = Calendar.getInstance();
			Calendar todayCalendar = Calendar.getInstance();

			recordCalendar.setTime(recordDate);
			todayCalendar.setTime(today);

			// Both days are moved to midnight before comparing.
			recordCalendar.set(Calendar.HOUR_OF_DAY, 0);
			recordCalendar.set(Calendar.MINUTE, 0);
			recordCalendar.set(Calendar.SECOND, 0);

			todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
			todayCalendar.set(Calendar.MINUTE, 0);
			todayCalendar.set(Calendar.SECOND, 0);

			// 与今天相差的天数
			int daysAgo = Math.round(((int) (todayCalendar.getTime().getTime() / 1000L)
					- (int) (recordCalendar.getTime().getTime() / 1000L)) / 3600f / 24);
			// daysAgo is the gap in epoch seconds divided by 86400 and rounded; a record two days
			// old gives 172800 / 86400 = 2. Values over 365 are reduced by 365 once, so 400
			// becomes 35.
			if (daysAgo > 365) {
				daysAgo -= 365;
			}

			// data0..data9 line up with labels, units and colors by index. Order: weight, BMI,
			// fat rate, visceral fat, muscle rate, water rate, muscle mass, bone mass, BMR, body
			// age. data10 is the day offset.
			row.put(dataKeys[0], bodyCalcData.getWeight() );
			row.put(dataKeys[1], bodyCalcData.getBmi()  );
			row.put(dataKeys[2], bodyCalcData.getFatRate());
			row.put(dataKeys[3], bodyCalcData.getVisceralFat());
			row.put(dataKeys[4], bodyCalcData.getMuscleRate());
			row.put(dataKeys[5], bodyCalcData.getWaterRate());
			row.put(dataKeys[5], bodyCalcData.getWaterRate());
			row.put(dataKeys[6], bodyCalcData.getMuscleMass());
			row.put(dataKeys[8], bodyCalcData.getBmr());
			row.put(dataKeys[9], (float) bodyCalcData.getBodyAge());
			row.put(dataKeys[7], bodyCalcData.getBoneMass());
			// data10 carries the day offset as a float, like the other entries.
			row.put(dataKeys[10], daysAgo + 0.0f);
			chartRows.add(row);


		}

	
		// The time-axis view is rebuilt for the current timeFrame on every refresh.
		chartContainer.removeAllViews();
		chartContainer.addView(new MXRecord_ChartView_Time(this, timeFrame));
		RecordChartList chartList = new RecordChartList(this,
				chartRows, dataKeys, labels, units, colors, this.timeFrame,
				curUser);
		scrollView = ((ScrollView) findViewById(R.id.bodycurveScrollView));
		// A ScrollView takes only one direct child, so the old chart list is removed before the
		// new one is added.
		scrollView.removeAllViews();
		scrollView.addView(chartList.buildCharts());
	}
	/**
	 * Resolves the member: the application config's family if one is set; otherwise the familyId
	 * extra is looked up through FamilyStore and stored back into the config so later loadUser
	 * calls find it. Without the extra, the lookup uses -1.
	 */
	@Override
	protected final void readAnimExtra() {
		super.readAnimExtra();
		initTitle();
		if(appConfig.getFamily()!= null){
			loadUser();
		}else{
			Intent intent = this.getIntent();
			userDao = new FamilyStore(this);
			familyId = intent.getIntExtra("familyId", -1);
			curUser = userDao.findById(familyId);
			appConfig.setFamily(curUser);
		}
		
		
	}

	
	/**
	 * Both column adapters are asked to append from the same position.
	 */
	protected final void setCurrentPosition(int position) {

		recordAdapter.appendItems(position);
		valueAdapter.appendItems(position);
	}

	@Override
	public final void onScrolled(MyView scrollView, int y) {
		if (scrollState == 0) {
			scrollState = 5;
		}

		// Whichever column moved, the other is scrolled to the same y so the rows stay level.
		if (scrollView == leftView) {
			rightView.scrollTo(0, y);
		} else {
			leftView.scrollTo(0, y);
		}

		// The bottom is reached when y is at least content height minus visible height; for
		// example, content 2000 and view 800 trigger at y 800.
		if (y >= rightView.getContentHeight() - rightView.getHeight()) {
			// allLoaded is a static on LeftRecordAdapter, shared across instances.
			if (LeftRecordAdapter.allLoaded ) {
	
				if (mytoast == null) {
					mytoast = Toast.makeText(this, R.string.load_finish, 800);
				}
				mytoast.show();
			} else {
				finishedScroll = true;
				
				maskView.setVisibility(View.VISIBLE);
				// The reload runs 3000 ms later on updateHandler, which onCreate creates only
				// after its first refreshData.
				updateHandler.postDelayed(new ReloadRunnable(this), 3000);
			}
		}
	}

	
	protected final void hideMask() {
		maskView.setVisibility(View.GONE);
	}

	@Override
	public void finish() {
		// The sync handler is cleared first, so the application config no longer holds this
		// activity's handler once it closes.
		appConfig.setSyncHandler(null);
		super.finish();
		overridePendingTransition(R.anim.zoom_back_enter, R.anim.zoom_back_exit);
	}

	@Override
	public final boolean onItemClick() {
		Intent intent = new Intent(this, BCResultActivity.class);
		// MyHorizontalScrollView.scrollCounter, a static, is used as the clicked row index into
		// rawBodyInfoList. Flag 2 makes BCResultActivity take the member from the application
		// config.
		intent.putExtra("ListBodyDB", (Serializable)rawBodyInfoList.get(MyHorizontalScrollView.scrollCounter));
		intent.putExtra("Flag", 2);
		startActivity(intent);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		return false;
	}

	@Override
	public final boolean onItemLongClick() {
		
		// While finishedScroll is set, long clicks do nothing but still return true.
		if(!finishedScroll){
			// The same row index is highlighted in both columns. The dialog's cancel, confirm and
			// dismiss listeners each receive this activity.
			recordAdapter.getContainer().getChildAt(MyHorizontalScrollView.scrollCounter)
			.setBackgroundColor(getResources().getColor(R.color.row_selected_color));
		valueAdapter.getContainer().getChildAt(MyHorizontalScrollView.scrollCounter)
			.setBackgroundColor(getResources().getColor(R.color.row_selected_color));
		DialogBuilder dialogBuilder=new DialogBuilder(context);
		dialogBuilder.setTitle(context.getResources().getString(R.string.body_logo_2));
		dialogBuilder.setNegativeButton(context.getString(R.string.cancel),new RowColorListener(this));
		dialogBuilder.setPositiveButton(getString(R.string.ok), new DeletePageListener(this));
		currentDialog=dialogBuilder.create();
		currentDialog.setOnDismissListener(new RowColorDismissListener(this));
		currentDialog.show();
		}
		

		return true;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// view1 holds the tables and view2 the curves.
		flipper = ((ViewFlipper) findViewById(R.id.ViewFlipper01));
		listPage = findViewById(R.id.view1);
		chartPage = findViewById(R.id.view2);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multiaclalerecord_main_activity_layout);

		// The application object is cast to Config; readAnimExtra, loadUser and refreshData rely
		// on appConfig being set here first.
		appConfig = ((Config) getApplicationContext());

		bodyRecordDao = new BodyRecordStore(this);
		
		// titlebar
		myTopTitle = ViewHelper.showTextString(activity, "");
		ViewHelper.showImageButton(activity, R.drawable.home_back_selector)
				.setOnClickListener(new MainFinishListener(this));

		// The second title-bar button switches between the table and chart pages through
		// ChartToggleListener.
		toggleButton = ViewHelper.showSecondImageButton(activity,
				R.drawable.toggle_chart);
		toggleButton.setOnClickListener(new ChartToggleListener(this));
		
		
		// Runs after myTopTitle exists, because initTitle writes to it, and before refreshData,
		// which needs familyId and curUser.
		this.readAnimExtra();
		this.initViews();

		muscleUnit = (TextView) findViewById(R.id.muscle_unit);
		potionUnit = (TextView) findViewById(R.id.portion_unit);
		calorieUnit = (TextView) findViewById(R.id.calorie_unit);
		weightunit = (TextView) findViewById(R.id.weight_unit);

		chartContainerParent = findViewById(R.id.chartContainerParent);
		leftcontainerView = findViewById(R.id.containerView);

		// left
		leftView = (MyView) findViewById(R.id.leftView);
		// right
		rightView = (MyView) findViewById(R.id.rightView);

		maskView = findViewById(R.id.mask);
		
		
		// Both columns report scrolls to onScrolled, which mirrors each one onto the other.
		leftView.setScrollListener(this);
		rightView.setScrollListener(this);

		muscleUnit.setText("kg");
		potionUnit.setText("kg");
		weightunit.setText("kg");
		calorieUnit.setText("Kcal");

		labels = new String[] { getString(R.string.bodycurve_label_0),
				getString(R.string.bodycurve_label_1),
				getString(R.string.bodycurve_label_2),
				getString(R.string.bodycurve_label_3),
				getString(R.string.bodycurve_label_4),
				getString(R.string.bodycurve_label_5),
				getString(R.string.bodycurve_label_6),
				getString(R.string.bodycurve_label_7),
				getString(R.string.bodycurve_label_8),
				getString(R.string.bodycurve_label_9) };
		// units and colors follow the same index order as labels and dataKeys 0..9.
		units = new String[] { "kg", "--", "%", "", "%", "%", "kg", "Kg",
				"Kcal", "" };

		colors = new String[] { getString(R.color.bodycurve_color_0),
				getString(R.color.bodycurve_color_0),
				getString(R.color.bodycurve_color_0),
				getString(R.color.bodycurve_color_0),
				getString(R.color.bodycurve_color_1),
				getString(R.color.bodycurve_color_1),
				getString(R.color.bodycurve_color_1),
				getString(R.color.bodycurve_color_2),
				getString(R.color.bodycurve_color_2),
				getString(R.color.bodycurve_color_2) };

		// Eleven keys against ten labels, units and colours: data10 has no label and holds the day
		// offset.
		dataKeys = new String[] { "data0", "data1", "data2", "data3", "data4",
				"data5", "data6", "data7", "data8", "data9", "data10" };

		chartContainer = ((LinearLayout) findViewById(R.id.bodycurveLinearLayout));

		oneMonthTabView = ((TextView) findViewById(R.id.bodyCurveOneMonth));
		threeMonthTablView = ((TextView) findViewById(R.id.bodyCurveThreeMonth));
		sixMonthTabVIew = ((TextView) findViewById(R.id.bodyCurveSixMonth));
		yearTabView = ((TextView) findViewById(R.id.bodyCurveOneYear));

		// All four period tabs share onClick.
		oneMonthTabView.setOnClickListener(this);
		threeMonthTablView.setOnClickListener(this);
		sixMonthTabVIew.setOnClickListener(this);
		yearTabView.setOnClickListener(this);

		// First load, using the default one-month frame.
		refreshData();

		updateHandler = new MainUpdateHandler(this);
		// Registered only after the first load; finish clears it again.
		appConfig.setSyncHandler(updateHandler);

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
	}

	@Override
	public void onClick(View view) {
		// Every tab is reset to the unselected look, then only the clicked one is highlighted. A
		// click from any other view leaves timeFrame unchanged but still reloads.
		oneMonthTabView.setBackgroundDrawable(null);
		threeMonthTablView.setBackgroundDrawable(null);
		sixMonthTabVIew.setBackgroundDrawable(null);
		yearTabView.setBackgroundDrawable(null);

		oneMonthTabView.setTextColor(getResources().getColor(R.color.body_curve_tab_bg));
		threeMonthTablView.setTextColor(getResources().getColor(R.color.body_curve_tab_bg));
		sixMonthTabVIew.setTextColor(getResources().getColor(R.color.body_curve_tab_bg));
		yearTabView.setTextColor(getResources().getColor(R.color.body_curve_tab_bg));
		switch (view.getId()) {
		case R.id.bodyCurveOneMonth:
			// timeFrame is the month count passed to DateRange.monthsAgo and to the chart views:
			// 1, 3, 6 or 12.
			timeFrame = 1;
			oneMonthTabView
					.setBackgroundResource(R.drawable.button_express_bg_no_radius);
			oneMonthTabView.setTextColor(getResources().getColor(
					R.color.body_curve_tab_bg_select));
			break;
		case R.id.bodyCurveThreeMonth:
			timeFrame = 3;
			threeMonthTablView
					.setBackgroundResource(R.drawable.button_express_bg_no_radius);
			threeMonthTablView.setTextColor(getResources().getColor(
					R.color.body_curve_tab_bg_select));

			break;
		case R.id.bodyCurveSixMonth:
			timeFrame = 6;
			sixMonthTabVIew
					.setBackgroundResource(R.drawable.button_express_bg_no_radius);
			sixMonthTabVIew.setTextColor(getResources().getColor(
					R.color.body_curve_tab_bg_select));

			break;
		case R.id.bodyCurveOneYear:
			timeFrame = 12;
			yearTabView
					.setBackgroundResource(R.drawable.button_express_bg_no_radius);
			yearTabView.setTextColor(getResources().getColor(
					R.color.body_curve_tab_bg_select));

			break;

		}
		refreshData();

	}

}
