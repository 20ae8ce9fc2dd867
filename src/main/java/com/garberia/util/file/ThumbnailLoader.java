/*
 * Loads an image file scaled down towards a 73 dp square and sets it as an ImageView's background.
 * It reads the picture's bounds, derives a sample size from them, and decodes the file with that
 * size. The last decoded bitmap is kept in a static field that every call shares. It returns
 * whether the file exists and leaves the view untouched when it does not.
 */
package com.garberia.util.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

/**
 * 按73dp缩小加载图片, 设为ImageView的背景
 */
public final class ThumbnailLoader {

    /**
     * Shared by all calls; each call replaces it, and a failed decode resets it to null.
     */
    private static Bitmap bitmap = null;

    /**
     * @return 文件是否存在
     */
    public static boolean loadThumbnail(Context context, File file,
	    ImageView ivPic) {
	boolean isFileExist = file.exists();
	if (isFileExist) {
	    String filePath = file.getPath();

	    final float maxHeight = DensityUtil.dipToPx(context, 73.0F);
	    final float maxWidth = DensityUtil.dipToPx(context, 73.0F);

	    // 获取图片高宽, 不压缩
	    int picHeight = ImageUtil.readBounds(filePath).outHeight;
	    int picWidth = ImageUtil.readBounds(filePath).outWidth;

	    // Integer ratios of picture size to the limit; with a 146 px limit, a 600x400 picture
	    // gives 4 for width and 2 for height.
	    int heightSampleSize = (int) (picHeight / maxHeight);
	    int widthSampleSize = (int) (picWidth / maxWidth);

	    // The smaller ratio is taken (2 in the example above), so both sides of the decoded image
	    // stay at or above the limit (300x200).
	    int sampleSize = widthSampleSize > heightSampleSize ? heightSampleSize
		    : widthSampleSize;

	    try {
		// A picture smaller than the limit gives a ratio of 0, which becomes 1, so it is decoded
		// at full size.
		if (sampleSize < 0 || sampleSize == 0)
		    sampleSize = 1;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		// try-with-resources closes the stream even when decoding throws.
		try (FileInputStream in = new FileInputStream(file.getPath())) {
		    bitmap = BitmapFactory.decodeStream(in, null, options);
		}
	    }
	    catch (Exception e) {
		e.printStackTrace();
		// Not the previous call's picture: the view gets no image.
		bitmap = null;
	    }
	    // Runs after a failed decode too, in which case bitmap is null.
	    ivPic.setBackgroundDrawable(new BitmapDrawable(bitmap));
	}
	// False means the file was missing and the view was not changed.
	return isFileExist;
    }
}
