/*
 * Helpers for getting a picture from the user. openGallery and openCamera check that external
 * storage is mounted, make sure userDirectory exists, then launch a picker (request code 1) or the
 * camera (request code 0); otherwise they show a toast. When the result comes back, getResultUri
 * pulls out the returned URI, and getRealPath turns a content URI into a file path through the
 * MediaStore data column.
 */
package com.ixrolor.enjoyhealth.util.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;

import java.io.File;

/**
 * 文件工具类
 */
public final class FileUtil {
    /**
     * The path is fixed once, when the class loads, from the external storage root.
     */
    public final static File userDirectory = new File(Environment.getExternalStorageDirectory()
        + "/acmecorp/acmebrand/enjoyhealth/user/");
    
    /** 解析数据返回的值 */
    public static Uri getResultUri(int resultCode, Intent data) {
        Uri resultUri = null;
        // Returns null when the user cancelled or no Intent came back.
        if (resultCode == Activity.RESULT_OK && data != null) {
            resultUri = data.getData();
        }
        return resultUri;
    }
    
    /** 根据内容提供器获取磁盘上的真实路径 */
    public static String getRealPath(Uri uri, Activity act) {
        String path;
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = act.managedQuery(uri, projection, null, null, null);
        // The path comes from the data column of the first row; when the query yields no cursor,
        // the URI's own path is used.
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } else {
            path = uri.getPath();
        }
        return path;
    }
    
    /** 打开相册 */
    public static void openGallery(Activity activity) {
        String storageState = Environment.getExternalStorageState();
        System.out.println(storageState.equals(Environment.MEDIA_MOUNTED));
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {// 如果状态不是mounted，无法读写
            if (!userDirectory.exists()) {
                boolean success = userDirectory.mkdirs();
                System.out.println(success);
            }
            int sdkInt = 0;
            try {// 获得当前的SDK版本
                // Parses the SDK level from its string form; if parsing fails, sdkInt stays 0 and
                // the pre-KitKat branch is taken.
                sdkInt = Integer.valueOf(Build.VERSION.SDK);
            } catch (NumberFormatException e) { }
            Intent albumIntent;
            // Below KitKat this uses a generic content chooser, and from KitKat on it picks
            // directly from external images; either way only image types are offered.
            if (sdkInt < Build.VERSION_CODES.KITKAT) {
                albumIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
            } else {// 4.4及以上版本，相册选择方式有所更改
                albumIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            albumIntent.setType("image/*");
            // The caller's onActivityResult must use request code 1 here and 0 for the camera to
            // tell the two results apart.
            activity.startActivityForResult(albumIntent, 1);
        } else {
            Toast.makeText(activity, R.string.unMounted, Toast.LENGTH_LONG)
                .show();
        }
    }
    
    /** 打开相机 */
    public static void openCamera(Activity activity, String imageName) {
        String storageState = Environment.getExternalStorageState();
        System.out.println(storageState.equals(Environment.MEDIA_MOUNTED));
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {// 如果状态不是mounted，无法读写
            if (!userDirectory.exists()) {
                userDirectory.mkdirs();
            }
            File takePictureFile = new File(userDirectory, imageName);
            Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE, null);
            // EXTRA_OUTPUT tells the camera app to write the full-size image to
            // userDirectory/imageName, replacing any earlier file with that name.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(takePictureFile));
            activity.startActivityForResult(cameraIntent, 0);
        } else {
            Toast.makeText(activity, R.string.unMounted, Toast.LENGTH_LONG)
                .show();
        }
    }
    
}
