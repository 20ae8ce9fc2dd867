/*
 * Save button handler for AddBodyActivity. It checks that the member loaded by the activity has a
 * birthday, height, weight, waistline and hipline. If so, it builds a BodyInfo from those profile
 * values plus the weight and time chosen on screen, stores it through BodyRecordStore and moves on
 * to RecordMainActivity. Otherwise it sends the user to AddUserActivity.
 */
package com.ixrolor.enjoyhealth.record.add;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.user.family.adduser.AddUserActivity;
import com.ixrolor.enjoyhealth.user.util.AgeUtil;
import com.garberia.util.entity.body.BodyInfo;

final class SaveClickListener implements View.OnClickListener {
	final AddBodyActivity activity;

	SaveClickListener(AddBodyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Only save when the member profile is complete, otherwise ask to finish it first
		if (activity.member.getBirthday() != null && !activity.member.getBirthday().equals("")
				&& !activity.member.getBirthday().equals("null") && activity.member.getHeight() > 0
				&& activity.member.getWeight() > 0.0F && activity.member.getWaistline() > 0
				&& activity.member.getHipline() > 0) {
			BodyInfo bodyData = new BodyInfo();
			if (activity.member.getBirthday() != null && !activity.member.getBirthday().equals("null")
					&& !activity.member.getBirthday().equals("")) {
				// The outer condition already holds the same birthday checks, so here the age is
				// always computed from the birthday string through AgeUtil.
				int age = AgeUtil.calculateAge(activity.member.getBirthday());
				bodyData.setAge(age);
			}

			// Only the weight and the date come from this screen; family id, gender, height,
			// hipline and waistline are copied from the member profile.
			bodyData.setFamilyId(activity.member.getFamilyId());
			bodyData.setGender(activity.member.getGender());
			bodyData.setHeight(activity.member.getHeight());
			bodyData.setHipline(activity.member.getHipline());

			bodyData.setRecordDate(activity.timeText.getText().toString() + ":00");
			bodyData.setWaistline(activity.member.getWaistline());
			// weightText holds the picker's current value, for example 60.0 until a wheel moves,
			// and is parsed into the stored float weight.
			bodyData.setWeight(Float.valueOf(activity.weightText.getText().toString()).floatValue());

			new BodyRecordStore(activity.activity).saveRecord(bodyData);
			// Tab 2 is set on the app before RecordMainActivity starts, and finish then removes
			// this screen, so pressing back does not return to it.
			activity.app.setCurrentTab(2);

			Intent intent = new Intent(activity.context, RecordMainActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_right_out);
			activity.finish();
		} else {
			// Profile incomplete: nothing is saved, and AddUserActivity opens for this member's
			// id. This screen stays open, so onResume reloads member when the user comes back.
			Intent intent = new Intent(activity, AddUserActivity.class);
			intent.putExtra("isAdd", false);
			intent.putExtra("isAddBody", true);
			intent.putExtra("id", activity.member.getFamilyId());
			intent.putExtra("isFinishAllInfo", true);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_right_out);
		}
	}
}
