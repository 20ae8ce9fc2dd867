/*
 * An ImageView that plays frames taken from a GifDecoder. The decoder reports progress through
 * onStateChanged, and the current decodeMode decides whether to show each new frame at once, start
 * a PlayThread, or only redraw. Redraws are posted as empty messages to a UiHandler, which pushes
 * currentFrame onto this view or onto coverView. Fields without a private modifier are read and
 * written by PlayThread and UiHandler, partly from other threads.
 */
package com.garberia.util.gifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * 逐帧显示gif的ImageView
 */
public class GifView extends ImageView implements StateListener
{

    public GifView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        // FIT_XY stretches each frame to the view's bounds and does not keep its aspect ratio.
        setScaleType(ScaleType.FIT_XY);
    }

    GifDecoder frameSource = null;
    Bitmap currentFrame = null;
    /**
     * PlayThread loops while playing is true; while paused is true it idles in 50 ms sleeps.
     */
    boolean playing = true;
    boolean paused = false;
    /**
     * Used by SYNC_DECODER and COVER so that only one play thread is started; WAIT_FINISH does not
     * record the thread it starts here.
     */
    private PlayThread playbackThread = null;
    private Context context = null;
    private boolean stopped = false;
    /**
     * When set, frames are drawn as this view's background instead of as this GifView's image.
     */
    View coverView = null;
    /* 解码模式 */
    private DecodeMode decodeMode = DecodeMode.SYNC_DECODER;

    /**
     * A Handler created with no Looper argument is bound to the thread that builds the view.
     */
    Handler handler = new UiHandler(this);

    /**
     * The message has no content and the handler redraws whatever currentFrame holds, so callers
     * set currentFrame before calling this.
     */
    final void requestRedraw()
    {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            handler.sendMessage(msg);
        }
    }

    // state: 1 有新的帧可取, -1 解码结束
    @Override
    public final void onStateChanged(boolean isDecodeThread, int state)
    {
        // Only calls flagged as coming from the decode thread are handled; all others are ignored.
        if (isDecodeThread) {
            if (frameSource != null) {
                switch (decodeMode) {
                // Nothing is shown until decoding ends (-1); then more than one frame starts a new
                // play thread on each such call, and a single frame only triggers a redraw.
                case WAIT_FINISH:
                    if (state == -1) {

                        if (frameSource.getFrameCount() > 1) {
                            PlayThread playThread = new PlayThread(this);
                            playThread.start();
                        }
                        else {
                            requestRedraw();
                        }
                    }
                    break;
                // Frames are shown as they decode; a state other than 1 or -1 starts one play
                // thread, guarded by playbackThread.
                case SYNC_DECODER:
                    if (state == 1) {
                        currentFrame = frameSource.getImage();
                        requestRedraw();
                    }
                    else if (state == -1) {
                        requestRedraw();
                    }
                    else if (playbackThread == null) {
                        playbackThread = new PlayThread(this);
                        playbackThread.start();
                    }
                    break;
                // Frames are shown as they decode; once decoding ends, more than one frame starts
                // a single loop, and otherwise the view only redraws.
                case COVER:
                    if (state == 1) {
                        currentFrame = frameSource.getImage();
                        requestRedraw();
                    }
                    else if (state == -1) {
                        if (frameSource.getFrameCount() > 1) {
                            if (playbackThread == null) {
                                playbackThread = new PlayThread(this);
                                playbackThread.start();
                            }
                        }
                        else {
                            requestRedraw();
                        }
                    }
                    break;
                }
            }
            else {
                Log.e("gif", "parse error");
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        // Frees the decoder and returns null, so this view keeps no state of its own across a save
        // and restore.
        super.onSaveInstanceState();
        if (frameSource != null) {
            frameSource.free();
        }
        return null;
    }
}
