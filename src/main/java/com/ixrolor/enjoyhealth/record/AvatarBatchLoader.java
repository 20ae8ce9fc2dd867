/*
 * Runs through a list of BodyStandard entries and checks the local thumbnail cache for each usable
 * avatar address. It downloads an avatar only when no cached bitmap is found.
 */
package com.ixrolor.enjoyhealth.record;

import android.graphics.Bitmap;

import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.photo.ImageDownloader;
import com.garberia.util.entity.body.BodyStandard;

import java.util.List;

/**
 * Downloads the avatars that are not stored locally yet.
 */
final class AvatarBatchLoader implements Runnable {
    final RecordMainActivity activity;
    /**
     * Raw list: each element is cast to BodyStandard, so any other element type throws
     * ClassCastException.
     */
    private final List avatars;

    AvatarBatchLoader(final RecordMainActivity activity, final List avatars) {
        this.activity = activity;
        this.avatars = avatars;
    }

    @Override
    public final void run() {
        // A null list does nothing; an empty list loops zero times.
        if (avatars != null) {
            for (int i = 0; i < avatars.size(); i++) {
                // Skips avatars that are the text "null", empty or only whitespace. getAvatar()
                // must not return null, because equals is called on it directly.
                if (!((BodyStandard) avatars.get(i)).getAvatar().equals("null")
                        && !((BodyStandard) avatars.get(i)).getAvatar().equals("")
                        && ((BodyStandard) avatars.get(i)).getAvatar().trim().length() > 0) {
                    final Bitmap avaBitmap = ThumbnailCache.loadBitmap(activity.context, ImageDownloader.getFileName(((BodyStandard) avatars
                            .get(i)).getAvatar()));
                    // The cache is keyed by the file name derived from the URL, so an avatar
                    // already cached costs no network call. The download's return value is not
                    // used here.
                    if (avaBitmap == null) {
                        ImageDownloader.loadBitmap(((BodyStandard) avatars.get(i)).getAvatar());
                    }
                }
            }
        }
    }
}
