/*
 * Loads photos for display: it reads the EXIF rotation, decodes a file subsampled by powers of two
 * so it stays near screen size, and turns the bitmap by the given angle.
 */
package cn.com.galvevio.core.util.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import java.io.IOException;

/**
 * 图片读取与旋转
 */
public class ImageUtil {

	/**
	 * 读取照片 EXIF 中的旋转角度
	 * 
	 * @return 0、90、180 或 270；读取失败时为 0
	 */
	public static int getExifOrientation(String filepath) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(filepath);
			// With -1 as the default, a missing tag falls into the default branch, as do normal
			// and flipped orientations, all giving 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 按屏幕尺寸缩小解码图片，并旋转 degree 度
	 * 
	 * @return 解码失败时为 null
	 */
	public static Bitmap createBitmap(Context context, int degree, String path) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int maxSide = Math.max(dm.widthPixels, dm.heightPixels);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		// Doubles the sample size while the halved longest side still reaches the screen's longest
		// side: a 4000px photo on a 1920px screen gives 4000/2 = 2000 ≥ 1920 so 2, then 4000/4 =
		// 1000 stops, decoding at 2000px. An unreadable file leaves outWidth at -1, so the loop
		// does not run.
		while (Math.max(options.outWidth, options.outHeight) / (inSampleSize * 2) >= maxSide) {
			inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null || degree == 0) {
			return bitmap;
		}

		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// Bitmap.createBitmap may return the source itself, so the source is recycled only when a
		// new bitmap was made.
		if (rotated != bitmap) {
			bitmap.recycle();
		}
		return rotated;
	}

	/**
	 * 解码图片文件
	 * 
	 * @return 解码失败时为 null
	 */
	public static Bitmap decodeBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
