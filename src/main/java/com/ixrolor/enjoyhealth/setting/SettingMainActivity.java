/*
 * Settings menu, with each row routed through onClick. Rows that need an account open their screen
 * when PrefsStore reports a login; otherwise they record the target class on app and open the
 * login screen. Logging out goes from showLogoutDialog to LogoutConfirmListener to logout, which
 * starts LogoutRequest on a worker thread; messages reach SettingMainHandler through the handler
 * field. onResume refreshes the rows from the stored login state, and finish always starts
 * RecordMainActivity.
 */
package com.ixrolor.enjoyhealth.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.RecordMainActivity;
import com.ixrolor.enjoyhealth.record.multisclalerecord.result.MoreUserGuideActivity;
import com.ixrolor.enjoyhealth.user.UserLoginActivity;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.family.FamilyMainActivity;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.ThreadUtil;
import com.garberia.util.ViewHelper;
import com.garberia.util.dialog.DialogBuilder;
import com.umeng.analytics.MobclickAgent;

public class SettingMainActivity extends MyActivity implements View.OnClickListener {
    private ImageView ivAvatar;
    private LinearLayout llAvatar;
    private LinearLayout llLogin;
    private LinearLayout llPwd;
    private LinearLayout llInfo;
    private LinearLayout llRate;
    private LinearLayout llLogOut;
    private TextView tvUsername;
    private TextView tvLogout;
    private ImageView ivLogin;
    private LinearLayout llAccount;
    private LinearLayout llFamilyManager;
    /**
     * Always true here; passed to FamilyMainActivity as the "isFamilyManager" extra.
     */
    private boolean isFamilyManager = true;
    private LinearLayout llUserGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_main);
        ViewHelper.showTextResource(activity, R.string.setting);
        ViewHelper.showImageButton(activity, R.drawable.ic_close).setOnClickListener(
                new SettingMainCloseListener(this));
        initViews();
        // handler is assigned last. logout and postMessage need it, and click handlers cannot run
        // before onCreate returns.
        handler = new SettingMainHandler(this);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        tvUsername = (TextView) findViewById(R.id.tv_username);
        ivLogin = (ImageView) findViewById(R.id.arrow_image);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        llAvatar = (LinearLayout) findViewById(R.id.rl_avatar_layout);
        llLogin = (LinearLayout) findViewById(R.id.rl_login_layout);
        tvLogout = (TextView) findViewById(R.id.tv_logout);
        llPwd = (LinearLayout) findViewById(R.id.rl_pwd_layout);
        llFamilyManager = (LinearLayout) findViewById(R.id.rl_family_manager);
        llInfo = (LinearLayout) findViewById(R.id.rl_info_layout);
        llRate = (LinearLayout) findViewById(R.id.rl_rate_layout);
        llLogOut = (LinearLayout) findViewById(R.id.rl_out_layout);
        llUserGuide = (LinearLayout) findViewById(R.id.rl_user_guide);

        // llLogOut gets no listener; logout is reached through tvLogout or the login row.
        llLogin.setOnClickListener(this);
        llPwd.setOnClickListener(this);
        llInfo.setOnClickListener(this);
        llRate.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        llFamilyManager.setOnClickListener(this);
        llUserGuide.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        // onCreate does not call this. onResume runs after every onCreate and each time the screen
        // comes back, for example from the login screen, so the rows always match the stored
        // login.
        try {
            if (PrefsStore.isLoggedIn(context)) {
                final String userName = PrefsStore.getUserName(context);
                app.setUserName(userName);
                tvUsername.setText(userName);
                // INVISIBLE keeps the avatar's space in the layout while the avatar row and the
                // logout row appear.
                ivAvatar.setVisibility(View.INVISIBLE);
                llAvatar.setVisibility(View.VISIBLE);
                llLogOut.setVisibility(View.VISIBLE);
            } else {
                tvUsername.setText(R.string.login);
                ivAvatar.setVisibility(View.VISIBLE);
                llAvatar.setVisibility(View.GONE);
                llLogOut.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps what and obj in a Message for handler, so callers on any thread can reach the
     * handler's thread.
     */
    public final void postMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    public final void logout() {
        try {
            // Message 2009 is queued before the worker thread exists, so it reaches handler ahead
            // of anything that thread posts to it.
            handler.sendEmptyMessage(2009);
            ThreadUtil.startThread(new LogoutRequest(this));
        } catch (Exception e) {
            e.printStackTrace();
            // If starting fails, message 2 carries the exception text prefixed with "null", e.g.
            // "nulljava.lang.IllegalStateException".
            postMessage(2, "null" + e.toString());
        }
    }

    /**
     * Cancel only dismisses. OK logs out only when a network is available.
     */
    private void showLogoutDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.user_status_logout_warning);
        builder.setNegativeButton(R.string.cancel, new DialogDismissListener(this));
        builder.setPositiveButton(R.string.ok, new LogoutConfirmListener(this));
        builder.create().show();
    }

    /**
     * Resets stored account data to a logged-out state. Identifiers go to null or -1, the password
     * and the two date keys go to null, and the time keys go to fixed starting values. Then all
     * FamilyStore rows are deleted, cached thumbnails are recycled and app is reset.
     */
    public final void clearUserData() {
        PrefsStore.saveUserName(this, null);
        PrefsStore.saveMemberId(this, -1);
        PrefsStore.saveClientKey(this, null);

        // Each direct edit is committed separately with commit, which writes synchronously, so
        // each key is saved before the next line runs.
        getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                .putString("passWord", null).commit();
        PrefsStore.saveFamilyId(this, -1);

        getSharedPreferences("EnjoyHealt", MODE_PRIVATE)
                .edit()
                .putString("local_time", "1980-01-01 00:00:00")
                .commit();
        getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                .putString("time", "0").commit();
        getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                .putString("bpTime", "0").commit();
        PrefsStore.saveBodyTime(this, "0");
        getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                .putString("gluTime", "0").commit();
        getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                .putString("uaTime", "0").commit();
        getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                .putString("tchTime", "0").commit();

        getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                .putInt("ServiceTypeId", -1).commit();
        getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                .putString("EffectiveDate", null).commit();
        getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                .putString("ExpirationDate", null).commit();

        FamilyStore familyStore = new FamilyStore(this);
        familyStore.deleteAll();
        ThumbnailCache.recycleAll();

        // app.reset runs last, after the stored values and caches are cleared.
        app.reset();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_login_layout: // 单击“登录/注册”
                // The first time PrefsStore.isFirstClickToLogin is false, the "FristClickToLogin"
                // flag is written as true.
                if (!PrefsStore.isFirstClickToLogin(context)) {
                    context.getSharedPreferences("EnjoyHealt", MODE_PRIVATE).edit()
                            .putBoolean("FristClickToLogin", true)
                            .commit();
                }
                try {
                    // When already logged in, this row asks to log out instead of opening login.
                    if (PrefsStore.isLoggedIn(context)) {
                        showLogoutDialog();
                    } else {
                        openLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_pwd_layout: // 单击“修改密码”
                if (PrefsStore.isLoggedIn(context)) {
                    intent = new Intent(context, SettingPWDActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.nextscreen_enter, R.anim.firstscreen_exit);
                } else {
                    // The requested screen is recorded on app before the login screen opens.
                    app.setTargetClass(SettingPWDActivity.class);
                    openLogin();
                }
                break;
            case R.id.rl_family_manager: // 单击“家庭管理”
                if (PrefsStore.isLoggedIn(context)) {
                    intent = new Intent(context, FamilyMainActivity.class);
                    intent.putExtra("isFamilyManager", isFamilyManager);
                    startActivity(intent);
                    overridePendingTransition(R.anim.nextscreen_enter, R.anim.firstscreen_exit);
                } else {
                    app.setTargetClass(FamilyMainActivity.class);
                    openLogin();
                }

                break;
            case R.id.rl_info_layout: // 单击“应用信息”
                intent = new Intent(context, SettingInfoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.nextscreen_enter, R.anim.firstscreen_exit);

                break;
            case R.id.rl_rate_layout: // 单击“评分支持”
                // Opens the store listing for this app's package. If no app handles market: URIs,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, R.string.about_label_no_market, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.tv_logout: // 单击“退出登录”

                // Same dialog as the login row shows when logged in.
                showLogoutDialog();
                break;
            case R.id.rl_user_guide: // 单击用户指南
                // No "url" extra is passed, so MoreUserGuideActivity opens the guide page without
                // an anchor.
                intent = new Intent(SettingMainActivity.this, MoreUserGuideActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.nextscreen_enter, R.anim.firstscreen_exit);
                break;
            default:

                break;
        }
    }

    /**
     * Opens the login screen.
     */
    private void openLogin() {
        Intent intent = new Intent();
        intent.setClass(this, UserLoginActivity.class);
        // "anim" is passed as 2 to UserLoginActivity.
        intent.putExtra("anim", 2);
        startActivity(intent);
        overridePendingTransition(R.anim.nextscreen_enter, R.anim.firstscreen_exit);
    }

    @Override
    public void finish() {
        // After this activity finishes, RecordMainActivity is started with
        // FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing instance in the task.
        // So the close button, and any other path through finish, lands on the record screen.
        super.finish();
        Intent intent = new Intent(activity, RecordMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.lastscreen_enter, R.anim.testscreen_exit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // ivLogin shows only while PrefsStore.isFirstClickToLogin is false.
        if (!PrefsStore.isFirstClickToLogin(context)) {
            ivLogin.setVisibility(View.VISIBLE);
        } else {
            ivLogin.setVisibility(View.GONE);
        }
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }
}
