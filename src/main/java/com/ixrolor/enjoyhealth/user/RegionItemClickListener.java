/*
 * Returns the tapped region name to the caller. The name goes in a Bundle under "Region", and the
 * Bundle goes into the activity's own intent under "Key", with result code 20.
 */
package com.ixrolor.enjoyhealth.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.util.ContactItem;

final class RegionItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final UserRegionActivity activity;

    RegionItemClickListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String region = ((ContactItem) activity.adapter.getItem(position)).getName();
        Intent intent = activity.getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("Region", region);
        intent.putExtra("Key", bundle);
        activity.setResult(20, intent);
        activity.finish();
        // The transition override follows finish, so inleft/outright plays as the picker closes.
        activity.overridePendingTransition(R.anim.inleft, R.anim.outright);
    }
}
