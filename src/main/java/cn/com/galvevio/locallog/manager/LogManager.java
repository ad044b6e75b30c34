/*
 * Keeps one logger for the whole process. It captures device and channel details, follows a
 * session, writes launch, event, activity, terminate and crash rows to local tables, and posts
 * them as gzip-compressed JSON. createInstance(LogParams) must run first: getInstance returns null
 * until then, and onLaunchApp and onExitApp do nothing with a null instance. launch opens a
 * session by building session_id and may start an upload thread; terminate stores the session's
 * start time and clears the in-memory state. After an HTTP 200, the upload callback deletes rows
 * matching the id list that was handed to the table queries that built the body.
 */
package cn.com.galvevio.locallog.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.com.galvevio.app.LogBaseApplication;
import cn.com.galvevio.locallog.db.ActivitiesTable;
import cn.com.galvevio.locallog.db.CrashTable;
import cn.com.galvevio.locallog.db.DatabaseHelper;
import cn.com.galvevio.locallog.db.EventsTable;
import cn.com.galvevio.locallog.db.LaunchTable;
import cn.com.galvevio.locallog.db.TerminateTable;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志管理类
 * 
 *
 */
public class LogManager {
	/**
	 * volatile lets the double-checked creation in createInstance publish a fully built object to
	 * other threads.
	 */
	private static volatile LogManager logManager = null;
	/**
	 * Static and assigned in the constructor; other classes reach it through getDatabaseHelper.
	 */
	private static DatabaseHelper mDBHelper = null;
	private final String nullString = "";
	private String LOGURL = "https://m.beacon.example/mstat";//日志上传服务器地址

	private Context context = null;
	/**
	 * The channel values below stay empty until createInstance(LogParams) copies them in; they are
	 * sent in every upload header.
	 */
	private String chwm = "";
	private String from = "";
	private String appkey = "";
	private String wm = "";
	private String weibo_uid = null; //微博用户id
	/**
	 * launch overwrites this with the count from LogUtils, so the value from LogParams lasts only
	 * until the first launch.
	 */
	private int launchTimes = 1;
	private String resolution = null; // 分辨率
	// LogHeader
	private String carrier = null; // 运营商
	private String access = null; // 接入方式
	private final String os = "Android OS"; // 操作系统
	private String os_version = null; // 操作系统版本号
	private final String stat_version = "3.0.1"; // 统计版本号
	private String mac = null; // mac地址
	private String device_id = null; // device_id

	private String imei = null; // 手机的IMEI
	private String uid = null; // 手机的GID
	private String new_uid = null; // 微博设备ID
	private String model = null; // 手机型号
	/**
	 * Null before the first launch and after terminate; the tables receive whatever value is
	 * current when a row is written.
	 */
	private String session_id = null; // track session号
	/**
	 * Incremented on each insert, reduced by the rows deleted after a successful upload, and
	 * zeroed by reset.
	 */
	private int events_num = 0; // 当前的功能点日志的条数
	private int activities_num = 0; // 当前的生命周期日志的条数

	private final int LogNumLimit = 512; // 当前各类日志的总和条数限制
	/**
	 * Session start time: set in launch, moved forward in screenOn by the time the screen was off,
	 * and passed to TerminateTable.
	 */
	private long launch_datetime = 0; // 经过前后台的处理，得出的实际时间
	private long open_activity_datetime = 0;
	private long screen_off_datetime = 0;
	private boolean uploadLogDataAuto = true; // 是否自动上传日志
	/**
	 * True at start and after terminate, so bringToForeground opens one new session each time the
	 * app returns.
	 */
	private boolean needReinit = true; // 是否需要重新初始化添加一条launch日志
	
	public long getLaunchDatetime() {
		return launch_datetime;
	}

	public void setLaunchDatetime(long datetimeMS) {
		launch_datetime = datetimeMS;
	}

	private LogManager(Context context, String dbName) {
		this.context = context;
		mDBHelper = DatabaseHelper.getInstance(context, dbName);
		init();
	}

	/**
	 * Double-checked locking: a later call with another context or dbName gets the existing
	 * instance back unchanged.
	 */
	private static LogManager createInstance(Context context, String dbName) {
		if (logManager == null) {
			synchronized (LogManager.class) {
				if (logManager == null) {
					logManager = new LogManager(context, dbName);
				}
			}
		}

		return logManager;
	}

	/**
	 * The parameters are copied on every call, even when the instance already exists, so a second
	 * call replaces the channel values.
	 */
	public static LogManager createInstance(LogParams params) {
		createInstance(params.getContext(), params.getDbName());
		if (logManager != null) {
			logManager.appkey = params.getAppkey();
			logManager.from = params.getFrom();
			logManager.wm = params.getWm();
			logManager.chwm = params.getChwm();
			logManager.uploadLogDataAuto = params.getUploadLogDataAuto();
			logManager.weibo_uid = params.getWeibo_uid();
			logManager.launchTimes = params.getLanchTimes();
		}
		return getInstance();
	}

	public static LogManager getInstance() {
		return logManager;
	}

	/**
	 * 退出app数据处理
	 * 
	 */
	public static void onExitApp() {
		try {
			// Exceptions are swallowed so that lifecycle hooks cannot crash the caller.
			if(logManager != null) logManager.terminate();
		} catch (Exception e) {
		}
	}

	/**
	 * 进入app的数据处理
	 * 
	 */
	public static void onLaunchApp() {
		try {
			if(logManager != null) logManager.launch();
		} catch (Exception e) {
		}
	}

	public static DatabaseHelper getDatabaseHelper() {
		return mDBHelper;
	}

	/**
	 * 对于公用参数初始化
	 * 
	 */
	private void init() {
		// These values are read once here; only carrier and access are refreshed later, in
		// bringToForeground.
		LogUtils logUtils = LogUtils.getInstance(context);
		resolution = logUtils.getScreenResolution(); // 分辨率
		carrier = logUtils.getMobileCarrierName(); // 运营商
		access = logUtils.getNetAccessPointName(); // 接入方式
		os_version = Build.VERSION.RELEASE;
		mac = logUtils.getMacAddress(); // mac地址
		model = Build.MODEL;
		device_id = logUtils.getDeviceId(); // 系统的device_id
		imei = logUtils.getIMEI(); // 手机的IMEI
		// uid mirrors device_id, and it forms part of each session_id.
		uid = device_id; // 手机的GID
		new_uid = logUtils.getWeiboDeviceId(); // 微博设备ID
	}

	/**
	 * 由后台进入前台
	 * 
	 */
	public long bringToForeground(Boolean uploadLogData) {
		// Stays 0 when no new session is needed.
		long ret = 0;
		if (needReinit) {
			LogUtils logUtils = LogUtils.getInstance(context);
			carrier = logUtils.getMobileCarrierName(); // 运营商
			access = logUtils.getNetAccessPointName(); // 接入方式
			// The flag is cleared before launch, so repeated foreground calls do not insert
			// duplicate launch rows.
			needReinit = false;
			ret = this.launch(uploadLogData);
			if (context instanceof LogBaseApplication) {
				LogBaseApplication logBaseApplication = (LogBaseApplication) context;
				logBaseApplication.startDAU(false, true);
			}
		}
		return ret;
	}

	/**
	 * App启动时方法的调用
	 * 
	 * @param uploadLogData
	 *            是否上传版本启动数据
	 * @return 创建启动数据id
	 */
	private long launch(Boolean uploadLogData) {
		launch_datetime = System.currentTimeMillis();
		final SecureRandom random = new SecureRandom();
		final int rdOneBit = random.nextInt(10);
		// Format: one random digit, then uid, then the current date-time string. With digit 7 and
		// uid "abc", the id starts with "7abc".
		session_id = String.format("%01d", rdOneBit) + uid + LogUtils.getDateTimeNowString();
		launchTimes = LogUtils.getInstance(context).getLaunchTimes(); // 启动次数
		long rawID = LaunchTable.insert(session_id);
		// The trailing arguments are key/value pairs: the launch count and the user id.
		addEvents("launch", "launch", "launch_times", String.valueOf(launchTimes), "wb_userid", weibo_uid);

		// uploadLogData runs asynchronously, so launch returns the row id without waiting for the
		// upload.
		if (uploadLogData)
			this.uploadLogData();
		return rawID;
	}

	/**
	 * App初始化
	 * 
	 * @return 创建启动数据id
	 */
	public long launch() {
		return launch(uploadLogDataAuto);
	}

	/**
	 * App关闭，由前台进入后台
	 * 
	 */
	public long terminate() {
		needReinit = true;
		// The update must come before reset, because reset clears session_id and launch_datetime.
		long rowsAffected = TerminateTable.update(session_id, launch_datetime);
		this.reset();
		return rowsAffected;
	}

	/**
	 * 重置统计内存数据
	 * 
	 */
	private void reset() {
		this.launch_datetime = 0;
		this.open_activity_datetime = 0;
		this.screen_off_datetime = 0;

		this.session_id = null;
		this.events_num = 0;
		this.activities_num = 0;
	}

	/**
	 * 关闭屏幕
	 * 
	 */
	public void screenOff() {
		// Only the first screen-off time is kept until screenOn consumes it.
		if (screen_off_datetime <= 0) {
			screen_off_datetime = System.currentTimeMillis();
		}
	}

	/**
	 * 开启屏幕
	 * 
	 */
	public void screenOn() {
		// Shifts both start times forward by the time the screen was off, so that time is left
		// out. Example: off at 10000, on at 13000 gives a duration of 3000; a launch time of 5000
		// becomes 8000. Each result is capped at the current time.
		if (screen_off_datetime > 0) {
			long curMS = System.currentTimeMillis();
			long duration = curMS - screen_off_datetime;
			screen_off_datetime = 0;
			if (duration > 0) {
				if (launch_datetime > 0) {
					launch_datetime += duration;
					if (launch_datetime > curMS)
						launch_datetime = curMS;
				}

				if (open_activity_datetime > 0) {
					open_activity_datetime += duration;
					if (open_activity_datetime > curMS)
						open_activity_datetime = curMS;
				}
			}
		}
	}

	/**
	 * 加载数据到DataBase
	 * 
	 * @param logType
	 *            日志内容关键字
	 * @param funId
	 *            日志功能点标识
	 * @param info
	 *            日志内容描述
	 */
	public long addEvents(String logType, String funId, String... info) {
		// The counter goes up before the insert, so it counts the attempt whatever the insert
		// returns.
		events_num++;
		long ret = EventsTable.insert(session_id, logType, funId, info);
		judgeIfUpload();
		return ret;
	}

	public long addEvents(String funId) {
		events_num++;
		// Single-argument events are stored with the fixed keyword "useraction".
		long ret = EventsTable.insert(session_id, "useraction", funId);
		judgeIfUpload();
		return ret;
	}

	/**
	 * Activity打开
	 * 
	 * @param name
	 *            打开的 Activity 名称
	 */
	public long openActivity(String name, Boolean writeTerminate) {
		open_activity_datetime = System.currentTimeMillis();
		// With writeTerminate set, the session's terminate row is written with the duration so far
		// (the session goes on) and the affected row count is returned; otherwise 0.
		return writeTerminate ? TerminateTable.update(session_id, launch_datetime) : 0;
	}

	/**
	 * Activity关闭
	 * 
	 * @param name
	 *            关闭的 Activity 名称
	 */
	public long closeActivity(String name) {
		activities_num++;
		// The stored time comes from the last openActivity call, and it is 0 if none has happened
		// since reset.
		long ret = ActivitiesTable.insert(session_id, name, open_activity_datetime);
		judgeIfUpload();
		return ret;
	}

	interface Callback {
		void onReturned(boolean isSuccess, ArrayList<String> arrayListSid);
	}

	class UploadLogTask extends Thread {
		private Callback callback = null;
		/**
		 * Filled while the body is built, then handed to the callback so that deletion targets the
		 * same rows.
		 */
		private ArrayList<String> arrayListSid = new ArrayList<String>(2);

		public UploadLogTask(Callback callback) {
			this.callback = callback;
		}

		public void run() {
			String json = getJsonLogFromDB(arrayListSid);
			Log.i("本地行为日志内容", json + "");
			// The send result goes to the callback on this worker thread.
			onPostExecute(uploadGZIpData(json, LOGURL));
		}

		protected void onPostExecute(Boolean result) {
			if (callback != null)
				callback.onReturned(result, arrayListSid);

			// The notify comes after the callback, so a thread waiting on Lock resumes once the
			// deletions have run.
			synchronized (Lock) {
				Lock.notify();
			}
		}
	}

	/**
	 * 上传LogData，在子线程中执行
	 * 
	 */
	public void uploadLogData() {
		// Runs on the upload thread, so the counters are also changed from that thread.
		Callback callback = new Callback() {
			public void onReturned(boolean isSuccess, ArrayList<String> arrayListSid) {
				try {
					if (isSuccess) {
						// The counters drop by the number of rows actually deleted.
						events_num -= EventsTable.delete(arrayListSid);
						activities_num -= ActivitiesTable.delete(arrayListSid);
						LaunchTable.delete(arrayListSid);
						TerminateTable.delete(arrayListSid);
					}
				} catch (Exception e) {
				}
			}
		};

		new UploadLogTask(callback).start();
	}

	/**
	 * 同步对象
	 */
	public Object Lock = new Object();

	private String getJsonLogFromDB(ArrayList<String> arrayListSid) {
		JSONObject json = new JSONObject();
		try {
			// On JSONException the partly filled object is still serialized.
			json.put("body", getBody(arrayListSid));
			json.put("header", getHeader());
		} catch (JSONException e) {
		}

		return json.toString();
	}

	public JSONObject getHeader() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("resolution", resolution);
			jsonObj.put("carrier", carrier);
			jsonObj.put("access", access);
			jsonObj.put("chwm", chwm);
			jsonObj.put("os", os);
			jsonObj.put("os_version", os_version);
			jsonObj.put("from", from);
			jsonObj.put("stat_version", stat_version);
			jsonObj.put("appkey", appkey);
			jsonObj.put("mac", mac);
			jsonObj.put("device_id", device_id);
			jsonObj.put("wm", wm);
			jsonObj.put("imei", imei);
			jsonObj.put("uid", uid);
			jsonObj.put("new_uid", new_uid);
			jsonObj.put("model", model);
		} catch (JSONException e) {
		}

		return jsonObj;
	}

	private JSONObject getBody(ArrayList<String> arrayListSid) {
		JSONObject jsonObj = new JSONObject();
		try {
			// The current session_id goes to each query together with the list that collects ids;
			// any exception leaves whatever keys were already added.
			jsonObj.put("terminate", TerminateTable.getTerminate(arrayListSid, session_id));
			jsonObj.put("event", EventsTable.getEvents(arrayListSid, session_id));
			jsonObj.put("launch", LaunchTable.getLaunch(arrayListSid, session_id));
		} catch (Exception e) {
		}

		return jsonObj;
	}

	/**
	 * 发送数据到服务器
	 * 
	 * @param json
	 * @param urlString
	 * @return
	 */
	public Boolean uploadGZIpData(final String json, final String urlString) {
		// Returns false without opening a connection when there is nothing to send or nowhere to
		// send it.
		if (TextUtils.isEmpty(json) || TextUtils.isEmpty(urlString))
			return false;

		Boolean ret = false;
		HttpURLConnection httpsURLCon = null;
		OutputStream os = null;
		try {
			URL url = new URL(urlString);
			httpsURLCon = (HttpURLConnection) url.openConnection();

			// 指定链接使用POST方式
			httpsURLCon.setRequestMethod("POST");
			httpsURLCon.setDoOutput(true);
			httpsURLCon.setDoInput(true);
			httpsURLCon.setUseCaches(false);
			httpsURLCon.setInstanceFollowRedirects(true);

			// Only a connect timeout is set here; no read timeout is configured.
			httpsURLCon.setConnectTimeout(60000);
			// 设置传送的body的类型
			httpsURLCon.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			httpsURLCon.setRequestProperty("Connection", "Keep-Alive");
			httpsURLCon.setRequestProperty("Charset", "UTF-8");

			// The JSON is encoded as UTF-8 and then compressed by LogUtils.compress; the
			// Content-Encoding header describes that compressed body.
			byte[] data = json.getBytes("utf-8");
			httpsURLCon.setRequestProperty("Content-Encoding", "gzip");
			httpsURLCon.setRequestProperty("Accept-Encoding", "gzip");

			byte[] gzipData = LogUtils.compress(data);
			// 获得数据输出流，并传送数据
			os = httpsURLCon.getOutputStream();
			os.write(gzipData);
			os.flush();

			int responseCode = httpsURLCon.getResponseCode();
			// Only status 200 counts as success, so any other status keeps the rows for a later
			// upload.
			ret = (responseCode == 200) ? true : false;
		} catch (Exception e) {
			ret = false;
		} finally {
			// The stream is closed and the connection released on both the success and failure
			// paths.
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
			if (httpsURLCon != null)
				httpsURLCon.disconnect();
		}

		return ret;
	}

	/**
	 * 判断程序是否运行在前台
	 * 
	 * @return
	 */
	public Boolean isAppOnForeground() {
		LogUtils logUtils = LogUtils.getInstance(context);
		// Counts as foreground only when both the process check and the top-activity check pass.
		return (logUtils.isAppOnForeground() && logUtils.isTopActivity()) ? true : false;
	}

	public String getChwm() {
		return chwm;
	}

	public String getFrom() {
		return from;
	}

	public String getWm() {
		return wm;
	}

	public String getOs_version() {
		return os_version;
	}

	public boolean isUploadLogDataAuto() {
		return uploadLogDataAuto;
	}

	/**
	 * 设置日志上传的后台地址
	 */
	public void setLogServerUrl(String url) {
		// run reads LOGURL when the thread starts, so the change affects uploads started
		// afterward.
		this.LOGURL = url;
	}

	public long addCrashReport(String date,String time,String report) {
		long ret = 0;
		// Crash rows are keyed by the Weibo device id when one exists, otherwise by device_id.
		if(!TextUtils.isEmpty(new_uid)) 
			ret = CrashTable.insert(new_uid, date, time, report);
		else
			ret = CrashTable.insert(device_id, date, time, report);
		return ret;
	}

	/**
	 * 判断日志数量
	 * 
	 */
	private void judgeIfUpload() {
		int total = events_num + activities_num;
	}
}
