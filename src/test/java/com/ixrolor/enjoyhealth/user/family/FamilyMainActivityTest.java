/*
 * Checks the member list in manager mode against data put on the server first: one member without
 * a usable birthday, and one with a photo set through UploadPhoto and SetFamily. The screen's
 * first load is held back while the server is locked, so the empty view shows before the family
 * sync fills the rows. The rows come sorted by pinyin, with sex, age and avatar. A pull gesture
 * then reloads a member added in the meantime, and a touch on the side bar selects the row for a
 * letter.
 */
package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.net.StandInServer;
import com.ixrolor.enjoyhealth.util.photo.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.LocalDate;
import java.time.Period;
import java.util.Base64;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The member list: the account's members by pinyin with their rows, the A-Z bar, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMainActivityTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Row i of the list, as the list shows it (position 0 is the pull-to-refresh header). */
	static View row(ListView list, int i) {
		// Builds a fresh view from the adapter instead of reading a list child, so the row exists
		// whether or not the list has laid it out.
		return list.getAdapter().getView(i + 1, null, list);
	}

	static void touch(View view, int action, float y) {
		// Each event uses the current uptime for both the down and event times and a fixed x of
		// 10. Only y changes between calls.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void showsTheAccountsMembersByPinyinAndAPullBringsTheServersMembers() throws Exception {
		FamilyAccount account = new FamilyAccount(standIn.server);
		// The birthday is the text null, for a member whose age field the row hides.
		account.add("王芳", 0, "null", 160, 52f, 70, 90);
		// 张伟 has a photo on the server
		Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", account.memberId);
		params.put("clientKey", account.clientKey);
		// The MIME encoder puts line breaks every 76 characters. The response's data.name is the
		// stored file name, used as the avatar below.
		params.put("photoStream", Base64.getMimeEncoder().encodeToString(jpeg.toByteArray()));
		String avatar = new JSONObject(ApiClient.callWebService("UploadPhoto", params)).getJSONObject("data").getString("name");
		int zhang = account.add("张伟", 1, "1985-06-15", 175, 70f, 80, 95);
		// The same map is reused for SetFamily, with the photo removed, the family id added and
		// only the avatar in infoJson.
		params.remove("photoStream");
		params.put("familyId", zhang);
		params.put("infoJson", new JSONObject().put("avatar", avatar).toString());
		ApiClient.callWebService("SetFamily", params);
		// With no local copy left, the size check below can only pass if the screen fetched the
		// photo itself.
		new File(FileUtil.userDirectory, avatar).delete();	// a photo of that name that another test kept here

		ActivityController<FamilyMainActivity> screen = Robolectric.buildActivity(FamilyMainActivity.class,
				new Intent().putExtra("isFamilyManager", true));
		// the server answers once the screen is up, as over a real network: none stored here yet
		synchronized (standIn.server) {
			screen.setup();
		}
		FamilyMainActivity activity = screen.get();
		// Nothing is stored here yet, so the empty view shows before the sync answers.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyview).getVisibility());
		ListView list = activity.findViewById(R.id.listview);
		// then the members come from the family sync the screen started
		Background.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3
				&& ((ImageView) row(list, 1).findViewById(R.id.image_member_avatar)).getDrawable() instanceof BitmapDrawable);

		// The wait above needed an adapter count of 3 (the header plus two members) and a decoded
		// bitmap in the second row's avatar, because the photo arrives after the rows.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());
		View wang = row(list, 0);
		assertEquals("王芳", text(wang, R.id.text_member_name));
		assertEquals("女", text(wang, R.id.text_member_sex));
		// A birthday that cannot be read hides the age field instead of showing an age.
		assertEquals(View.GONE, wang.findViewById(R.id.text_member_age).getVisibility());
		// With no avatar on the server, the row keeps the default drawable resource.
		assertEquals(R.drawable.default_avata, shadowOf(((ImageView) wang.findViewById(R.id.image_member_avatar))
				.getDrawable()).getCreatedFromResId());
		View zhangRow = row(list, 1);
		assertEquals("张伟", text(zhangRow, R.id.text_member_name));
		assertEquals("男", text(zhangRow, R.id.text_member_sex));
		// The expected age is whole years up to today plus the suffix, so it moves with the date
		// the test runs.
		assertEquals(Period.between(LocalDate.of(1985, 6, 15), LocalDate.now()).getYears() + "岁",
				text(zhangRow, R.id.text_member_age));
		assertTrue(((ImageView) zhangRow.findViewById(R.id.image_member_avatar)).getDrawable() instanceof BitmapDrawable);
		// his photo is kept here at its own size
		assertEquals(40, BitmapFactory.decodeFile(new File(FileUtil.userDirectory, avatar).getPath()).getWidth());

		// another phone adds 陈静; a pull on the list brings it
		account.add("陈静", 0, "1990-03-02", 165, 55f, 68, 92);
		// The drag from y 10 to y 400 with a step between pulls the list's header down, and the
		// release starts the refresh.
		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_MOVE, 40);
		touch(list, MotionEvent.ACTION_MOVE, 400);
		touch(list, MotionEvent.ACTION_UP, 400);
		// the list reloads 3 s later
		Background.runUntil(() -> list.getAdapter().getCount() == 4);
		// The member added by the other phone sorts first, which pushes the earlier first member
		// to row 1.
		assertEquals("陈静", text(row(list, 0), R.id.text_member_name));
		assertEquals("王芳", text(row(list, 1), R.id.text_member_name));
		// After the reload, the list is enabled.
		assertTrue(list.isEnabled());

		// the side bar's W jumps to 王芳
		View sideBar = activity.findViewById(R.id.sideBar);
		// The bar is taken as 27 equal cells. A y of 22.5/27 of the height is the middle of cell
		// index 22, which the overlay shows as W.
		touch(sideBar, MotionEvent.ACTION_DOWN, sideBar.getHeight() * 22.5f / 27);
		assertEquals("W", ((TextView) activity.findViewById(R.id.letter_overlay)).getText().toString());
		// Counting the header, position 2 is the first row under W: header 0, the new member 1,
		// then the W member 2.
		assertEquals(2, list.getSelectedItemPosition());
	}
}
