// Stand-in for com.umeng.fb.FeedbackAgent (Umeng feedback SDK, not on Maven Central): the
// feedback conversation lives on Umeng's server, which is not available, so sync and the
// feedback screen are only logged.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {

	private static final String TAG = "FeedbackAgent";
	private boolean debug;

	public FeedbackAgent(Context context) {
	}

	public void sync() {
		if (debug) {
			Log.d(TAG, "sync");
		}
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void startFeedbackActivity() {
		Log.d(TAG, "feedback screen not available");
	}
}
