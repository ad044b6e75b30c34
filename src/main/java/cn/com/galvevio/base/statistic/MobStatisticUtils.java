package cn.com.galvevio.base.statistic;

import android.content.Context;

import cn.com.galvevio.locallog.manager.LogEventsManager;

/**
 * 统计工具：事件记入本地日志（LogEventsManager）
 */
public class MobStatisticUtils {

	/**
	 * 计数事件
	 * 
	 * @param context
	 *            上下文
	 * @param eventId
	 *            事件id，空的id不记录
	 */
	public static void onEvent(Context context, String eventId) {
		// eventId is passed on unchanged.
		LogEventsManager.addEvents(eventId);
	}
}
