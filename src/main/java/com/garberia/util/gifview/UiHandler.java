/*
 * Handler that ignores what a message contains and draws view.currentFrame, as coverView's
 * background when coverView is set and as the GifView's image otherwise. It runs on the thread
 * whose Looper it was bound to, so PlayThread can ask for redraws from the background.
 */
package com.garberia.util.gifview;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class UiHandler extends Handler
{

    final GifView view;

    UiHandler(GifView view)
    {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        try {
            if (view.coverView != null) {
                view.coverView.setBackgroundDrawable(new BitmapDrawable(view.currentFrame));
            }
            else {
                view.setImageBitmap(view.currentFrame);
                view.invalidate();
            }
        }
        catch (Exception e) {
            // Exceptions are only logged, so a failed redraw does not end message handling.
            Log.e("GifView", e.toString());
        }
    }

}
