package com.ixrolor.enjoyhealth.record;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.util.dialog.LoadingManager;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.util.net.StandInServer;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home screen: the current member's latest values and charts, the add/login card, leaving. */
@RunWith(RobolectricTestRunner.class)
public class RecordMainActivityTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * Reads the text of the child view with that id, looked up under the given view.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void onResumeItSyncsAndShowsTheMembersLatestValuesWithCharts() throws Exception {
		int familyId = RecordTestData.loggedInWithMember(standIn.server, RecordTestData.MEMBER);
		// another phone of the account measured twice; this one learns of it from the sync on resume
		RecordTestData.upload("150301080000000001", familyId, 72.5f, 500, "2015-03-01 08:00:00");
		RecordTestData.upload("150305073000000002", familyId, 71.0f, 500, "2015-03-05 07:30:00");

		// Built directly rather than through openHome, so the test itself waits for the sync on
		// resume to bring in the uploads.
		RecordMainActivity home = Robolectric.buildActivity(RecordMainActivity.class).setup().get();
		View weight = home.findViewById(R.id.first_list_item_weight);
		// "无记录" is shown until a record is known. The wait ends once the weight row shows a record
		// date instead.
		Background.runUntil(() -> !"无记录".equals(text(weight, R.id.first_list_item_vf_item_time)));

		// The profile views are looked up from the window's decor view rather than from the
		// activity's content.
		View screen = home.getWindow().getDecorView();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.record_no_null).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.family_item_login_or_adduser).getVisibility());
		assertEquals("爸爸", text(screen, R.id.username));
		assertEquals("男", text(screen, R.id.family_gender));
		assertEquals("175cm", text(screen, R.id.family_age));	// the layout's height view
		assertTrue(text(screen, R.id.family_height).matches("\\d\\d岁"));
		// A value is split across two views: the whole part in one view, and the decimal part with
		// its unit in the other. For 71.0 kg that is "71" and ".0 kg".
		assertEquals("71", text(weight, R.id.first_list_item_vf_item_number));
		assertEquals(".0 kg", text(weight, R.id.first_list_item_vf_item_unit));
		assertEquals("2015-03-05", text(weight, R.id.first_list_item_vf_item_time));
		View bmi = home.findViewById(R.id.first_list_item_bmi);
		assertEquals("23", text(bmi, R.id.first_list_item_vf_item_number));	// 71 / 1.75^2 = 23.2
		assertEquals(".2 ", text(bmi, R.id.first_list_item_vf_item_unit));
		View fat = home.findViewById(R.id.first_list_item_visceralFat);
		// The fat value is computed from the record, so only its shape is checked: two digits,
		// then one decimal with the percent sign.
		assertTrue(text(fat, R.id.first_list_item_vf_item_number).matches("\\d\\d"));
		assertTrue(text(fat, R.id.first_list_item_vf_item_unit).matches("\\.\\d %"));
		assertEquals("2015-03-05", text(fat, R.id.first_list_item_vf_item_time));
		// Each of the three rows holds exactly one chart view.
		for (View row : new View[] { weight, bmi, fat }) {
			ViewGroup chart = row.findViewById(R.id.first_list_item_vf_item_ll_plotting);
			assertEquals(1, chart.getChildCount());
			assertTrue(chart.getChildAt(0) instanceof MXRecord_ChartView);
		}
		// axisValues holds the fat chart's axis marks. Entries 1 and 2 are the bounds of the
		// normal band.
		float[] band = ReflectionHelpers.getField(
				((ViewGroup) fat.findViewById(R.id.first_list_item_vf_item_ll_plotting)).getChildAt(0), "axisValues");
		assertEquals(11.0f, band[1], 0f);	// the fat chart's normal band: a man in his forties, in %
		assertEquals(22.0f, band[2], 0f);
	}

	@Test
	public void withoutAMemberTheCardAddsOneAndLoggedOutItLogsIn() throws Exception {
		// With a null member nothing is added on the server, so the account has no family.
		RecordTestData.loggedInWithMember(standIn.server, null);
		RecordMainActivity home = RecordTestData.openHome(standIn.server, null);
		assertEquals(View.VISIBLE, home.findViewById(R.id.record_null).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.record_no_null).getVisibility());
		// With no member, the profile area is replaced by the card, which asks for a member to be
		// added.
		assertEquals("请添加成员", text(home.getWindow().getDecorView(), R.id.family_item_login_or_adduser));
		home.findViewById(R.id.ll_family).performClick();
		assertEquals(AddUserActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// Clearing the saved user name is enough for the home screen to treat the phone as logged
		// out.
		PrefsStore.saveUserName(home, null);
		home = Robolectric.buildActivity(RecordMainActivity.class).setup().get();
		assertEquals("请登录", text(home.getWindow().getDecorView(), R.id.family_item_login_or_adduser));
		// Logged out, no record is shown, so the placeholder stays.
		assertEquals("无记录", text(home.findViewById(R.id.first_list_item_weight), R.id.first_list_item_vf_item_time));
		home.findViewById(R.id.ll_family).performClick();
		assertEquals(UserLoginActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	/** Opened with the add-member screen's flag: loading shows until the sync's end, and only once. */
	@Test
	public void afterAddingAMemberItLoadsOnceAndShowsDashesForWhatIsNotKnown() throws Exception {
		// This member has only a name and gender 0, so the views for height and age show "--".
		RecordTestData.loggedInWithMember(standIn.server, "{\"name\":\"宝宝\",\"gender\":0}");
		// The add-member screen opens the home screen with this extra, which makes it show the
		// loading dialog during the first sync.
		ActivityController<RecordMainActivity> opened = Robolectric.buildActivity(RecordMainActivity.class,
				new Intent().putExtra("isSetPWDFinishend", true)).setup();
		Dialog loading = ShadowDialog.getLatestDialog();
		// The dialog shown is the shared loading dialog kept by LoadingManager.
		assertSame(LoadingManager.loadingDialog, loading);
		Background.runUntil(() -> !loading.isShowing());
		View screen = opened.get().getWindow().getDecorView();
		assertEquals("宝宝", text(screen, R.id.username));
		assertEquals("女", text(screen, R.id.family_gender));
		assertEquals("--", text(screen, R.id.family_age));	// height
		assertEquals("--", text(screen, R.id.family_height));	// age

		// A pause and resume syncs again, with two more requests, but the check above it shows
		// that no new dialog was shown.
		int requests = standIn.server.requests().size();
		opened.pause().resume();
		assertSame(loading, ShadowDialog.getLatestDialog());
		Background.runUntil(() -> standIn.server.requests().size() == requests + 2);
	}

	/**
	 * Back (the system asks the activity to finish) once only warns, and so does a second back
	 * 1.6 s later. Within 1.5 s the app ends its process, which a test cannot survive.
	 */
	@Test
	public void backOnceShowsThePressAgainToast() throws Exception {
		RecordMainActivity home = Robolectric.buildActivity(RecordMainActivity.class).setup().get();

		// A back press reaches the activity as a finish request, which this screen turns into a
		// warning toast.
		home.finish();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The 1.6 s sleep is just past the 1.5 s window, so the second press counts as a new first
		// press.
		Thread.sleep(1600);	// the app reads the wall clock
		home.finish();
		assertEquals(2, ShadowToast.shownToastCount());
		// Neither press let the activity finish.
		assertFalse(home.isFinishing());
	}
}
