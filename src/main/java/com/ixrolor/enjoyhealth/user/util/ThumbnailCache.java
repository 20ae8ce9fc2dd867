/*
 * Static caches of thumbnail drawables for BodyStandard lists. loadBitmap decodes a file from the
 * user directory, downsampled for a 73 dp square. loadThumbnails rebuilds the thumbnails list with
 * one slot per entry, loadThumbnail fills or refreshes a single slot, and recycleAll frees the
 * bitmaps of all three caches. A slot holds null where an entry has no image or the file can't be
 * read, so list indices match entry indices.
 */
package com.ixrolor.enjoyhealth.user.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ixrolor.enjoyhealth.util.photo.FileUtil;
import com.ixrolor.enjoyhealth.util.photo.ImageDownloader;
import com.garberia.util.entity.body.BodyStandard;
import com.garberia.util.file.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ThumbnailCache {

	/**
	 * Cleared when loadThumbnails finishes.
	 */
	public static boolean loading = false;

	/**
	 * 缓存图片Bitmap
	 */
	public static BitmapDrawable[] bitmaps = null;

	/**
	 * 缓存图片Thumbnail
	 */
	public static List thumbnails = null;

	/**
	 * 缓存图片Thumbnail
	 */
	public static List previousThumbnails = null;

	public static List pendingThumbnails = null;

	public static int defaultWidth = 0;

	public static int defaultHeight = 0;

	/**
	 * 按文件名加载缩略图
	 * 
	 * @param context
	 * @param imageName
	 * @return
	 */
	public static Bitmap loadBitmap(Context context, String imageName) {
		// Returns null for a null or empty name, a missing file, or a decode error.
		if (imageName != null && !imageName.equals("")) {
			final File imageFile = new File(FileUtil.userDirectory, imageName);
			if (imageFile.exists()) {
				// The sample size is chosen for a 73 dp by 73 dp target, which keeps decoded
				// bitmaps small.
				final int sampleSize = BitmapUtil.computeSampleSize(
						imageFile.getPath(), DensityUtil.dipToPx(context, 73.0F),
						DensityUtil.dipToPx(context, 73.0F));
				try {
					return BitmapUtil.decodeFile(imageFile.getPath(),
							sampleSize);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static List loadThumbnails(Context context, List bodyStandards) {
		if (thumbnails == null) {
			thumbnails = new ArrayList();
		}
		// Emptied in place, so callers holding this list see the new contents.
		thumbnails.removeAll(thumbnails);
		Bitmap bitmap = null;
		for (int i = 0; i < bodyStandards.size(); i++) {
			if (!((BodyStandard) bodyStandards.get(i)).getImageName().equals(
					"")) {
				bitmap = loadBitmap(context, ImageDownloader
						.getFileName(((BodyStandard) bodyStandards.get(i))
								.getImageName()));
				if (bitmap != null) {
					thumbnails.add(new BitmapDrawable(bitmap));
				} else {
					thumbnails.add(null);
				}
			} else {
				thumbnails.add(null);
			}
		}
		loading = false;
		return thumbnails;
	}

	public static List loadThumbnail(Context context, List profiles,
			int location) {
		if (thumbnails == null) {
			thumbnails = new ArrayList();
		}
		int size = thumbnails.size();
		// Pads with null up to the entry count so set(location) is in range; location must be
		// below profiles.size().
		for (int i = size; i < profiles.size(); i++) {
			thumbnails.add(null);
		}
		Bitmap bitmap = null;
		if (!((BodyStandard) profiles.get(location)).getImageName().equals("")) {
			bitmap = loadBitmap(context, ImageDownloader
					.getFileName(((BodyStandard) profiles.get(location))
							.getImageName()));
			if (bitmap != null) {
				thumbnails.set(location, new BitmapDrawable(bitmap));
			} else {
				thumbnails.set(location, null);
			}
		} else {
			thumbnails.set(location, null);
		}
		return thumbnails;
	}

	public static void recycleAll() {
		Bitmap bitmap;
		if (thumbnails != null) {
			for (int i = 0; i < thumbnails.size(); i++) {
				if (thumbnails.get(i) != null) {
					bitmap = ((BitmapDrawable) thumbnails.get(i)).getBitmap();
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
			}
			// Nulling after recycling makes the next load start a new list; recycled bitmaps must
			// not be drawn, so views using them must drop them first.
			thumbnails = null;
		}
		if (previousThumbnails != null) {
			for (int i = 0; i < previousThumbnails.size(); i++) {
				if (previousThumbnails.get(i) != null) {
					bitmap = ((BitmapDrawable) previousThumbnails.get(i))
							.getBitmap();
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
			}
			previousThumbnails = null;
		}
		if (bitmaps != null) {
			for (int i = 0; i < bitmaps.length; i++) {
				if (bitmaps[i] != null) {
					bitmap = bitmaps[i].getBitmap();
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
			}
			bitmaps = null;
		}
	}
}
