/*
 * Wraps android.util.Log debug and info calls behind the public, mutable OpenBug flag, which
 * starts as true.
 */
package cn.com.galvevio.core.exception;

import android.util.Log;

/**
 * 日志输出，OpenBug 为 false 时不输出
 */
public class LogUtil {

	/**
	 * 调试日志开关
	 */
	public static boolean OpenBug = true;

	public static void d(String tag, String msg) {
		if (OpenBug) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (OpenBug) {
			Log.i(tag, msg);
		}
	}
}
