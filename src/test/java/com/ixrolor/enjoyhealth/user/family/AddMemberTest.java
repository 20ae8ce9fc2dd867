/*
 * Drives the whole add-member flow under Robolectric. The member list opens the form, and the form
 * rejects a bad name, asks before leaving, and takes a gallery photo through a crop before saving.
 * The test then checks four results: the AddFamily and UploadPhoto requests the server recorded,
 * the row stored locally, the follow-up Sync, and the new name in the list once the list activity
 * resumes. Background.runUntil waits on request counts or stored rows wherever work runs off the
 * main thread, so no step reads data before the step that writes it has finished.
 */
package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.util.net.StandInServer;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding a member from the member list: name, photo from the gallery cropped, save, back to the list. */
@RunWith(RobolectricTestRunner.class)
public class AddMemberTest {

	/**
	 * JUnit builds a new test instance for each test method, so every test gets its own server,
	 * with its own recorded requests for the counts below.
	 */
	@Rule
	public final StandInServer standIn = new StandInServer();

	@Test
	public void aNamedMemberWithAPhotoIsSavedOnTheServerAndHereAndTheListShowsIt() throws Exception {
		FamilyAccount account = new FamilyAccount(standIn.server);
		// Marks external storage as mounted before any activity starts, so code that checks the
		// storage state sees it available for the photo steps.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<FamilyMainActivity> members = Robolectric.buildActivity(FamilyMainActivity.class,
				new Intent().putExtra("isFamilyManager", true)).setup();
		// The list screen's first load must be done before the add button is pressed, so it cannot
		// overlap the form's requests.
		Background.runUntil(() -> account.count("GetFamiliesByMemberId") == 1);
		members.get().findViewById(R.id.title_ib_right).performClick();
		// The list is paused while the form is on top and resumed at the end, so the resume path
		// is what shows the new member.
		members.pause();
		AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class,
				shadowOf(members.get()).getNextStartedActivity()).setup().get();
		TextView save = add.findViewById(R.id.title_btn_right);
		// On a fresh form, before any name is typed, Save is disabled.
		assertFalse(save.isEnabled());

		EditText name = add.findViewById(R.id.modification_data_email);
		// A name with punctuation only gets a toast. Only one AddFamily is ever recorded, so the
		// plain name typed next is the one that is sent.
		name.setText("李娜!");
		save.performClick();
		assertEquals(add.getString(R.string.more_user_management_add_tip_8), ShadowToast.getTextOfLatestToast());
		name.setText("李娜");
		// leaving with the name typed asks first; cancel stays
		add.findViewById(R.id.title_ib_left).performClick();
		Dialog leave = ShadowDialog.getLatestDialog();
		assertEquals(add.getString(R.string.add_user_cancel_edit), ((TextView) leave.findViewById(R.id.message)).getText().toString());
		leave.findViewById(R.id.negativeButton).performClick();
		// The negative button only closes the dialog, and the form must stay open for the photo
		// step that follows.
		assertFalse(add.isFinishing());

		// a photo from the gallery, cropped
		File picked = new File(add.getCacheDir(), "picked.jpg");
		FileOutputStream out = new FileOutputStream(picked);
		// These bytes only make the file exist at the Uri the gallery result hands back. The crop
		// intent is checked by that Uri alone.
		out.write(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0 });
		out.close();
		add.findViewById(R.id.modification_data_head).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.photo_select_dialog_local_photo).performClick();
		Intent gallery = shadowOf(add).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// Returning the gallery result makes the form start a crop on the same Uri, which the next
		// two lines check.
		shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = shadowOf(add).getNextStartedActivity();
		assertEquals(Uri.fromFile(picked), crop.getData());
		// The crop result carries a 200 by 200 bitmap in the data extra. Because of it, one
		// UploadPhoto is expected after save.
		shadowOf(add).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

		save.performClick();
		Background.runUntil(() -> account.count("AddFamily") == 1);
		// The account starts with no members, so the only family the server holds is the one just
		// added.
		int familyId = account.families().getJSONObject(0).getInt("id");
		FamilyStore store = new FamilyStore(add);
		// The form stores the row after AddFamily returns, off the main thread, so this waits on
		// the id the server assigned.
		Background.runUntil(() -> store.findById(familyId) != null);
		assertEquals(1, account.count("UploadPhoto"));
		JSONObject info = new JSONObject(account.last("AddFamily").params.get("infoJson"));
		assertEquals("李娜", info.getString("name"));
		// The avatar sent in infoJson is named from the account's member id with an _1.jpg suffix.
		assertEquals(account.memberId + "_1.jpg", info.getString("avatar"));
		// stored by the form itself (the sync that follows stores no account id)
		assertEquals(account.memberId, store.findById(familyId).getMemberId());
		// then the sync, and back to the list
		Background.runUntil(() -> add.isFinishing() && account.count("Sync") == 1);

		members.resume();
		ListView list = members.get().findViewById(R.id.listview);
		// Draining the main looper lets the resumed list rebuild its rows. Child 0 is the list
		// header, so the new member is child 1.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("李娜", ((TextView) list.getChildAt(1).findViewById(R.id.text_member_name)).getText().toString());
	}
}
