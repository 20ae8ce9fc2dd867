/*
 * Converts text sizes from sp to pixels.
 */
package com.garberia.util.file;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public final class DisplayUtil {

	/** A text size in sp as pixels on this display: 18sp at scaled density 2 gives 36. */
	public static float scaleTextSize(Context context, float size) {
		// scaledDensity includes the user's font scale, and the result is not rounded.
		return size * context.getResources().getDisplayMetrics().scaledDensity;
	}
}
