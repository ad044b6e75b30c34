/*
 * Compares the running SDK_INT against fixed API levels; each method is true on that level and
 * every later one.
 */
package cn.com.galvevio.core.util.android;

import android.os.Build;

/**
 * 系统版本判断
 */
public class VersionCheckUtils {

	/** Android 3.0（API 11）及以上 */
	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/** Android 3.1（API 12）及以上 */
	public static boolean hasHoneycombMR1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}
}
