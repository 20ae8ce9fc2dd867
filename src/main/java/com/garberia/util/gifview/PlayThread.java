/*
 * Background thread that plays a GifView's frames. While view.playing is true it pulls frames from
 * view.frameSource, sets view.currentFrame, posts a redraw, then sleeps for the frame's delay. A
 * source with exactly one frame is shown once, freed, and the thread ends. It polls every 50 ms
 * while paused or when no frame is ready, and it ends when the view has no handler.
 */
package com.garberia.util.gifview;

import android.graphics.BitmapFactory;
import android.os.SystemClock;

final class PlayThread extends Thread
{

    final GifView view;

    PlayThread(GifView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        if (view.frameSource != null) {
            while (view.playing) {

                // The frame count is checked on every pass, not only once at the start.
                if (view.frameSource.getFrameCount() == 1) {
                    Frame frame = view.frameSource.nextFrame();
                    view.currentFrame = frame.bitmap;
                    view.frameSource.free();
                    view.requestRedraw();
                    return;
                }

                if (!view.paused) {
                    Frame frame = view.frameSource.nextFrame();

                    if (frame != null) {
                        // A stored bitmap is used first; otherwise the path is decoded on this
                        // thread, and with neither the previous frame is simply shown again.
                        if (null != frame.bitmap) {
                            view.currentFrame = frame.bitmap;
                        }
                        else if (null != frame.path) {
                            view.currentFrame = BitmapFactory.decodeFile(frame.path);
                        }

                        long delay = frame.delay;

                        // A missing handler ends the thread, since there would be no way to
                        // redraw.
                        if (view.handler != null) {
                            view.requestRedraw();
                            SystemClock.sleep(delay);
                        }
                        else {
                            return;
                        }
                    }
                    else {
                        // No frame was ready, so it waits briefly and asks again.
                        SystemClock.sleep(50);
                    }

                }
                else {
                    SystemClock.sleep(50);
                }
            }

        }

    }

}
