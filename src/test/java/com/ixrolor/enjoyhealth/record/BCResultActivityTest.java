/*
 * Follows the path from the home screen's weight card through the history in
 * MultiScaleRecordMainActivity to BCResultActivity, building each screen from the intent the one
 * before started. Two records are uploaded to the server and synced: a newer one with impedance
 * 500 and an older one with -1. History row 0 shows the newer record. The test checks the member
 * header, the seventeen composition rows and a row's help page in ResultInfoActivity. For the
 * record without impedance it checks that only two rows appear, the empty view is visible and the
 * print button is disabled.
 */
package com.ixrolor.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.util.ViewIds;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.ixrolor.enjoyhealth.record.multisclalerecord.MultiScaleRecordMainActivity;
import com.ixrolor.enjoyhealth.record.multisclalerecord.result.ResultInfoActivity;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result of a history row: the member, the body-composition rows, and a row's help page. */
@RunWith(RobolectricTestRunner.class)
public class BCResultActivityTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/** Taps that row of the member's history, opened from the home screen's weight card. */
	private BCResultActivity result(int row) throws Exception {
		RecordMainActivity home = RecordTestData.openHome(standIn.server, null);
		home.findViewById(R.id.first_ll_weight).performClick();
		// Robolectric records started activities without launching them, so each next screen is
		// built by hand from the recorded intent.
		MultiScaleRecordMainActivity history = Robolectric
				.buildActivity(MultiScaleRecordMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((ViewGroup) ((ScrollView) history.findViewById(R.id.rightView)).getChildAt(0)).getChildAt(row).performClick();
		return Robolectric.buildActivity(BCResultActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheMemberAndTheRecordsCompositionAndEachRowsHelp() throws Exception {
		int familyId = RecordTestData.loggedInWithMember(standIn.server, RecordTestData.MEMBER);
		// Row 0 of the history is this later record with weight 71.0; row 1 is the older one below
		// it.
		RecordTestData.upload("150305073000000002", familyId, 71.0f, 500, "2015-03-05 07:30:00");
		RecordTestData.upload("150301080000000001", familyId, 72.5f, -1, "2015-03-01 08:00:00");
		// Synced before any screen opens, so the screens find both records.
		RecordTestData.sync();

		BCResultActivity result = result(0);
		View screen = result.getWindow().getDecorView();
		// Go by the values, not the ids: the date view shows the sex, the BMI view the age and the
		// weight view the height. The age is matched as a two-digit pattern instead of a fixed
		// number.
		assertEquals("爸爸", text(screen, R.id.bcResultNameTextView));
		assertEquals("男", text(screen, R.id.bodyResultDateTextView));
		assertTrue(text(screen, R.id.bcResultBMITextView).matches("\\d\\d岁"));
		assertEquals("175cm", text(screen, R.id.bodyResultWeightTextView));
		ListView rows = result.findViewById(R.id.bcResultListView);
		// Seventeen rows for a record with impedance; a row's value text is the first child of its
		// valueLayout.
		assertEquals(17, rows.getAdapter().getCount());
		View weight = rows.getAdapter().getView(0, null, rows);
		assertEquals("体重", text(weight, ViewIds.itemTitle));
		assertEquals("71.0kg", ((TextView) ((ViewGroup) weight.findViewById(ViewIds.valueLayout)).getChildAt(0)).getText().toString());
		assertEquals(View.GONE, result.findViewById(R.id.bodyresultEmptyView).getVisibility());

		// Item 3 is the fat-rate row; its help page title and the htm asset it loads are both
		// checked.
		rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 0);
		Intent help = shadowOf(result).getNextStartedActivity();
		assertEquals(ResultInfoActivity.class.getName(), help.getComponent().getClassName());
		ResultInfoActivity info = Robolectric.buildActivity(ResultInfoActivity.class, help).setup().get();
		assertEquals("体脂率", ((TextView) info.findViewById(ViewIds.titleText)).getText().toString());
		assertEquals("file:///android_asset/web/fatRate.htm",
				shadowOf((WebView) info.findViewById(R.id.wv_ri_user_guide)).getLastLoadedUrl());

		// the older record has no impedance: weight and BMI only, and no report
		result = result(1);
		assertEquals(2, ((ListView) result.findViewById(R.id.bcResultListView)).getAdapter().getCount());
		assertEquals(View.VISIBLE, result.findViewById(R.id.bodyresultEmptyView).getVisibility());
		assertFalse(result.findViewById(R.id.bodyResultPrintButton).isEnabled());
	}
}
