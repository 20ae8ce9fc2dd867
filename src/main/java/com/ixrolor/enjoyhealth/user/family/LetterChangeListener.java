/*
 * Scrolls to the first member whose initial is the touched side-bar letter; -1 means no match, and
 * adding 1 turns the adapter index into a list position.
 */
package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.user.myview.StringCallback;

final class LetterChangeListener implements StringCallback {

	final FamilyMainActivity activity;

	LetterChangeListener(FamilyMainActivity familymain) {
		super();
		activity = familymain;
	}

	@Override
	public void onResult(String s) {
	// 该字母首次出现的位置
		int position = activity.adapter.findPositionByInitial(s.charAt(0));
		if (position != -1) {
			activity.myList.setSelection(position+1);
		}
	}
}
