/*
 * Starts the given activity class for a result with KEY_SINGLE set; the result comes back to the
 * caller's onActivityResult under the same requestCode.
 */
package com.photoselector.util;

import android.app.Activity;
import android.content.Intent;

import com.photoselector.ui.PhotoSelectorActivity;

public class CommonUtils {

	/**
	 * 打开图片选择器等待结果；single 为 true 时只选一张，点中即返回。
	 */
	public static void launchActivityForResult(Activity activity, Class<?> cls, boolean single, int requestCode) {
		Intent intent = new Intent(activity, cls);
		intent.putExtra(PhotoSelectorActivity.KEY_SINGLE, single);
		activity.startActivityForResult(intent, requestCode);
	}
}
