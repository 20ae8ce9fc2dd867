/*
 * Item-click listener for the member popup. It looks up the clicked BodyStandard in
 * activity.userList, then either shows a blocking dialog when the member's init date is too
 * recent, or dismisses the popup, saves the member's family id through PrefsStore, decodes weight
 * and resistance from data and passes them to activity.showMeasureResult. mode and data are fixed
 * at construction, so one listener serves one reading.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.date.DateDiffUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.body.BodyStandard;
import com.garberia.util.message.MessageUtil;

/**
 * Handles picking a family member from the user list for the device reading held in data.
 */
final class MemberItemClickListener implements AdapterView.OnItemClickListener {

	final PopActivity activity;
	private final int mode;
	/**
	 * Raw reading bytes as ints; mode 1 reads indexes 1 to 4, so it needs at least five entries.
	 */
	private final int[] data;

	MemberItemClickListener(PopActivity activity, int mode, int[] data) {
		this.activity = activity;
		this.mode = mode;
		this.data = data;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// Any failure, such as a position outside userList, is only printed.
		try {
			BodyStandard family = activity.userList.get(position);
			// Measuring is blocked within 7 days of a member's init date. A null, "null" or empty
			// date skips this check.
			DateDiffUtil dateDiffUtil=new DateDiffUtil();
			// 验证是否过初始化时间，或者报告是否为空
			if (dateDiffUtil.getDays(family.getInitDate()) < 7 && family.getInitDate() != null && !family.getInitDate().equals("null") && !family.getInitDate().equals("")) {
				// Reached, for example, when getDays gives 3 for a set date; 7 or more goes to the
				// else branch.
				DialogBuilder builder = new DialogBuilder(activity);
				builder.setTitle(activity.getString(R.string.str_forbid_measurement_hint));
				builder.setNegativeButton(activity.getString(R.string.str_ok), new ConfirmDialogClickListener(this));
				// Kept in activity.dialog rather than only shown.
				activity.dialog = builder.create();
				activity.dialog.show();
			} else {
				activity.userPopup.dismiss();
				// Saved before the mode check, so the family id is stored even for an unsupported
				// mode.
				PrefsStore.saveFamilyId(activity.context,activity.userList.get(position).getFamilyId()); 
				// Only mode 1 is handled. Other modes show an unsupported-device message.
				switch (mode) {
				case 1:
					// Bytes 1-2 and 3-4 are big-endian 16-bit values in tenths. For example,
					// data[1]=2 and data[2]=188 give 700/10 = 70.0. Resistance uses integer
					// division, so its tenth is dropped.
					float weight= (float)(data[1]*256+data[2])/10;
					// For example, data[3]=1 and data[4]=245 give 501/10 = 50.
					int resistance=(data[3]*256+data[4])/10;
					Log.e("test","weight::"+weight+"resistance::"+resistance);
					
					// The chosen member is set on the activity before showMeasureResult is called.
					activity.family=activity.userList.get(position);
					activity.showMeasureResult(resistance, weight, mode);
					break;
				default:
				    activity.userPopup.dismiss();
				    MessageUtil.show(activity.context, "This device is Not supported");
					break;
				}
					

			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
}
