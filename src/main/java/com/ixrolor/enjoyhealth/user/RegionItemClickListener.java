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
    public final void onItemClick(AdapterView adapterview, View view, int i2, long l1) {
        // Returns the tapped region name to the caller in a Bundle under "Key", with result code
        // 20.
        String s = ((ContactItem) activity.adapter.getItem(i2)).getName();
        // The activity's own starting intent is reused as the result, so its original extras go
        // back too.
        Intent intent1 = activity.getIntent();
        Bundle bundle2 = new Bundle();
        bundle2.putString("Region", s);
        intent1.putExtra("Key", bundle2);
        activity.setResult(20, intent1);
        activity.finish();
        activity.overridePendingTransition(R.anim.inleft, R.anim.outright);
    }
}
