/*
 * Checks how the manager-mode list handles taps and long presses, using three server members: one
 * with an empty birthday, a three-year-old and an adult. A tap on an editable member starts the
 * form with isAdd false and the member's id. The child gets an error dialog instead, and no
 * activity starts. A long press asks first. Cancel leaves both the server and the local table
 * alone, while confirm sends DeleteFamily and removes the member here and from the list.
 */
package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Managing members from settings: a tap edits (from age 7), a long press deletes after asking. */
@RunWith(RobolectricTestRunner.class)
public class ManageMembersTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * Clicks a dialog button and then drains the main looper, so work the click posts has run
	 * before the caller checks anything.
	 */
	static void press(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aTapEditsALongPressDeletesAfterAsking() throws Exception {
		FamilyAccount account = new FamilyAccount(standIn.server);
		int wang = account.add("王芳", 0, "", 160, 52f, 70, 90);
		// A birthday exactly three years before today keeps this member under the age limit
		// whatever day the test runs.
		account.add("小明", 1, LocalDate.now().minusYears(3).toString(), 95, 15f, 50, 55);
		int zhang = account.add("张伟", 1, "1985-06-15", 175, 70f, 80, 95);
		FamilyMainActivity activity = Robolectric.buildActivity(FamilyMainActivity.class,
				new Intent().putExtra("isFamilyManager", true)).setup().get();
		ListView list = activity.findViewById(R.id.listview);
		// Four children are the header plus three members. In this order the child is at 2 and the
		// adult at 3.
		Background.runUntil(() -> list.getChildCount() == 4);

		// 张伟 opens his edit screen
		list.performItemClick(list.getChildAt(3), 3, 0);
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddUserActivity.class.getName(), edit.getComponent().getClassName());
		assertFalse(edit.getBooleanExtra("isAdd", true));
		assertEquals(zhang, edit.getIntExtra("id", -1));
		// so does 王芳, whose birthday is not known
		list.performItemClick(list.getChildAt(1), 1, 0);
		// An empty birthday does not count as under age, so the form still opens.
		assertEquals(wang, shadowOf(activity).getNextStartedActivity().getIntExtra("id", -1));
		// a child under 7 is not edited
		list.performItemClick(list.getChildAt(2), 2, 0);
		// For the child no intent is started at all. The error shows as the dialog's title
		// instead.
		assertNull(shadowOf(activity).getNextStartedActivity());
		Dialog tooYoung = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.edit_member_set_error),
				((TextView) tooYoung.findViewById(R.id.title)).getText().toString());
		press(tooYoung, R.id.negativeButton);

		// cancel keeps 王芳
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
		// The negative button sends no DeleteFamily request and leaves all three members stored.
		press(ShadowDialog.getLatestDialog(), R.id.negativeButton);
		assertEquals(0, account.count("DeleteFamily"));
		assertEquals(3, new FamilyStore(activity).loadAll().size());

		// sure deletes her on the server and here
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
		press(ShadowDialog.getLatestDialog(), R.id.positiveButton);
		// The delete finishes off the main thread. The list dropping to the header plus two
		// members shows it is done.
		Background.runUntil(() -> list.getChildCount() == 3);
		assertEquals(String.valueOf(wang), account.last("DeleteFamily").params.get("familyId"));
		assertEquals(2, new FamilyStore(activity).loadAll().size());
		// The next member moves up to child 1.
		assertEquals("小明", ((TextView) list.getChildAt(1).findViewById(R.id.text_member_name)).getText().toString());
	}
}
