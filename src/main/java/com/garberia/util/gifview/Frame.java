/*
 * One animation frame: either an already decoded bitmap or a file path that PlayThread decodes
 * later, a delay in milliseconds that PlayThread sleeps after showing it, and a link to a
 * following frame.
 */
package com.garberia.util.gifview;

import android.graphics.Bitmap;

public final class Frame
{

    public Bitmap bitmap;

    public String path = null;

    public Frame next = null;

    public int delay;

    public Frame(Bitmap bitmap, int delay)
    {
        this.bitmap = bitmap;
        this.delay = delay;
    }

    public Frame(String path, int delay)
    {
        this.path = path;
        this.delay = delay;
    }
}
