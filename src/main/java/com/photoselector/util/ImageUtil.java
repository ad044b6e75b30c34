/*
 * Image helpers for the photo selector: the two read methods only forward to the same-named class
 * in another package, while saveBitmap writes the bitmap itself.
 */
package com.photoselector.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读写。读取（EXIF 旋转角、缩小并转正的解码）由 cn.com.galvevio.core.util.io.ImageUtil 完成，
 * 这里另有保存为 JPEG。
 */
public class ImageUtil {

	/** EXIF 记录的旋转角（0、90、180、270），读不到时为 0 */
	public static int getExifOrientation(String path) {
		return cn.com.galvevio.core.util.io.ImageUtil.getExifOrientation(path);
	}

	/** 按屏幕大小缩小解码 path 的图片并旋转 degree 度；解码不出时为 null */
	public static Bitmap createBitmap(Context context, int degree, String path) {
		return cn.com.galvevio.core.util.io.ImageUtil.createBitmap(context, degree, path);
	}

	/** 以 JPEG（质量 100）写到 path，失败只打印 */
	public static void saveBitmap(String path, Bitmap bitmap) {
		FileOutputStream out = null;
		try {
			// Creates the file or truncates an existing one; the stream is flushed before the
			// finally block closes it, and any IOException is only printed.
			out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
