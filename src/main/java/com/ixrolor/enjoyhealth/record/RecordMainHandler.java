/*
 * Handles messages posted by background work on the activity's behalf. Message 0 saves an optional
 * family id, reloads all families from the local store, and then either finishes setup after a
 * password was just set or only redraws the charts. Messages 900 to 904 switch the sync progress
 * bar and status text. Message 910 shows the current member's avatar once AvatarLoader has
 * downloaded it.
 */
package com.ixrolor.enjoyhealth.record;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.photo.ImageDownloader;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.dialog.LoadingManager;

/**
 * Handles the messages of RecordMainActivity
 */
final class RecordMainHandler extends Handler {
    final RecordMainActivity activity;

    RecordMainHandler(final RecordMainActivity activity) {
        this.activity = activity;
    }

    /**
     * This overrides dispatchMessage rather than handleMessage, so Runnables posted to this
     * handler are not run; only msg.what is examined, and unlisted codes are ignored.
     */
    @Override
    public final void dispatchMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                // msg.obj, when present, must be an Integer family id; any other type throws
                // ClassCastException.
                if (msg.obj != null) {
                    PrefsStore.saveFamilyId(activity.activity, (Integer) msg.obj);
                }
                final FamilyStore familyStore = new FamilyStore(activity.activity);
                activity.families = familyStore.loadAll();
                // When passwordJustSet is true, the login state is reread from prefs and the
                // loading dialog is dismissed before the extras and data are reinitialised in that
                // order. Otherwise only the charts are refreshed from the reloaded families.
                if (activity.passwordJustSet) {
                    activity.loggedIn = PrefsStore.isLoggedIn(activity.context);
                    LoadingManager.dismissLoading();
                    activity.readAnimExtra();
                    activity.initData();
                } else {
                    activity.refreshCharts();
                }
                break;
            case 900:// 同步
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.syncStatusText.setText(activity.getString(R.string.record_syncactivity_sync_start));
                break;
            case 901:// 同步成功
                activity.progressBar.setVisibility(View.GONE);
                activity.syncStatusText.setText(activity.getString(R.string.record_syncactivity_sync_finish));
                break;
            case 902:// 同步失败
                activity.progressBar.setVisibility(View.GONE);
                activity.syncStatusText.setText(activity.getString(R.string.record_syncactivity_sync_fail));
                break;
            // Like 900, this keeps the progress bar visible, but with different status text.
            case 904:// 有数据同步中
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.syncStatusText.setText(activity.getString(R.string.record_syncactivity_sync_have));
                break;
            case 910:
                // This reads the avatar only from the thumbnail cache, so it depends on the
                // download having stored it; a null bitmap yields a drawable that shows nothing.
                final Bitmap avaBitmap = ThumbnailCache.loadBitmap(activity.context, ImageDownloader.getFileName(activity.currentMember.getAvatar()));
                activity.avatarImage.setImageDrawable(new BitmapDrawable(activity.getResources(), avaBitmap));
                break;
        }
    }
}
