/*
 * Opens the service agreement page from the register screen on click, passing a title, a bundled
 * page path and anim 1 as extras.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.view.View;

import com.ixrolor.enjoyhealth.R;

final class AgreementOpenListener implements
		android.view.View.OnClickListener {

	final UserRegisterActivity activity;
	
	AgreementOpenListener(UserRegisterActivity userregisteractivity) {
		super();
		activity = userregisteractivity;
	}
	
	public final void onClick(View view) {

		Intent intent = new Intent(activity.context,UserRegServiceAgreementActivity.class);
		intent.putExtra("title", "服务协议");
		intent.putExtra("path", "web_agreement/IxrolorAgreement.htm");
		intent.putExtra("anim", 1);
		activity.startActivity(intent);
		// Set right after startActivity so the override applies to this transition.
		activity.overridePendingTransition(R.anim.animenter1,
				R.anim.animleave1);
	}

}
