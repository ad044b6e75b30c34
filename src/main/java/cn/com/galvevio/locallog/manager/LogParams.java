/*
 * Mutable settings bag with defaults: database name "locallog.db", empty appkey, from, wm and
 * chwm, automatic upload on, a null weibo_uid and lanchTimes of 1. Only the context is required,
 * and it is given through the constructor.
 */
package cn.com.galvevio.locallog.manager;

import android.content.Context;

/**
 * LogManager.createInstance 的参数
 */
public class LogParams {
	private Context context = null;
	/**
	 * Database file name used when setDbName is not called.
	 */
	private String dbName = "locallog.db";
	private String appkey = "";
	private String from = "";
	private String wm = "";
	private String chwm = "";
	private boolean uploadLogDataAuto = true; // 是否自动上传日志
	private String weibo_uid = null; // 微博用户id
	private int lanchTimes = 1;

	public LogParams(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getWm() {
		return wm;
	}

	public void setWm(String wm) {
		this.wm = wm;
	}

	public String getChwm() {
		return chwm;
	}

	public boolean getUploadLogDataAuto() {
		return uploadLogDataAuto;
	}

	public void setUploadLogDataAuto(boolean uploadLogDataAuto) {
		this.uploadLogDataAuto = uploadLogDataAuto;
	}

	public String getWeibo_uid() {
		return weibo_uid;
	}

	public int getLanchTimes() {
		return lanchTimes;
	}
}
