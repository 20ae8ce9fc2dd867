/*
 * Converts dp to whole pixels for the current display.
 */
package com.garberia.util.file;

import android.content.Context;

public final class DensityUtil {
    /**
     * dp to whole pixels, rounded: 73dp at density 2 gives 146.
     */
    public static int dipToPx(Context context, float dp) {
	// Adding 0.5 before the int cast rounds only positive values to the nearest pixel.
	return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
