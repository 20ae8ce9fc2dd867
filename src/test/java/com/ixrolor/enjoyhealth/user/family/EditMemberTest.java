/*
 * Checks editing an existing member. The list in manager mode opens the form for the tapped
 * member, and every field shows the value the server holds. One wheel drag and a phone entry
 * change the member, and save sends SetFamily and then a Sync before the form finishes. The
 * request parameters and the stored local row are both compared with the edited values, so the
 * form's read path and write path are checked from both ends.
 */
package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.Background;

import static com.ixrolor.enjoyhealth.user.family.FamilyAccount.turnWheel;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.util.entity.body.BodyStandard;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing a member: the form filled from the member, changes saved with SetFamily and here. */
@RunWith(RobolectricTestRunner.class)
public class EditMemberTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/**
	 * Every field here, whether a label or an input, is read through TextView as plain text.
	 */
	static String text(AddUserActivity form, int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	@Test
	public void theFormShowsTheMemberAndSaveUpdatesItOnTheServerAndHere() throws Exception {
		FamilyAccount account = new FamilyAccount(standIn.server);
		int zhang = account.add("张伟", 1, "1985-06-15", 175, 70f, 80, 95);
		FamilyMainActivity members = Robolectric.buildActivity(FamilyMainActivity.class,
				new Intent().putExtra("isFamilyManager", true)).setup().get();
		ListView list = members.findViewById(R.id.listview);
		// Two children are the header and the one member, so the member is child 1.
		Background.runUntil(() -> list.getChildCount() == 2);
		list.performItemClick(list.getChildAt(1), 1, 0);
		AddUserActivity form = Robolectric.buildActivity(AddUserActivity.class,
				shadowOf(members).getNextStartedActivity()).setup().get();

		assertEquals("张伟", text(form, R.id.fragment_entity_fatbase_step_entry_name_input));
		assertEquals("男", text(form, R.id.fragment_entity_fatbase_step_entry_gender_value));
		assertEquals("1985-06-15", text(form, R.id.fragment_entity_fatbase_step_entry_birth_value));
		// Weight, added as 70f, is shown without decimals.
		assertEquals("70", text(form, R.id.fragment_entity_fatbase_step_entry_weight_value));
		assertEquals("175", text(form, R.id.fragment_entity_step_entry_height_value));
		assertEquals("80", text(form, R.id.fragment_entity_fatbase_step_entry_waist_value));
		assertEquals("95", text(form, R.id.fragment_entity_fatbase_step_entry_hip_value));

		// Two items up moves 70 to 72, so on this wheel one item is one kilogram.
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_weight, 2);
		assertEquals("72", text(form, R.id.fragment_entity_fatbase_step_entry_weight_value));
		((EditText) form.findViewById(R.id.fragment_entity_step_entry_phone_input)).setText("13900001111");
		form.findViewById(R.id.title_btn_right).performClick();
		// saved, then the sync, and back
		Background.runUntil(() -> form.isFinishing() && account.count("Sync") == 1);

		// Only the last SetFamily counts. Finishing plus one Sync, as waited for above, means it
		// has already been recorded.
		JSONObject sent = new JSONObject(account.last("SetFamily").params.get("infoJson"));
		assertEquals(String.valueOf(zhang), account.last("SetFamily").params.get("familyId"));
		// Weight goes to the server as a number that compares equal to 72.0, while height and
		// gender are read as ints.
		assertEquals(72.0, sent.getDouble("weight"), 0);
		assertEquals(175, sent.getInt("height"));
		assertEquals(1, sent.getInt("gender"));
		// The local row is looked up by the server's family id, in the table the form wrote.
		BodyStandard stored = new FamilyStore(form).findById(zhang);
		assertEquals(72.0f, stored.getWeight(), 0);
		assertEquals(175, stored.getHeight().intValue());
		assertEquals(1, stored.getGender());
		assertEquals("13900001111", stored.getPhone());
	}
}
