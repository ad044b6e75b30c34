// Stand-in for com.umeng.message.PushAgent (Umeng push SDK, not on Maven Central): keeps the
// settings and handlers the app gives it; there is no push server behind it. getMessageHandler
// lets a caller (e.g. a test) reach the app's handler to hand a message in.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

	private static PushAgent instance;

	private boolean debugMode;
	private boolean pushCheck;
	private boolean localNotificationIntervalLimit = true;
	private boolean enabled;
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

	private PushAgent(Context context) {
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent(context.getApplicationContext());
		}
		return instance;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setPushCheck(boolean pushCheck) {
		this.pushCheck = pushCheck;
	}

	public void setLocalNotificationIntervalLimit(boolean limit) {
		this.localNotificationIntervalLimit = limit;
	}

	public void setMessageHandler(UmengMessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	public UmengMessageHandler getMessageHandler() {
		return messageHandler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
		this.notificationClickHandler = notificationClickHandler;
	}

	public void enable() {
		enabled = true;
	}
}
