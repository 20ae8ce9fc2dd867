/*
 * Walks gif frames kept as a singly linked list from first, wrapping at the end, and frees their
 * bitmaps. getImage reads whichever frame nextFrame last moved to; after free both return null.
 */
package com.garberia.util.gifview;

import android.graphics.Bitmap;

/**
 * The decoded frames of a gif, linked through Frame.next; playing walks them in a loop.
 */
public class GifDecoder
{

    private Frame first = null;

    private Frame current = null;

    private int frameCount = 0;

    public int getFrameCount()
    {
        return frameCount;
    }

    /**
     * The bitmap of the current frame, or null before the first frame.
     */
    public Bitmap getImage()
    {
        return current != null ? current.bitmap : null;
    }

    /**
     * Moves to the next frame, back to the first after the last; null while there is none.
     */
    public Frame nextFrame()
    {
        // With frames A, B and C, successive calls return A, B, C, A; a null current, at the start
        // or after free, starts again at first.
        if (current == null || current.next == null) {
            current = first;
        }
        else {
            current = current.next;
        }
        return current;
    }

    public void free()
    {
        for (Frame frame = first; frame != null; frame = frame.next) {
            // The isRecycled check skips a bitmap that is already recycled or shared by two
            // frames.
            if (frame.bitmap != null && !frame.bitmap.isRecycled()) {
                frame.bitmap.recycle();
            }
        }
        first = null;
        current = null;
        frameCount = 0;
    }
}
