/*
 * Walks the member list by index and, for each entry with a usable avatar string, calls
 * ImageDownloader.loadBitmap and then posts message 5556 carrying that index to the activity's
 * messageHandler. A null list does nothing.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.util.Log;

import com.ixrolor.enjoyhealth.util.photo.ImageDownloader;
import com.garberia.util.entity.body.BodyStandard;

import java.util.List;

/**
 * Downloads each family member's avatar, then tells the activity's messageHandler which list index was
 * handled.
 */
final class AvatarLoadTask implements Runnable {
     final FamilyMainActivity activity;
    private final List members;

    AvatarLoadTask(FamilyMainActivity activity, List members) {
        this.activity = activity;
        this.members = members;
    }

  public final void run()
  {
    if (members != null)
    {
      for (int i = 0; i < members.size(); i++)
      {
        // An avatar is skipped when it is the text "null", empty or only whitespace; a null avatar
        // would throw here.
        if ((!((BodyStandard)members.get(i)).getAvatar().equals("null")) && (!((BodyStandard)members.get(i)).getAvatar().equals("")) && (((BodyStandard)members.get(i)).getAvatar().toString().trim().length() > 0))
        {
          this.activity.app.getMemberId();
          if (ImageDownloader.loadBitmap(((BodyStandard)members.get(i)).getAvatar()) != null)
            Log.d("test", "loadAva::下载成功::" + i);
          // Posted even when loadBitmap returned null, so the receiver hears of every index tried.
          this.activity.messageHandler.obtainMessage(5556, Integer.valueOf(i)).sendToTarget();
        }
      }
    }
  }
}
