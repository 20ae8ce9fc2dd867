/*
 * Downloads one avatar URL and reports the outcome to the activity's message handler. On success
 * it sends 910, which makes RecordMainHandler read the avatar from the thumbnail cache into the
 * image view. On failure it calls MessageUtil.send with 1. A null URL sends nothing.
 */
package com.ixrolor.enjoyhealth.record;

import android.util.Log;

import com.ixrolor.enjoyhealth.util.photo.ImageDownloader;
import com.garberia.util.message.MessageUtil;

/**
 * Downloads an avatar image and reports the result to the activity's handler.
 */
final class AvatarLoader implements Runnable {
    private final String avatarUrl;
    final RecordMainActivity activity;

    AvatarLoader(final RecordMainActivity activity, final String avatarUrl) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final void run() {
        if (avatarUrl != null) {
            if (ImageDownloader.loadBitmap(avatarUrl) != null) {
                Log.d("test", "loadAva::下载成功::");
                activity.messageHandler.sendEmptyMessage(910);
            } else {
                MessageUtil.send(activity.messageHandler, 1);
            }
        }
    }
}
