/*
 * Callback that receives decoder state; GifView treats 1 as a new frame being ready and -1 as
 * decoding having finished.
 */
package com.garberia.util.gifview;

/**
 * gif解码状态回调
 */
public interface StateListener
{

    void onStateChanged(boolean isDecodeThread, int state);

}
