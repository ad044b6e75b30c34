// Stand-in for com.umeng.message.UTrack (Umeng push SDK, not on Maven Central): click and dismiss
// statistics for custom messages are reported to Umeng's server, which is not available, so
// they are only logged.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {

	private static final String TAG = "UTrack";
	private static UTrack instance;

	public static synchronized UTrack getInstance(Context context) {
		if (instance == null) {
			instance = new UTrack();
		}
		return instance;
	}

	public void trackMsgClick(UMessage msg) {
		Log.d(TAG, "msg click: " + msg.title);
	}

	public void trackMsgDismissed(UMessage msg) {
		Log.d(TAG, "msg dismissed: " + msg.title);
	}
}
