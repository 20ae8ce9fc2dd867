/*
 * Handles a tap on a member row in one of three modes set on FamilyMainActivity: choosing the
 * current family member, editing in manager mode, or selecting a member and going on to the app's
 * target screen. List positions run one ahead of indexes in activity.members, so each lookup uses
 * position - 1. Taps are ignored while memberDialog is showing.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.ixrolor.enjoyhealth.user.util.AgeUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.body.BodyStandard;
import com.garberia.util.message.MessageUtil;

final class ItemClickListener implements AdapterView.OnItemClickListener {

	final FamilyMainActivity activity;

	ItemClickListener(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (activity.memberDialog != null && activity.memberDialog.isShowing()) {
			return;
		}
		System.out.println("isFamilyManager.." + activity.isFamilyManager);
		System.out.println("isChoseFamily.." + activity.isChoosingFamily);

		// Choosing mode: tapping the member already saved as current shows a message and stays;
		// any other member becomes the current family in the app and preferences, is checked, and
		// the screen closes.
		if (activity.isChoosingFamily) {
			ImageView imageView = (ImageView) view
					.findViewById(R.id.check_member);
			Log.d("test", "选择家庭成员=============================");
			if (activity.members != null) {
				activity.selectedMember = (BodyStandard) activity.members
						.get(position - 1);
				Log.v("test::2-1", activity.selectedMember.toString());
			}
			int familyId = PrefsStore.getFamilyId(activity.context);
			if (familyId == activity.selectedMember.getFamilyId()) {
				MessageUtil.show(activity.context, R.string.respecthealth);
			} else {
				activity.app.setFamily(activity.selectedMember);
				PrefsStore.saveFamilyId(activity.context,
						activity.selectedMember.getFamilyId());
				activity.adapter.notifyDataSetChanged();
				imageView.setBackgroundResource(R.drawable.family_check);
				Log.v("test::2-2", activity.selectedMember.toString());
				activity.finish();
				activity.overridePendingTransition(
						R.anim.in_lefttoright,
						R.anim.out_lefttoright);
			}
		} else if (activity.isFamilyManager) {
			// Manager mode: the edit screen opens only for members with no birthday or aged 7 or
			// more; younger members get an error dialog.
			if (position - 1 < activity.members.size()) {
				Log.v("test::1-1", String.valueOf(position - 1));
				Boolean isBirthdayEmpty = ((BodyStandard) activity.members
						.get(position - 1)).getBirthday() == null
						|| ((BodyStandard) activity.members
								.get(position - 1)).getBirthday().equals("");
				// Tested only when the birthday is non-null, so equals is never called on null;
				// the text "null" is what insertMember stores for a missing birthday.
				Boolean isBirthdayNull = !isBirthdayEmpty
						&& ((BodyStandard) activity.members
								.get(position - 1)).getBirthday().equals("null");
				// 当生日为空时，修改资料
				if (isBirthdayEmpty | isBirthdayNull) {
					Intent intent = new Intent(activity.context,
							AddUserActivity.class);
					intent.putExtra("isAdd", false);
					intent.putExtra("id",
							((BodyStandard) activity.members
									.get(position - 1))
									.getFamilyId());
					intent.putExtra("position", position - 1);
					// 2. start activity
					activity.startActivity(intent);

					// 3. Set animation
					activity.overridePendingTransition(
							R.anim.in_righttoleft,
							R.anim.out_righttoleft);
				} else {
					// For example, a birthday giving age 6 leads to the error dialog, while age 7
					// opens the edit screen.
					int memberAge = AgeUtil
							.calculateAge(((BodyStandard) activity.members
									.get(position - 1))
									.getBirthday());
					// 年龄达到7岁时才可以修改
					if (memberAge >= 7) {
						Intent intent = new Intent(activity.context,
								AddUserActivity.class);
						intent.putExtra("isAdd", false);
						intent.putExtra("id",
								((BodyStandard) activity.members
										.get(position - 1))
										.getFamilyId());
						intent.putExtra("position", position - 1);
						// 2. start activity
						activity.startActivity(intent);

						// 3. Set animation
						activity.overridePendingTransition(
								R.anim.in_righttoleft,
								R.anim.out_righttoleft);
					} else {
						DialogBuilder builder = new DialogBuilder(activity);
						builder
								.setTitle(activity.getString(R.string.edit_member_set_error));
						builder
								.setNegativeButton(activity.getString(R.string.ok),
										new OkDialogListener(activity));
						activity.memberDialog = builder.create();
						activity.memberDialog.show();
					}
				}
			}

		} else {
			// Default mode: the tapped member becomes the current family, then the screen either
			// just closes or starts the app's target class.
			Log.d("test", "选择家庭成员=============================");
			if (activity.members != null) {
				activity.selectedMember = (BodyStandard) activity.members
						.get(position - 1);
				Log.v("test::2-1", activity.selectedMember.toString());
			}

			if (activity.selectedMember != null) {
				activity.app.setFamily(activity.selectedMember);
				PrefsStore.saveFamilyId(activity.context,
						activity.selectedMember.getFamilyId());
				Log.v("test::2-2", activity.selectedMember.toString());
			}
			if (activity.app.getTargetClass() == null) {
				activity.finish();
			} else {
				Log.v("test::2-3", activity.selectedMember.toString());
				// The current animType goes out as the anim extra before animType is set to 1.
				int type = activity.animType;

				Intent intent = new Intent(activity.context,
						activity.app.getTargetClass());
				intent.putExtra("anim", type);
				activity.animType = 1;
				activity.startActivity(intent);
				activity.finish();
			}
			// Clearing the target here means a later pick with no new target only closes the
			// screen.
			activity.app.setTargetClass(null);
		}
	}
}
