/*
 * Application information screen that shows the string returned by getAppVersion. onCreate sets
 * the layout and adds the title and a close button. It then finds the text view in initViews and
 * fills it in initData; initViews must come first or tvInfo is still null.
 */
package com.ixrolor.enjoyhealth.setting;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.garberia.util.ViewHelper;

public class SettingInfoActivity extends MyActivity {
    private TextView tvInfo;

    @Override
    protected final void initViews() {
        super.initViews();
        tvInfo = (TextView) findViewById(R.id.tv_info);
    }

    @Override
    protected final void initData() {
        super.initData();
        tvInfo.setText(getAppVersion());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_information_main);
        ViewHelper.showTextResource(activity, R.string.setting_info);
        ViewHelper.showImageButton(this, R.drawable.ic_close).setOnClickListener(
                new SettingInfoCloseListener(this));
        initViews();
        initData();
        // Keeps the soft keyboard hidden whenever this window is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
