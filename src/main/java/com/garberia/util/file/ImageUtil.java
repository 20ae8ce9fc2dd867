/*
 * Reads an image file's dimensions without loading its pixels.
 */
package com.garberia.util.file;

import android.graphics.BitmapFactory;

public final class ImageUtil {
    /**
     * Reads only the size of the image file into outWidth and outHeight; no bitmap is decoded.
     */
    public static BitmapFactory.Options readBounds(String path) {
	BitmapFactory.Options options = new BitmapFactory.Options();
	options.inJustDecodeBounds = true;
	// In this mode the returned bitmap is null and is ignored; a file that cannot be decoded
	// leaves outWidth and outHeight at -1.
	BitmapFactory.decodeFile(path, options);
	return options;
    }
}
