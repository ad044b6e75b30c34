// Stand-in for com.umeng.message.UmengNotificationClickHandler (Umeng push SDK, not on Maven
// Central): called when a notification whose action is custom is opened. Only the called member.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

	public void dealWithCustomAction(Context context, UMessage msg) {
	}
}
