// Stand-in for com.umeng.message.entity.UMessage (Umeng push SDK, not on Maven Central): one pushed
// message. Only the fields the app reads, plus display_type, which decides how
// UmengMessageHandler.handleMessage treats it.
package com.umeng.message.entity;

public class UMessage {
	public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
	public static final String DISPLAY_TYPE_CUSTOM = "custom";

	public String display_type = DISPLAY_TYPE_NOTIFICATION;
	public int builder_id;
	public String title;
	public String text;
	public String ticker;
}
