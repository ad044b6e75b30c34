/*
 * Application base that installs a crash handler at startup and keeps weak references to the
 * activities registered with it and to the current one. exit() uses that list to move the task to
 * the background, finish every live activity and then kill the process. Subclasses supply a Weibo
 * device id and the DAU start-up.
 */
package cn.com.galvevio.app;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import cn.com.galvevio.crash.CrashHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class LogBaseApplication extends Application {
	/**
	 * Weak references keep this list from holding activities in memory; an entry whose activity
	 * was collected stays here until exit clears the list.
	 */
	private List<WeakReference<Activity>> activityList = new ArrayList<WeakReference<Activity>>();

	private WeakReference<Activity> currentActivity = null;

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this);
	}

	/**
	 * 微博Device id
	 */
	public abstract String getWeiboDeviceId();

	public boolean addActivity(Activity activity) {
		boolean result = false;

		if (activity != null) {
			String className = String.valueOf(activity.getClass());
			Log.i(LogBaseApplication.class.getSimpleName(), "addActivity：" + className);
			// Duplicates are allowed, so adding the same activity twice gives two entries.
			result = activityList.add(new WeakReference<Activity>(activity));
		}

		return result;
	}

	public boolean removeActivity(Activity activity) {
		boolean result = false;
		List<WeakReference<Activity>> tempList = activityList;
		if (activity != null && !tempList.isEmpty()) {
			int len = tempList.size();
			// Scans from the end, so with duplicates the most recently added entry is the one
			// removed, and the loop stops after one removal.
			for (int i = len -1; i >=0; i--) {
				WeakReference<Activity> ref = tempList.get(i);
				if (ref != null && ref.get() == activity) {
					String className = String.valueOf(activity.getClass());
					Log.i(LogBaseApplication.class.getSimpleName(), "removeActivity：" + className);
					result = tempList.remove(ref);
					break;
				}
			}
		}
		return result;
	}

	public Activity getCurrentActivity() {
		return currentActivity != null ? currentActivity.get() : null;
	}

	public void setCurrentActivity(Activity activity) {
		if (activity != null) {
			String className = String.valueOf(activity.getClass());
			Log.i(LogBaseApplication.class.getSimpleName(), "currentActivity：" + className);
		}
		// A null argument is still wrapped, so getCurrentActivity then returns null.
		currentActivity = new WeakReference<Activity>(activity);
	}

	public void exit() {
		try {
			List<WeakReference<Activity>> tempList = activityList;
			if (!tempList.isEmpty()) {
				// The last-added entry is treated as the top activity, and its whole task is moved
				// behind other apps before any activity is finished.
				WeakReference<Activity> ref = tempList.get(tempList.size() - 1);
				Activity activity = ref.get();
				if (activity != null) {
					activity.moveTaskToBack(true);
				}
				for (WeakReference<Activity> item : tempList) {
					if (item != null) {
						Activity act = item.get();
						if (act != null && !act.isFinishing()) {
							act.finish();
							String className = String.valueOf(act.getClass());
							Log.i(LogBaseApplication.class.getSimpleName(), "finishActivity：" + className);
						}
					}
				}
				tempList.clear();
			}
			// Runs even when the list is empty; once the process ends, nothing after this call
			// executes.
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			Log.i(LogBaseApplication.class.getSimpleName(), e.toString());
		}
	}
	/**
	 * 启动DAU监测
	 */
	public abstract void startDAU(Boolean bIsFirstUse, Boolean bIsNewVersion);
	
	public void optimizate() {
		OptimizatePerformance.optimizate();
	}
	
}
