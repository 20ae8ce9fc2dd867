/*
 * Checks the body composition report screen, which is a WebView loading a bundled HTML page with
 * the record's values in the query string. The page is reached in two ways: from the home screen's
 * print button, which reports the newest record, and from the result screen of an older record
 * opened through the weight history. A shared helper builds the report activity from the started
 * intent, checks its title and that the page exists in the assets, and returns the loaded URL.
 */
package com.ixrolor.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.util.ViewIds;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.ixrolor.enjoyhealth.record.multisclalerecord.MultiScaleRecordMainActivity;
import com.ixrolor.enjoyhealth.record.multisclalerecord.PrintWebActivity;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The report page, from the home screen's print button and from a result. */
@RunWith(RobolectricTestRunner.class)
public class PrintWebActivityTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/** The page the report screen opened for that intent. */
	private static String page(Intent intent) throws Exception {
		assertEquals(PrintWebActivity.class.getName(), intent.getComponent().getClassName());
		PrintWebActivity report = Robolectric.buildActivity(PrintWebActivity.class, intent).setup().get();
		assertEquals("人体成分报告", ((TextView) report.findViewById(ViewIds.titleText)).getText().toString());
		// Robolectric's WebView shadow loads nothing. It only remembers the last URL it was given.
		String url = shadowOf((WebView) report.findViewById(R.id.myWebView)).getLastLoadedUrl();
		report.getAssets().open(url.substring(22, url.indexOf('?'))).close();	// the page is there
		return url;
	}

	@Test
	public void theReportPageGetsThatRecordsValues() throws Exception {
		int familyId = RecordTestData.loggedInWithMember(standIn.server, RecordTestData.MEMBER);
		RecordTestData.upload("150305073000000002", familyId, 71.0f, 500, "2015-03-05 07:30:00");
		// The two records are uploaded out of date order. The newer one must still be the one the
		// home screen reports.
		RecordTestData.upload("150301080000000001", familyId, 72.5f, 480, "2015-03-01 08:00:00");
		RecordTestData.sync();

		RecordMainActivity home = RecordTestData.openHome(standIn.server, null);
		// The print button on the home screen reports the member's newest record.
		home.findViewById(R.id.first_userpop_bc_share).performClick();
		String latest = page(shadowOf(home).getNextStartedActivity());
		// The time is written with a dash, and the member's name is percent-encoded UTF-8. The age
		// and later values depend on today and on the computed body values, so only the start of
		// the URL is compared exactly.
		assertTrue(latest, latest.startsWith("file:///android_asset/web_print/101_Body_CN.htm?recordDate=2015-03-05"
				+ "&recordTime=07-30&gender=1&name=%E7%88%B8%E7%88%B8&age="));
		// The height comes from the member's profile, and the weight from the record.
		assertTrue(latest, latest.contains("&height=175&weight=71.0&"));
		assertTrue(latest, latest.contains("&fatPercentage="));

		// from the result of the older record
		home.findViewById(R.id.first_ll_weight).performClick();
		MultiScaleRecordMainActivity history = Robolectric
				.buildActivity(MultiScaleRecordMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((ViewGroup) ((ScrollView) history.findViewById(R.id.rightView)).getChildAt(0)).getChildAt(1).performClick();
		BCResultActivity result = Robolectric
				.buildActivity(BCResultActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
		result.findViewById(R.id.bodyResultPrintButton).performClick();
		String older = page(shadowOf(result).getNextStartedActivity());
		// The report built from the result screen carries that record's date, time and weight, not
		// the newest record's.
		assertTrue(older, older.contains("?recordDate=2015-03-01&recordTime=08-00&"));
		assertTrue(older, older.contains("&height=175&weight=72.5&"));
	}
}
