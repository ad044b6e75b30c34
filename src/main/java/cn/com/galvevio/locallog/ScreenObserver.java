/*
 * Reports screen on and off changes to a single listener by registering a broadcast receiver for
 * the two system screen actions. requestScreenStateUpdate registers the receiver and reports the
 * current state at once; stopScreenStateUpdate unregisters it.
 */
package cn.com.galvevio.locallog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 监听屏幕亮、灭
 */
public class ScreenObserver {

	public interface ScreenStateListener {
		void onScreenOn();

		void onScreenOff();
	}

	private final Context mContext;
	private final ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
	private ScreenStateListener mScreenStateListener;

	public ScreenObserver(Context context) {
		mContext = context;
	}

	private class ScreenBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				// Uses the listener last passed to requestScreenStateUpdate; all other actions are
				// ignored.
				mScreenStateListener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				mScreenStateListener.onScreenOff();
			}
		}
	}

	/**
	 * 开始监听，并先报告一次当前屏幕状态
	 */
	public void requestScreenStateUpdate(ScreenStateListener listener) {
		mScreenStateListener = listener;

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// The same receiver instance is registered on each call. Unregistering a receiver that is
		// not registered makes unregisterReceiver throw IllegalArgumentException, so each stop
		// needs a matching earlier start.
		mContext.registerReceiver(mScreenReceiver, filter);

		PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		// The broadcasts only arrive on later changes, so the starting state is read from
		// PowerManager.
		if (manager.isScreenOn()) {
			mScreenStateListener.onScreenOn();
		} else {
			mScreenStateListener.onScreenOff();
		}
	}

	/**
	 * 停止监听
	 */
	public void stopScreenStateUpdate() {
		mContext.unregisterReceiver(mScreenReceiver);
	}
}
