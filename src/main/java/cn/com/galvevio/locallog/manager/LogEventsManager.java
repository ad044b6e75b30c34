/*
 * Static entry points that log a feature-point event through the shared LogManager and turn the
 * result into a Boolean. They return false for an empty funId, when no instance exists yet, when
 * the insert returns a negative id, or when anything throws.
 */
package cn.com.galvevio.locallog.manager;

import android.text.TextUtils;

/**
 * 日志管理类-简化版
 * 
 *
 */
public class LogEventsManager {
	/**
	 * 加载数据到DataBase
	 * 
	 * @param logType 日志内容关键字
	 * @param funId 日志功能点标识
	 * @param logInfo 日志内容描述
	 */
	public static Boolean addEvents(String logType, String funId, String...logInfo) {
		try {
			if(TextUtils.isEmpty(funId)) return false;
			final LogManager logManager = LogManager.getInstance();
			if(logManager != null) {
				// A null keyword becomes an empty string, so this path never hands LogManager a
				// null logType.
				if (logType == null) {
					logType = "";
				}
				return (logManager.addEvents(logType, funId, logInfo) >= 0) ? true : false;
			}
		} catch (Exception e) {
		}
		
		return false;
	}

	/**
	 * 计数统计
	 * 
	 * @param funId
	 *            功能统计
	 */
	public static Boolean addEvents(String funId) {
		try {
			if (TextUtils.isEmpty(funId))
				return false;
			final LogManager logManager = LogManager.getInstance();
			if (logManager != null) {
				return (logManager.addEvents(funId) >= 0) ? true : false;
			}
		} catch (Exception e) {
		}
		return false;
	}
}
