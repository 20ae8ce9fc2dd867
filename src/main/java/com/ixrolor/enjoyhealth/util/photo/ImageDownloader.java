/*
 * Loads an image named by the last path segment of its URL. If a file of that name already exists
 * in FileUtil.userDirectory, nothing is fetched. Otherwise the whole HTTP GET body is read into
 * memory, decoded to a Bitmap and written back under that name as a JPEG. loadBitmap prepares the
 * directory and picks the file name. downloadBitmap does the network work, the decoding and the
 * caching, and reports any failure as null.
 */
package com.ixrolor.enjoyhealth.util.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载类
 */
public final class ImageDownloader {

	 private static Bitmap downloadBitmap(File file, String url, String fileName) {
		HttpURLConnection conn = null;
		try{
			URL address = new URL(url);  
		  //开启连接  
		  conn = (HttpURLConnection)address.openConnection();  
		  //设置请求方式和请求时间  
		  conn.setRequestMethod("GET");  
		  // Only the connect phase is bounded, to 5 s; no read timeout is set here for the body.
		  conn.setConnectTimeout(5000);  
		  conn.connect();  
		  //接收服务器返回的输入流  
		  InputStream is = conn.getInputStream(); 
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		  byte[] buffer = new byte[1024];  
		  int len;  
		  // Reads in 1 KB chunks until end of stream, because decodeByteArray needs the whole
		  // encoded image in one array.
		  while((len = is.read(buffer))!= -1){  
			  baos.write(buffer,0,len);  
		   }  
		  //获取到图片数据的byte[]数组  
		  byte[] data = baos.toByteArray();  
		  baos.close(); 
		  is.close();  
		  Bitmap bitmap = null;
		  // Payloads above 307200 bytes decode with inSampleSize 2, which halves width and height,
		  // so about a quarter of the pixels are kept; a 2000x1500 image comes out 1000x750.
		  if (data.length>300 * 1024) {
			  //数据量过大，需要压缩读取，防止oom
			  BitmapFactory.Options options = new BitmapFactory.Options();  
			  options.inJustDecodeBounds = false;  
			  options.inSampleSize = 2;  
			  options.inPreferredConfig = Bitmap.Config.ARGB_8888; 
			  bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,options);  
		  } else {
			  bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);  
		  }
		  // decodeByteArray gives null for bytes it cannot decode, such as an HTML error page. No
		  // file is written then, so the next call downloads again.
		  if (bitmap == null) {
			  // 不是图片数据，不写缓存文件
			  return null;
		  }
		  
		  Log.d("downloadPhoto", "saveBitmap::file::" + file.getPath());			
			File cacheFile = new File(FileUtil.userDirectory, fileName);
			try {
				cacheFile.createNewFile();
	            // 将要保存图片的路径
	            FileOutputStream fos;
				fos = new FileOutputStream(cacheFile);
		        // Re-encodes as JPEG at quality 100 whatever the downloaded format was, so any
		        // transparency is not kept in the cached file.
		        boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		        fos.flush();  
	            fos.close();  
	            // A false from compress becomes an IOException, so it shares the
	            // delete-and-return-null path with write errors.
	            if (!saved) {
	            	throw new IOException("保存图片失败");
	            }
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// 删除不完整的缓存文件，下次重新下载
				cacheFile.delete();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				cacheFile.delete();
				return null;
			}
			Log.d("downloadPhoto", "saveBitmap::保存成功file::" + file.getPath());
		  return bitmap;  
		}catch(Exception e){  
			Log.d("downloadPhoto", "下载异常");
			e.printStackTrace();
			if (conn != null) {
				conn.disconnect();
			}
			return null;
		}  
		}
	 
	 
		/**
		 * String.split drops trailing empty parts and keeps query text, so ".../img/a.jpg?v=2"
		 * gives "a.jpg?v=2".
		 */
		public static String getFileName(String url) {
			String[] names = url.split("/");
			String fileName = names[names.length - 1];
			return fileName;
		}

		/**
		 * 加载图片，本地不存在时下载
		 * 
		 * @param url
		 *            图片地址
		 * @return 下载得到的图片，文件已存在或下载失败时返回null
		 */
		public static Bitmap loadBitmap(String url) {				
			File file = FileUtil.userDirectory;			
			// The directory is made before the file check so that createNewFile in downloadBitmap
			// has a parent to write into.
			if(!file.exists())
			{
				file.mkdirs();
			}			
			Bitmap bitmap = null;
			Log.e("test","开始下载1    "+url);
			String[] names = url.split("/");
			String fileName = names[names.length - 1];
			file = new File(file+"/"+ fileName);
			Log.e("test","开始下载2    "+fileName);
			// An existing file short-circuits to null, so a Bitmap comes back only from a fresh
			// download.
			if (file.exists()) {
				// 文件已经存在，不下载
			} else {
			//下载前通知
				Log.d("test","不存在图片，开始下载");
				bitmap = downloadBitmap(FileUtil.userDirectory, url, fileName);
			}
			return bitmap;
		}

}
