/*
 * Drives AddBodyActivity opened from the home screen's add button, with the server from the
 * StandInServer rule behind it. It turns the weight and time wheels, saves, and checks the home
 * screen's weight card. Before each test the default time zone is set so the local clock reads a
 * chosen hour, and it is restored afterwards. drag() scrolls a wheel by whole rows using touch
 * events. The third test saves with a different member profile and expects AddUserActivity to open
 * while nothing is stored.
 */
package com.ixrolor.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garberia.util.ViewIds;
import com.garberia.util.entity.body.BodyInfo;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.add.AddBodyActivity;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a record by hand from the home screen's add button. */
@RunWith(RobolectricTestRunner.class)
public class AddBodyActivityTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * Holds the zone saved by morning() so restoreZone() can put it back; TimeZone.setDefault
	 * changes it for the whole JVM.
	 */
	private TimeZone zone;

	/** The phone's clock shows mid-morning. */
	@Before
	public void morning() {
		zone = TimeZone.getDefault();
		// The offset is 9 minus the current UTC hour, so local time lands in the 09 hour; at 14:xx
		// UTC the offset is -5. It always stays within ZoneOffset's ±18 h, and keeping away from
		// midnight stops "yesterday" shifting during the test.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(9 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Drags the wheel up by that many rows, slowly enough not to fling it. */
	private static void drag(View wheel, int rows) {
		// measure(0, 0) is UNSPECIFIED in both directions, which gives the wheel's natural height;
		// a fifth of it is taken as one row.
		wheel.measure(0, 0);
		// The finger moves up from y = 300 by rows × height / 5 pixels in int arithmetic, so with
		// a 250-px wheel each row is 50 px. Negative rows drag down.
		float y = 300, to = y - rows * wheel.getMeasuredHeight() / 5;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, to, 0));
		// A second MOVE at the same point, 900 ms later, leaves almost no tracked velocity when UP
		// arrives.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, to, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, to, 0));
	}

	private AddBodyActivity openFromHome() throws InterruptedException {
		RecordMainActivity home = RecordTestData.openHome(standIn.server, null);
		home.findViewById(ViewIds.secondImageButton).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(AddBodyActivity.class.getName(), next.getComponent().getClassName());
		// AddBodyActivity is built from the intent the add button started, so it gets the extras
		// the home screen put there.
		return Robolectric.buildActivity(AddBodyActivity.class, next).setup().get();
	}

	@Test
	public void savesTheWheelsWeightAtTheChosenTimeAndHomeShowsIt() throws Exception {
		int familyId = RecordTestData.loggedInWithMember(standIn.server, RecordTestData.MEMBER);
		AddBodyActivity add = openFromHome();
		TextView weight = add.findViewById(R.id.bodyWeightText);
		TextView time = add.findViewById(R.id.bodyTimeText);
		assertEquals("60.0", weight.getText().toString());

		// 12 rows on the first wheel and 5 on the second take 60.0 to 72.5, so the first steps
		// whole kilograms and the second tenths.
		drag(add.findViewById(R.id.wheel1), 12);
		drag(add.findViewById(R.id.wheel2), 5);
		assertEquals("72.5", weight.getText().toString());
		add.findViewById(R.id.timeTab).performClick();
		assertEquals(View.VISIBLE, add.findViewById(R.id.timePanel).getVisibility());
		// The text is read once the time panel is open. substring(10) keeps " HH:mm", which must
		// survive the date wheel stepping back a day.
		String now = time.getText().toString();
		drag(add.findViewById(R.id.wheelMain01), -1);
		String yesterday = LocalDate.now().minusDays(1).toString();
		assertEquals(yesterday + now.substring(10), time.getText().toString());
		add.findViewById(ViewIds.textButton).performClick();

		List<BodyInfo> rows = new BodyRecordStore(add).listRawByFamily(familyId);
		assertEquals(1, rows.size());
		assertEquals(72.5f, rows.get(0).getWeight(), 0f);
		// The stored date is the shown text with ":00" seconds appended.
		assertEquals(yesterday + now.substring(10) + ":00", rows.get(0).getRecordDate());
		Intent next = shadowOf(add).getNextStartedActivity();
		assertEquals(RecordMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(add.isFinishing());

		// The intent AddBodyActivity started goes back into openHome to build the home screen the
		// user returns to.
		RecordMainActivity home = RecordTestData.openHome(standIn.server, next);
		View row = home.findViewById(R.id.first_list_item_weight);
		// The card splits 72.5 into the whole part and ".5 kg".
		assertEquals("72", ((TextView) row.findViewById(R.id.first_list_item_vf_item_number)).getText().toString());
		assertEquals(".5 kg", ((TextView) row.findViewById(R.id.first_list_item_vf_item_unit)).getText().toString());
		assertEquals(yesterday, ((TextView) row.findViewById(R.id.first_list_item_vf_item_time)).getText().toString());
	}

	@Test
	public void inTheHourAfterMidnightTheTimeWheelsStartThereAndKeepIt() throws Exception {
		int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
		// The offset puts local time in the 00 hour: UTC hour 5 gives -5, and hour 14 gives 24 -
		// 14 = +10. This overrides morning(), but restoreZone still restores the zone saved before
		// it.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(hour > 12 ? 24 - hour : -hour)));
		RecordTestData.loggedInWithMember(standIn.server, RecordTestData.MEMBER);
		AddBodyActivity add = openFromHome();
		TextView time = add.findViewById(R.id.bodyTimeText);
		add.findViewById(R.id.timeTab).performClick();
		String now = time.getText().toString();
		// Characters 10-13 hold the hour of the starting time.
		assertEquals(" 00:", now.substring(10, 14));

		drag(add.findViewById(R.id.wheelMain01), -1);
		// Stepping the date back one day keeps the 00:xx time unchanged.
		assertEquals(LocalDate.now().minusDays(1) + now.substring(10), time.getText().toString());
	}

	@Test
	public void withAnIncompleteProfileSaveOpensTheProfileFirst() throws Exception {
		int familyId = RecordTestData.loggedInWithMember(standIn.server,
				"{\"name\":\"妈妈\",\"gender\":0,\"birthday\":\"1988-02-01\",\"height\":160,\"weight\":52.0}");
		AddBodyActivity add = openFromHome();

		add.findViewById(ViewIds.textButton).performClick();

		Intent next = shadowOf(add).getNextStartedActivity();
		assertEquals(AddUserActivity.class.getName(), next.getComponent().getClassName());
		// The intent carries the member's family id under "id" and isAddBody true.
		assertEquals(familyId, next.getIntExtra("id", -1));
		assertTrue(next.getBooleanExtra("isAddBody", false));
		// The add screen stays open and no row is stored for the family.
		assertFalse(add.isFinishing());
		assertTrue(new BodyRecordStore(add).listRawByFamily(familyId).isEmpty());
	}
}
