package com.ixrolor.enjoyhealth.record;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.util.ViewIds;
import com.garberia.util.entity.body.BodyCalcData;
import com.garberia.util.entity.body.BodyInfo;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.ixrolor.enjoyhealth.record.multisclalerecord.MultiScaleRecordMainActivity;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView_Time;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The member's history from the home screen's weight card: tables, curves, result, delete. */
@RunWith(RobolectricTestRunner.class)
public class MultiScaleRecordMainActivityTest {

	/** Days before today of the member's 15 records, newest first. */
	private static final int[] DAYS = { 0, 10, 20, 40, 50, 70, 100, 130, 160, 200, 250, 300, 340, 350, 360 };

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * Each table is a ScrollView whose single child holds one view per record row.
	 */
	private static ViewGroup rows(MultiScaleRecordMainActivity history, int id) {
		return (ViewGroup) ((ScrollView) history.findViewById(id)).getChildAt(0);
	}

	/**
	 * Drops the "yyyy-" prefix of the ISO date, so a record from that many days back is expected
	 * to show as "MM-dd 08:00".
	 */
	private static String time(int days) {
		return LocalDate.now().minusDays(days).toString().substring(5) + " 08:00";
	}

	/** The curve of that index. */
	private static View curve(MultiScaleRecordMainActivity history, int index) {
		// The curves are the children of the curve ScrollView's inner container. Each curve wraps
		// its chart in a chartView container, and the chart is that container's first child.
		ViewGroup curves = (ViewGroup) ((ScrollView) history.findViewById(R.id.bodycurveScrollView)).getChildAt(0);
		return ((ViewGroup) curves.getChildAt(index).findViewById(R.id.chartView)).getChildAt(0);
	}

	/** Points on the weight curve. */
	private static int points(MultiScaleRecordMainActivity history) {
		// values is a private list of the chart, read by reflection. Its size is the number of
		// records the selected period covers.
		return ReflectionHelpers.<List<?>>getField(curve(history, 0), "values").size();
	}

	@Test
	public void tablesCurvesResultAndDelete() throws Exception {
		// The member's family id ties every uploaded record to that member.
		int familyId = RecordTestData.loggedInWithMember(standIn.server, RecordTestData.MEMBER);
		for (int i = 0; i < DAYS.length; i++) {
			// Body ids run from ...10 for the newest record (i = 0) to ...24, and weights from
			// 70.0 up by 0.1 per record. Resistance 0 marks the newest record as typed in by hand,
			// so it has no fat percentage. The others get 500.
			RecordTestData.upload("1500000000000000" + (10 + i), familyId, 70 + i / 10f, i == 0 ? 0 : 500,	// the newest by hand
					LocalDate.now().minusDays(DAYS[i]) + " 08:00:00");
		}
		// Brings the uploads into the local store before the home screen reads it.
		RecordTestData.sync();
		RecordMainActivity home = RecordTestData.openHome(standIn.server, null);
		assertEquals("--", ((TextView) home.findViewById(R.id.first_list_item_visceralFat)
				.findViewById(R.id.first_list_item_vf_item_number)).getText().toString());	// fat % by hand
		home.findViewById(R.id.first_ll_weight).performClick();
		// Builds the screen from the intent that the weight card's click started.
		MultiScaleRecordMainActivity history = Robolectric
				.buildActivity(MultiScaleRecordMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// Runs the work the screen posted while setting up, so both tables are filled before they
		// are counted.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("体重记录", ((TextView) history.findViewById(ViewIds.titleText)).getText().toString());
		final ViewGroup left = rows(history, R.id.leftView), right = rows(history, R.id.rightView);
		// Only 13 of the 15 records are loaded at first; the rest come with the next page.
		assertEquals(13, left.getChildCount());
		assertEquals(13, right.getChildCount());
		// Checks the first and last loaded rows. Row 12 is the record of 300 days back, with
		// weight 70 + 12 / 10f.
		for (int i : new int[] { 0, 12 }) {
			assertEquals(time(DAYS[i]), ((TextView) left.getChildAt(i).findViewById(R.id.leftFristTxtView)).getText().toString());
			assertEquals(String.valueOf(70 + i / 10f), ((TextView) right.getChildAt(i).findViewById(R.id.TextView01_1)).getText().toString());
		}
		assertEquals("--", ((TextView) right.getChildAt(0).findViewById(R.id.TextView01_3)).getText().toString());	// fat %
		// A record with resistance shows its fat percentage with one decimal.
		assertTrue(((TextView) right.getChildAt(12).findViewById(R.id.TextView01_3)).getText().toString().matches("\\d+\\.\\d"));
		// scrolled to the bottom, the next rows load after a moment
		history.findViewById(R.id.rightView).scrollTo(0, right.getHeight());
		// The next page is loaded after a delay, so the looper's clock is moved 3 seconds ahead.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// All 15 records are shown, and the last left row is the record of 360 days back.
		assertEquals(15, left.getChildCount());
		assertEquals(15, right.getChildCount());
		assertEquals(time(DAYS[14]), ((TextView) left.getChildAt(14).findViewById(R.id.leftFristTxtView)).getText().toString());

		// a tap opens that record's result
		right.getChildAt(1).performClick();
		Intent result = shadowOf(history).getNextStartedActivity();
		assertEquals(BCResultActivity.class.getName(), result.getComponent().getClassName());
		// Row 1 is the record of 10 days back. The whole BodyInfo travels in the "ListBodyDB"
		// extra.
		assertEquals(LocalDate.now().minusDays(DAYS[1]) + " 08:00:00",
				((BodyInfo) result.getSerializableExtra("ListBodyDB")).getRecordDate());

		// a long press asks; cancel keeps the record, OK deletes it and syncs
		right.getChildAt(1).performLongClick();
		// The long press shows a confirmation dialog. It is picked up as the latest dialog shown.
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("是否删除这条记录？", ((TextView) ask.findViewById(ViewIds.title)).getText().toString());
		ask.findViewById(ViewIds.negativeButton).performClick();
		assertEquals(15, right.getChildCount());
		// After cancelling, the stored records are unchanged as well as the rows.
		assertEquals(15, new BodyRecordStore(history).listRawByFamily(familyId).size());
		right.getChildAt(1).performLongClick();
		// Counts the requests so far, so that the delete's sync can be told apart from earlier
		// traffic.
		int before = standIn.server.requests().size();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.positiveButton).performClick();
		assertEquals(14, left.getChildCount());
		assertEquals(14, right.getChildCount());
		// The deleted row is gone at once: row 1 now holds the record of 20 days back.
		assertEquals(time(DAYS[2]), ((TextView) left.getChildAt(1).findViewById(R.id.leftFristTxtView)).getText().toString());
		List<BodyInfo> kept = new BodyRecordStore(history).listRawByFamily(familyId);
		assertEquals(14, kept.size());
		assertEquals(LocalDate.now().minusDays(DAYS[2]) + " 08:00:00", kept.get(1).getRecordDate());
		// The confirmed delete makes two more requests. The second of them carries the body list.
		Background.runUntil(() -> standIn.server.requests().size() == before + 2);
		JSONObject deleted = new JSONObject(standIn.server.requests().get(before + 1).params.get("data"))
				.getJSONArray("body").getJSONObject(0);
		// The body id for i = 1 is the record of 10 days back that was deleted. It goes up flagged
		// as deleted rather than being left out.
		assertEquals("150000000000000011", deleted.getString("body_id"));
		assertTrue(deleted.getBoolean("is_deleted"));
		// the sync's end redraws the screen from the stored records
		Background.runUntil(() -> rows(history, R.id.leftView) != left);
		// Of the 14 stored records, only the first page of 13 is shown again after the redraw.
		assertEquals(13, rows(history, R.id.leftView).getChildCount());
		assertEquals(time(DAYS[2]), ((TextView) rows(history, R.id.leftView).getChildAt(1)
				.findViewById(R.id.leftFristTxtView)).getText().toString());

		// the curves over 1, 3, 6 and 12 months; the title button flips to them
		assertEquals(2, points(history));
		// Counted from the records left after the delete (days 0, 20, 40, 50, 70, 100, 130, 160,
		// 200, 250, 300, 340, 350, 360): the first month holds 0 and 20, which gives 2 points.
		// Three months add 40, 50 and 70, for 5. Six months add 100, 130 and 160, for 8. The year
		// holds all 14.
		int[] expected = { 5, 8, 14 };
		int[] tabs = { R.id.bodyCurveThreeMonth, R.id.bodyCurveSixMonth, R.id.bodyCurveOneYear };
		for (int i = 0; i < tabs.length; i++) {
			history.findViewById(tabs[i]).performClick();
			assertEquals(expected[i], points(history));
		}
		// a day's muscle and bone mass keep their decimal (the record of 20 days ago)
		BodyCalcData measured = (BodyCalcData) new BodyRecordStore(history).listByFamily(familyId).get(1);
		// Both sides are rounded to one decimal, so a muscle mass of 31.46 must appear as 31.5 on
		// curve 6. Index 1 of the store list and index 1 of the curve are the same record.
		assertEquals(Math.round(measured.getMuscleMass() * 10) / 10f,
				ReflectionHelpers.<List<Float>>getField(curve(history, 6), "values").get(1), 0f);
		assertEquals(Math.round(measured.getBoneMass() * 10) / 10f,
				ReflectionHelpers.<List<Float>>getField(curve(history, 7), "values").get(1), 0f);
		// axisValues holds the chart's axis marks. Entries 1 and 2 are the bounds of the normal
		// band.
		float[] band = ReflectionHelpers.getField(curve(history, 4), "axisValues");	// muscle %
		assertEquals(38.2f, band[1], 0f);	// a man's normal muscle %
		assertEquals(44.1f, band[2], 0f);
		// The title bar's second button switches between the table view and the curve view.
		history.findViewById(ViewIds.secondImageButton).performClick();
		// The switch is not instant, so the clock is moved 2 seconds ahead before the visibility
		// is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, history.findViewById(R.id.view1).getVisibility());
		assertEquals(View.VISIBLE, history.findViewById(R.id.view2).getVisibility());
	}

	/** On the year's curves a record from before the clocks went forward lies whole days back. */
	@Test
	public void curvesCountDaysAcrossTheClocksGoingForward() throws Exception {
		// The default zone is JVM-wide, so it is saved here and restored in finally. Otherwise the
		// tests that run later would see the changed zone.
		TimeZone given = TimeZone.getDefault();
		try {
			LocalDate day = null;
			// Each zone whose latest transition before now is a gap (clocks going forward) becomes
			// the default. If both qualify, the later one in the array wins. day is the local date
			// on which the clocks moved.
			for (String zone : new String[] { "America/New_York", "Australia/Sydney" }) {
				ZoneOffsetTransition last = ZoneId.of(zone).getRules().previousTransition(Instant.now());
				if (last.isGap()) {
					TimeZone.setDefault(TimeZone.getTimeZone(zone));
					day = last.getDateTimeBefore().toLocalDate();
				}
			}
			int familyId = RecordTestData.loggedInWithMember(standIn.server, RecordTestData.MEMBER);
			// The record is taken at 08:00 on that day, after the gap. Its span up to today is
			// therefore one hour short of whole days. Counting milliseconds and truncating would
			// then give one day fewer.
			RecordTestData.upload("150000000000000001", familyId, 70f, 500, day + " 08:00:00");
			RecordTestData.sync();
			RecordMainActivity home = RecordTestData.openHome(standIn.server, null);
			home.findViewById(R.id.first_ll_weight).performClick();
			MultiScaleRecordMainActivity history = Robolectric
					.buildActivity(MultiScaleRecordMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
			history.findViewById(R.id.bodyCurveOneYear).performClick();
			// indices holds each point's position in days back from today, read by reflection from
			// the year's weight curve.
			assertEquals((int) ChronoUnit.DAYS.between(day, LocalDate.now()),
					(int) ReflectionHelpers.<List<Integer>>getField(curve(history, 0), "indices").get(0));
		} finally {
			TimeZone.setDefault(given);
		}
	}

	/** What a chart paints: its background, the point of a lone value and the marker. */
	private static final class Drawn extends Canvas {
		/**
		 * Colors passed to drawColor, in the order they were painted, with the background first.
		 */
		final List<Integer> colors = new ArrayList<Integer>();
		/**
		 * points keeps the y of each drawn point, and markers keeps the top of each drawn bitmap.
		 * These lists let a test check that a marker sits on its point.
		 */
		final List<Float> points = new ArrayList<Float>(), markers = new ArrayList<Float>();

		Drawn() {
			// The backing bitmap is the same size that draw lays the chart out to. The overrides
			// below never call super, so nothing is actually painted on it.
			super(Bitmap.createBitmap(480, 150, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawColor(int color) {
			colors.add(color);
		}

		@Override
		public void drawPoint(float x, float y, Paint paint) {
			points.add(y);
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			markers.add(top);
		}
	}

	/**
	 * The chart is laid out to 480 x 150 first, so it has a size to draw at. Then one draw pass is
	 * recorded.
	 */
	private static Drawn draw(View chart) {
		chart.layout(0, 0, 480, 150);
		Drawn canvas = new Drawn();
		chart.draw(canvas);
		return canvas;
	}

	/** The charts by themselves: from a layout's attributes, with a lone value, with a one-letter name. */
	@Test
	public void chartsFromALayoutWithALoneValueOrAOneLetterName() {
		// A bare Activity is enough to act as the context for the charts.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AttributeSet attrs = Robolectric.buildAttributeSet().build();
		// Only checks that the constructor taking layout attributes runs with an empty attribute
		// set.
		new MXRecord_ChartView(activity, attrs);
		assertEquals(0xFFF3F3F3, (int) draw(new MXRecord_ChartView_Time(activity, attrs)).colors.get(0));	// light gray
		// 7 in the normal band 4..10 (axis 0, 4, 10, 16)
		Drawn lone = draw(new MXRecord_ChartView(activity, Arrays.asList(7f), "体重", new float[] { 4, 10 }, 1));
		assertEquals(0xFFF3F3F3, (int) lone.colors.get(0));
		// A lone value has no line to draw, so it is drawn as a point. The marker bitmap is placed
		// at that point's y.
		assertEquals(lone.markers.get(0), lone.points.get(0));
		// One day's values are keyed by name. data0 is the value drawn and data10 is set to zero.
		HashMap<String, Float> day = new HashMap<String, Float>();
		day.put("data0", 7f);
		day.put("data10", 0f);
		// cachedTextBounds is a static field of the chart, so a chart drawn earlier may have
		// filled it. Clearing it makes this draw measure the one-letter name afresh.
		ReflectionHelpers.setStaticField(MXRecord_ChartView.class, "cachedTextBounds", null);	// the first name drawn
		// Passes if drawing with the one-letter name does not throw.
		draw(new MXRecord_ChartView(activity, Arrays.asList(day), "data0", "重", 1, new float[] { 4, 10 }));
	}
}
