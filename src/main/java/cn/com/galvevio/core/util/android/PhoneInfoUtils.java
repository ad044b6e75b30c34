/*
 * Reads this app's versionName from the package manager, returning "" both when the name is unset
 * and when the package lookup fails.
 */
package cn.com.galvevio.core.util.android;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 手机及应用信息
 */
public class PhoneInfoUtils {

	/**
	 * 应用版本名（versionName），取不到时返回 ""
	 */
	public static String getAppVersionNum(Context context) {
		try {
			String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return versionName != null ? versionName : "";
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
