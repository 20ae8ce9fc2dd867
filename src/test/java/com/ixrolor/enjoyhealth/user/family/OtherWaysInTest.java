/*
 * Checks the member form when it is opened by entry extras rather than from the list. After
 * sign-up it prefills from the account, checks the phone and starts the home screen. From a scale
 * reading it adds a member and starts the result screen with that reading. With isUpdateUserInfo
 * or isAddBody it completes waist and hip for an existing member through SetFamily; the first then
 * goes on to the result and the second starts nothing. The helpers fill the birthday through the
 * date picker and the measurements through FamilyAccount.turnWheel, and a setup step sets the
 * clock to real time.
 */
package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.Background;

import static com.ixrolor.enjoyhealth.user.family.FamilyAccount.syncHere;
import static com.ixrolor.enjoyhealth.user.family.FamilyAccount.turnWheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;
import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The member form reached after sign-up, from a scale reading, before a result, and from add-record. */
@RunWith(RobolectricTestRunner.class)
public class OtherWaysInTest {

	@Rule
	public final StandInServer standIn = new StandInServer();

	/** 70.0 kg and 500 ohm as the scale sends them. */
	static final int[] READING = { 206, 2, 188, 19, 136, 0, 0 };

	@Before
	public void theDatePickerReadsTheRealClock() {
		// The picker's upper limit comes from this clock, and the sign-up test compares that limit
		// with LocalDate.now(), which reads the real one.
		SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
	}

	static String text(AddUserActivity form, int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	static AddUserActivity open(Intent intent) {
		return Robolectric.buildActivity(AddUserActivity.class, intent).setup().get();
	}

	static void birthday(AddUserActivity form, int year, int month, int day) {
		form.findViewById(R.id.fragment_entity_fatbase_step_entry_birth).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month, so month 3 becomes 2. The positive button then
		// writes the date into the form.
		picker.getDatePicker().updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Completes a profile missing waist and hip, as the result and add-record ways in need. */
	static void waistAndHip(AddUserActivity form) {
		// From the starting values of 70 and 90, 10 items up gives 80 and 2 items gives 92, one
		// unit per item.
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_waist, 10);
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_hip, 2);
		assertEquals("80", text(form, R.id.fragment_entity_fatbase_step_entry_waist_value));
		assertEquals("92", text(form, R.id.fragment_entity_fatbase_step_entry_hip_value));
		form.findViewById(R.id.title_btn_right).performClick();
	}

	@Test
	public void afterSignUpTheFirstMemberIsAddedAndTheHomeScreenFollows() throws Exception {
		FamilyAccount account = new FamilyAccount(standIn.server);
		AddUserActivity form = open(new Intent().putExtra("isSetPWDFinish", true));
		EditText phone = form.findViewById(R.id.fragment_entity_step_entry_phone_input);
		// Sign-up prefills both the name and the phone with the account's phone number.
		assertEquals("13800138000", ((TextView) form.findViewById(R.id.fragment_entity_fatbase_step_entry_name_input)).getText().toString());
		assertEquals("13800138000", phone.getText().toString());

		// One item down gives the gender 1 that the request below carries.
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_gender, -1);
		// no birthday after this year
		form.findViewById(R.id.fragment_entity_fatbase_step_entry_birth).performClick();
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		// The picker clamps year 2999 to this year, its maximum.
		picker.updateDate(2999, 0, 1);
		assertEquals(LocalDate.now().getYear(), picker.getYear());
		// The dialog is closed without the positive button, so the clamped date is not taken into
		// the form.
		ShadowDialog.getLatestDialog().dismiss();
		birthday(form, 1988, 3, 2);
		// Weight 5 items up and height 12 items up become 65 and 172 in the request, so they start
		// from 60 and 160.
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_weight, 5);
		turnWheel(form, R.id.fragment_entity_step_entry_height, 12);
		// Zero-item turns leave waist and hip at 70 and 90, as the request below shows.
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_waist, 0);
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_hip, 0);
		// the phone is needed here, and must be one
		phone.setText("");
		form.findViewById(R.id.title_btn_right).performClick();
		// An empty phone gets its own toast.
		assertEquals(form.getString(R.string.more_user_management_add_tip_9), ShadowToast.getTextOfLatestToast());
		// Ten digits fails the phone check with a different toast, and neither attempt sends
		// anything to the server.
		phone.setText("1380013800");
		form.findViewById(R.id.title_btn_right).performClick();
		assertEquals(form.getString(R.string.user_register_phone_error), ShadowToast.getTextOfLatestToast());
		assertEquals(0, account.count("AddFamily"));

		phone.setText("13800138000");
		form.findViewById(R.id.title_btn_right).performClick();
		// Waits for the form to finish, since the save's AddFamily runs off the main thread.
		Background.runUntil(form::isFinishing);
		JSONObject info = new JSONObject(account.last("AddFamily").params.get("infoJson"));
		// sortedJson makes the key order fixed, so the whole body compares as one string. The
		// avatar is empty because no photo was chosen.
		assertEquals("{\"avatar\":\"\",\"birthday\":\"1988-03-02\",\"gender\":1,\"height\":172,\"hipline\":90,\"name\":\"13800138000\","
				+ "\"phone\":\"13800138000\",\"waistline\":70,\"weight\":65}", sortedJson(info));
		Intent home = shadowOf(form).getNextStartedActivity();
		assertEquals(RecordMainActivity.class.getName(), home.getComponent().getClassName());
		// This extra tells the home screen that sign-up has just finished.
		assertTrue(home.getBooleanExtra("isSetPWDFinishend", false));
	}

	@Test
	public void fromAScaleReadingTheNewMemberIsStoredAndTheReadingsResultFollows() throws Exception {
		FamilyAccount account = new FamilyAccount(standIn.server);
		// The reading goes in as the int array extra data, and it comes back decoded in the
		// result's PopBCBody.
		AddUserActivity form = open(new Intent().putExtra("isAddUserCreateRecord", true).putExtra("data", READING)
				.putExtra("whichEQ", 1).putExtra("firstAdd", true));
		((EditText) form.findViewById(R.id.fragment_entity_fatbase_step_entry_name_input)).setText("爸爸");
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_gender, -1);
		birthday(form, 1985, 6, 15);
		// Ten items and 15 items from 60 and 160 give 70 and 175. Height is then checked on the
		// stored row.
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_weight, 10);
		turnWheel(form, R.id.fragment_entity_step_entry_height, 15);
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_waist, 0);
		turnWheel(form, R.id.fragment_entity_fatbase_step_entry_hip, 5);
		form.findViewById(R.id.title_btn_right).performClick();
		Background.runUntil(() -> form.isFinishing() && account.count("Sync") == 1);

		// The account started empty, so the only family on the server is the one just added.
		int familyId = account.families().getJSONObject(0).getInt("id");
		BodyStandard stored = new FamilyStore(form).findById(familyId);
		assertEquals("爸爸", stored.getName());
		assertEquals("1985-06-15", stored.getBirthday());
		assertEquals(175, stored.getHeight().intValue());
		Intent result = shadowOf(form).getNextStartedActivity();
		assertEquals(BCResultActivity.class.getName(), result.getComponent().getClassName());
		BodyInfo reading = (BodyInfo) result.getSerializableExtra("PopBCBody");
		assertEquals(70.0f, reading.getWeight(), 0);
		assertEquals(500, reading.getResistance());
		// The reading is tied to the new member's family id.
		assertEquals(familyId, reading.getFamilyId());
	}

	@Test
	public void completingTheProfileBeforeAResultSavesItAndTheResultFollows() throws Exception {
		FamilyAccount account = new FamilyAccount(standIn.server);
		// Waist and hip of 0 leave the profile incomplete, which is what the form completes here.
		int familyId = account.add("爸爸", 1, "1985-06-15", 175, 70f, 0, 0);
		// The form loads the member by id from the local table, so the sync must store it first.
		syncHere();
		// isUpdateUserInfo, together with resistance and num, carries a reading that the result
		// screen receives once the profile is saved.
		AddUserActivity form = open(new Intent().putExtra("isAdd", false).putExtra("id", familyId)
				.putExtra("isUpdateUserInfo", true).putExtra("resistance", 500).putExtra("num", 70.5f).putExtra("whichEQ", 1));
		waistAndHip(form);
		Background.runUntil(() -> form.isFinishing() && account.count("Sync") == 1);

		JSONObject sent = new JSONObject(account.last("SetFamily").params.get("infoJson"));
		assertEquals(80, sent.getInt("waistline"));
		assertEquals(92, sent.getInt("hipline"));
		assertEquals(92, new FamilyStore(form).findById(familyId).getHipline());
		Intent result = shadowOf(form).getNextStartedActivity();
		assertEquals(BCResultActivity.class.getName(), result.getComponent().getClassName());
		BodyInfo reading = (BodyInfo) result.getSerializableExtra("PopBCBody");
		// The weight on the result comes from num, 70.5, not from the stored 70.
		assertEquals(70.5f, reading.getWeight(), 0);
		assertEquals(500, reading.getResistance());
	}

	@Test
	public void fromAddRecordTheProfileIsSavedAndTheScreenReturnsThere() throws Exception {
		FamilyAccount account = new FamilyAccount(standIn.server);
		int familyId = account.add("爸爸", 1, "1985-06-15", 175, 70f, 0, 0);
		syncHere();
		// With isAddBody and isFinishAllInfo the form saves and finishes back to its caller.
		AddUserActivity form = open(new Intent().putExtra("isAdd", false).putExtra("isAddBody", true)
				.putExtra("id", familyId).putExtra("isFinishAllInfo", true));
		waistAndHip(form);
		Background.runUntil(() -> form.isFinishing() && account.count("Sync") == 1);

		assertEquals(String.valueOf(familyId), account.last("SetFamily").params.get("familyId"));
		BodyStandard stored = new FamilyStore(form).findById(familyId);
		assertEquals(80, stored.getWaistline());
		assertEquals(92, stored.getHipline());
		// No activity is started, so finishing returns to the screen that opened the form.
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	/**
	 * Copying the keys into a TreeMap makes toString list them alphabetically. The values are kept
	 * as the JSONObject returned them, so numbers print as they were stored.
	 */
	static String sortedJson(JSONObject json) throws Exception {
		TreeMap<String, Object> sorted = new TreeMap<String, Object>();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			sorted.put(key, json.get(key));
		}
		return new JSONObject(sorted).toString();
	}
}
