/*
 * Process-wide handler for uncaught exceptions. init installs the singleton as the default handler
 * and remembers the handler that was there before. On a crash, it records the date, time and stack
 * trace through CrashManager, then passes the same thread and exception on to the remembered
 * handler.
 */
package cn.com.galvevio.crash;

import android.content.Context;

import cn.com.galvevio.locallog.manager.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理：把异常写成一条崩溃记录（经 CrashManager 存入日志库），再交给原来的默认处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler INSTANCE = new CrashHandler();

	/** 设置本处理器之前的默认处理器 */
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * 设为默认的未捕获异常处理器
	 */
	public void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// 重复 init 时不把自己当作原来的处理器
		if (current != this) {
			mDefaultHandler = current;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			// The stack trace is rendered to an in-memory string so that it can be stored as the
			// report text.
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			printWriter.close();

			CrashItem ci = new CrashItem(LogUtils.getDateNowString(), LogUtils.getTimeNowString(),
					writer.toString());
			new CrashManager().writeCrashInfo2DB(ci);
		} catch (Throwable e) {
			// 记录失败也要交给原来的处理器
		}

		// If no handler was set before init, handling ends after the crash is recorded.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
