/*
 * Checks the list's choose-member mode, opened with the chosefamily extra, with two members on the
 * server and the second saved as current. The current row is ticked, tapping it only shows a
 * toast, and tapping the other member stores that member's family id and finishes. The home screen
 * is then built with BluetoothLeService bound, and it must show the newly chosen member's name and
 * gender and send one Sync.
 */
package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.util.btservice.BluetoothLeService;
import com.ixrolor.enjoyhealth.util.net.StandInServer;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing the current member from the home screen's member card. */
@RunWith(RobolectricTestRunner.class)
public class ChooseMemberTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	@Test
	public void aTapStoresTheMembersFamilyIdAndTheHomeScreenShowsThatMember() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		FamilyAccount account = new FamilyAccount(standIn.server);
		int wang = account.add("王芳", 0, "1990-03-02", 160, 52f, 70, 90);
		int zhang = account.add("张伟", 1, "1985-06-15", 175, 70f, 80, 95);
		// Saving the second member's id before the screen opens decides which row is ticked.
		PrefsStore.saveFamilyId(app, zhang);

		FamilyMainActivity activity = Robolectric.buildActivity(FamilyMainActivity.class,
				new Intent().putExtra("chosefamily", "1")).setup().get();
		ListView list = activity.findViewById(R.id.listview);
		// Three children are the header plus two members. The member saved as current sits at
		// child 2 and the other at child 1.
		Background.runUntil(() -> list.getChildCount() == 3);
		// the current member is ticked
		assertEquals(R.drawable.checkbox_pressed,
				shadowOf(list.getChildAt(2).findViewById(R.id.check_member).getBackground()).getCreatedFromResId());
		// A member who is not current has no background on its check box at all, not just a
		// different one.
		assertNull(list.getChildAt(1).findViewById(R.id.check_member).getBackground());

		// tapping the current member only says so
		list.performItemClick(list.getChildAt(2), 2, 0);
		assertEquals(activity.getString(R.string.respecthealth), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		list.performItemClick(list.getChildAt(1), 1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// The tap stores the chosen id in prefs before finishing, and the home screen reads it
		// from there.
		assertEquals(wang, PrefsStore.getFamilyId(app));
		assertTrue(activity.isFinishing());

		// the home screen shows 王芳
		Intent bind = new Intent(app, BluetoothLeService.class);
		// The home screen binds this service. Registering the binder built here lets that bind
		// find a service under Robolectric.
		shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
				Robolectric.buildService(BluetoothLeService.class, bind).create().get().onBind(bind));
		RecordMainActivity home = Robolectric.buildActivity(RecordMainActivity.class).setup().get();
		assertEquals("王芳", ((TextView) home.findViewById(R.id.username)).getText().toString());
		// Gender 0, given to add for this member, is shown as this label.
		assertEquals("女", ((TextView) home.findViewById(R.id.family_gender)).getText().toString());
		// Opening the home screen leads to exactly one Sync request.
		Background.runUntil(() -> account.count("Sync") == 1);
	}
}
