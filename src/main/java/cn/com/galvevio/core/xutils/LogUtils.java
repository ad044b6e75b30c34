/*
 * Logs at info level, tagging each line with the caller's class, method and line number taken from
 * the stack.
 */
package cn.com.galvevio.core.xutils;

import android.util.Log;

/**
 * 日志输出，tag 自动取为调用处的 "类名.方法名(L:行号)"
 */
public class LogUtils {

	private LogUtils() {
	}

	public static void i(String content) {
		// Index 0 of the trace is i() itself, so index 1 is its caller.
		Log.i(generateTag(new Throwable().getStackTrace()[1]), content);
	}

	private static String generateTag(StackTraceElement caller) {
		String callerClazzName = caller.getClassName();
		callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
		return String.format("%s.%s(L:%d)", callerClazzName, caller.getMethodName(), caller.getLineNumber());
	}
}
