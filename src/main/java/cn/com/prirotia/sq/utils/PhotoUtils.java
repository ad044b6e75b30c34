/*
 * Lets a screen take a photo or pick one from the gallery, then keeps a copy in the app's private
 * files folder. showPopWindow stores the status, reserves a new timestamped file under
 * getFilesDir()/photo and shows the picker popup at the bottom of the parent view. Later, the
 * activity passes its result to onActivityResult, which copies the chosen image into that reserved
 * file and returns its path. The shared singleton holds the path, popup and status between those
 * two calls, so showPopWindow must run first, and each new call replaces the reserved path. File
 * and asset copy helpers are included.
 */
package cn.com.prirotia.sq.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.com.galvevio.core.xutils.LogUtils;
import cn.com.prirotia.sq.pop.GetPhotoPopWindow;

import com.photoselector.model.PhotoModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 获取图片
 */
public class PhotoUtils {
	//相机
	public static final int GET_USER_PHOTO = 100;
	//本地相片
	public static final int GET_PIC = 101;
	/**
	 * Target file reserved by the last showPopWindow; onActivityResult copies into it and returns
	 * it.
	 */
	private String path;
	private GetPhotoPopWindow popWindow;
	/**
	 * Handed to GetPhotoPopWindow when the popup is built.
	 */
	private int status;

	private static PhotoUtils instance;

	/**
	 * Lazily creates one shared instance, taking the class lock only while instance is still null.
	 */
	public static PhotoUtils getInstance() {
		if (instance == null) {
			synchronized (PhotoUtils.class) {
				if (instance == null) {
					instance = new PhotoUtils();
				}
			}
		}
		return instance;
	}

	/** 弹窗方法 */
	public void showPopWindow(Activity context, View parent, int status) {
		this.status = status;
		// The target file is reserved before any photo exists, so a cancelled pick still leaves an
		// empty file behind.
		path = creatPhotoFile(context.getApplicationContext());
		// Clearing popWindow first makes getPopWindow build a new popup on every call, tied to the
		// current activity and status, instead of reusing one from an earlier screen.
		popWindow = null;
		popWindow = getPopWindow(context);
		popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private GetPhotoPopWindow getPopWindow(Activity context) {
		if (popWindow == null) {
			popWindow = new GetPhotoPopWindow(context, status);
		}
		return popWindow;
	}

	/**
	 * 获取图片地址
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public String onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a cancel, returns null.
		if (resultCode == Activity.RESULT_OK) {
			// 获取图片路径
			String path = null;
			switch (requestCode) {
			case GET_USER_PHOTO:
				path = getPath();
				// The camera result carries the source path under "photoPath". An empty path makes
				// copyFile return without copying, and the reserved path is still returned.
				String currentPath = data.getStringExtra("photoPath");
				try {
					copyFile(currentPath, path);
				} catch (IOException e) {
					// A failed copy gives null, as if no photo was taken.
					e.printStackTrace();
					path = null;
				}
				break;
			case GET_PIC:
				path = getPath();
				// Only the first selected photo is used. A missing or empty list skips the copy,
				// yet the reserved path, which points at the empty file, is still returned.
				List<PhotoModel> photos = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
				if (photos != null && !photos.isEmpty()) {
					String picturePath = photos.get(0).getOriginalPath();
					try {
						copyFile(picturePath, path);
					} catch (IOException e) {
						e.printStackTrace();
						path = null;
					}
				}
				break;
			}
			// Request codes other than GET_USER_PHOTO and GET_PIC leave path null.
			return path;
		}
		return null;
	}

	public String getPath() {
		return path;
	}

	@SuppressLint("SimpleDateFormat")
	private String creatPhotoFile(Context context) {
		File pareFile =new File(getPhotoPath(context));
		final String photoName = "IMG";

		Date date = new Date(System.currentTimeMillis());
		// The quoted 'IMG' is literal text in the pattern, so the name is IMG_, then the date and
		// time to the second, then .jpg. Two calls within the same second get the same name and
		// reuse the existing file.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'" + photoName + "'" + "_yyyyMMdd_HHmmss");
		String fileName = pareFile.getAbsolutePath() + "/"
				+ dateFormat.format(date) + ".jpg";
		File file = new File(fileName);
		if(!file.exists()){
			 try {
				 // A failed create is only logged, and the path is returned anyway.
				 boolean createResult = file.createNewFile();
				 LogUtils.i("photo createNewFile:"+createResult);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file.getAbsolutePath();
	}
	
	/**
	 * 获取图片缓存路径
	 * @return
	 */
	public String getSDPath() {
		String path = "";
		// Uses the external storage root when it is mounted, otherwise the data directory, with
		// the same /wlhz/photo suffix. A failed mkdirs is only logged.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/wlhz/photo";

		} else {
			path =Environment.getDataDirectory().getAbsolutePath()+"/wlhz/photo";
		}

		File pareFile = new File(path);
		if (!pareFile.exists()) {
			boolean mkdirResult = pareFile.mkdirs();
			LogUtils.i("photo mkdirs:"+mkdirResult);
		}
		return path;
	}
	
	/**
	 * 获取图片缓存路径
	 * @return
	 */
	public String getPhotoPath(Context context){
		
		// The app-private files folder, where creatPhotoFile places new photo files.
		String path = context.getFilesDir().getPath()+"/photo";
		File pareFile = new File(path);
		if (!pareFile.exists()) {
			boolean mkdirResult = pareFile.mkdirs();
			LogUtils.i("photo mkdirs:"+mkdirResult);
		}
		return path;
	}

	/**
	 * 文件拷贝
	 * @param srcPath 必须是物理地址
	 * @param tarPath
	 * @throws IOException
	 */
	public void copyFile(String srcPath, String tarPath) throws IOException {
		// An empty source or target path means no copy and no error.
		if(TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(tarPath)){
			return ;
		}
		File sourcedir = new File(srcPath);
		// getFile creates missing parent folders and an empty target file. It throws if creation
		// fails.
		File targetFile = getFile(tarPath);
		int len;
		BufferedInputStream inBuff = null;
		BufferedOutputStream outBuff = null;
		try {
			inBuff = new BufferedInputStream(new FileInputStream(sourcedir));

			outBuff = new BufferedOutputStream(new FileOutputStream(targetFile));

			// 缓冲数组
			byte[] b = new byte[1024 * 5];
			// Copies in 5 KB chunks until read returns -1 at the end of the file.
			while ((len = inBuff.read(b)) != -1) {
				outBuff.write(b, 0, len);
			}
			// 刷新此缓冲的输出流
			outBuff.flush();
		} finally {
			// 关闭流
			if (inBuff != null){

				// Closing happens in finally, so both streams are closed even when the copy
				// throws.
				inBuff.close();
			}
			if (outBuff != null){

				outBuff.close();
			}
		}

	}

	public void copyAssetToSd(Context context, String assetName, String newFileName) throws IOException {

		InputStream myInput = context.getAssets().open(assetName);
		OutputStream myOutput = new FileOutputStream(newFileName);
		byte[] buffer = new byte[1024];
		// The loop stops at the first read that returns 0 or -1.
		int length = myInput.read(buffer);
		while(length > 0)
		{
			myOutput.write(buffer, 0, length);
			length = myInput.read(buffer);
		}

		myOutput.flush();
		myInput.close();
		myOutput.close();

	}

	private File getFile(String path) throws IOException {
		File file = new File(path);
		try {
			if (!file.getParentFile().isDirectory()) {
				file.getParentFile().mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// The exception is logged, then rethrown so copyFile's caller sees the failure.
			throw e;
		}
		return file;
	}

	/**
	 * 释放弹窗
	 */
	public void destroy() {
		// Drops only the popup reference, so the next showPopWindow builds a new one; path and
		// status are kept.
		popWindow = null;
	}

	private static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

}
