/*
 * Support-library FragmentActivity base wired like LogBaseActivity. A LogModel created in onCreate
 * receives every lifecycle step and every ActivityInterface setter. Hardware acceleration can be
 * switched on for the window or off for a single view.
 */
package cn.com.galvevio.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.com.galvevio.locallog.ActivityInterface;
import cn.com.galvevio.locallog.LogModel;

public abstract class LogBaseFragmentActivity extends FragmentActivity implements
ActivityInterface {
	private LogModel mLogModel = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Until this line runs mLogModel is null, so the setters and lifecycle forwarding need
		// onCreate to have completed first.
		mLogModel = new LogModel(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each lifecycle override calls super before handing the event to the model.
		mLogModel.onActivityResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mLogModel.onActivityPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mLogModel.onActivityStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mLogModel.onActivityDestroy();
	}

	@Override
	public void setNeedWriteLog(Boolean needWriteLog) {
		mLogModel.setNeedWriteLog(needWriteLog);
	}

	@Override
	public void setActivityName(String activityName) {
		mLogModel.setActivityName(activityName);
	}

	@Override
	public void setBringToBackgroundAsExit(Boolean bringToBackgroundAsExit) {
		mLogModel.setBringToBackgroundAsExit(bringToBackgroundAsExit);
	}

	@Override
	public void onExitApp() {
		mLogModel.onExitApp();
	}

	/**
	 * 启用硬件加速
	 */
	public void useHardwareAccelerate() {
		OptimizatePerformance.openHardwareAccelerate(this);
	}

	/**
	 * 禁用硬件加速
	 */
	public void forbidHardwareAccelerate(View view) {
		// Affects only the given view, moving it to a software layer on Honeycomb and later; on
		// older versions nothing changes.
		OptimizatePerformance.closeHardwareAccelerate(view);
	}
	
	@Override
	public Boolean isVisible() {
		// Gives false before onCreate has created the model.
		return mLogModel !=null? mLogModel.isActivityVisible() : false;
	}
}
