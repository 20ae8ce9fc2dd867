/*
 * Helpers for avatar images. computeSampleSize reads only the image bounds to choose a subsampling
 * factor, decodeFile decodes the file with it, and cropImage starts the crop action for a 200x200
 * square whose Bitmap returns in the result under PIC_FROM_CUTPHOTO.
 */
package com.ixrolor.enjoyhealth.user.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.garberia.util.file.ImageUtil;

/**
 * 头像图片工具类：按目标大小缩小加载图片，调用系统剪切图片
 */
public final class BitmapUtil {

	/** 剪切图片的请求码，结果的"data"中带回剪切后的Bitmap */
	public static final int PIC_FROM_CUTPHOTO = 2;

	/**
	 * 计算缩小加载的倍数：取宽高比例中较小的一个，至少为1
	 */
	public static int computeSampleSize(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options bounds = ImageUtil.readBounds(path);
		// For example, a 600x300 image and a 146 px square give 4 and 2, so 2 is used.
		int widthSampleSize = bounds.outWidth / reqWidth;
		int heightSampleSize = bounds.outHeight / reqHeight;
		int sampleSize = Math.min(widthSampleSize, heightSampleSize);
		// An image smaller than the target gives 0, which is raised to 1 so that the image is
		// decoded at full size.
		return sampleSize < 1 ? 1 : sampleSize;
	}

	/**
	 * 按倍数缩小加载图片文件，无法解码时返回null
	 */
	public static Bitmap decodeFile(String path, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Set explicitly so that the pixels are decoded and not only the bounds.
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 预先建立绘制图片用的缓存
	 */
	public static void prepareBitmap(Bitmap bitmap) {
		// The bitmap must be non-null.
		bitmap.prepareToDraw();
	}

	/**
	 * 调用系统剪切图片，剪成正方形并在结果中带回Bitmap
	 */
	public static void cropImage(Uri uri, Activity activity) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// A 1:1 aspect with a 200x200 output gives a square, and return-data asks for the Bitmap
		// itself in the result.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		// The result reaches the activity's onActivityResult with request code PIC_FROM_CUTPHOTO.
		activity.startActivityForResult(intent, PIC_FROM_CUTPHOTO);
	}
}
