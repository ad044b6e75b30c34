/*
 * Reads and writes one private preferences file whose name comes from a string resource, fetching
 * it again on each call. The resource-id methods resolve the id to its string and then go through
 * the string-keyed methods, so both kinds address the same keys.
 */
package cn.com.galvevio.core.util.android;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.galvevio.base.R;

/**
 * 读写应用的 SharedPreferences 文件（文件名为 R.string.key_sharedpreference_name）。
 * 以资源 id 为键的方法取该字符串资源的值作键，"Straight" 方法直接以字符串作键，二者落在同一文件。
 */
public class SharedPreferenceData {

	private static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(context.getString(R.string.key_sharedpreference_name),
				Context.MODE_PRIVATE);
	}

	public static float getFloatSp(Context context, int keyResId, float defValue) {
		// A value stored under this key with another type makes getFloat throw ClassCastException.
		return getSharedPreferences(context).getFloat(context.getString(keyResId), defValue);
	}

	public static void writeFloatSp(Context context, String key, float value) {
		// commit writes synchronously and blocks the calling thread until the file is written.
		getSharedPreferences(context).edit().putFloat(key, value).commit();
	}

	/**
	 * @return 没有保存时返回 ""
	 */
	public static String getStringSp(Context context, int keyResId) {
		return getStraightStringSp(context, context.getString(keyResId));
	}

	public static void writeStringSp(Context context, int keyResId, String value) {
		writeStraightStringSp(context, context.getString(keyResId), value);
	}

	/**
	 * @return 没有保存时返回 ""
	 */
	public static String getStraightStringSp(Context context, String key) {
		// Missing keys yield "" rather than null, so an unset key and a stored empty string read
		// the same.
		return getSharedPreferences(context).getString(key, "");
	}

	public static void writeStraightStringSp(Context context, String key, String value) {
		getSharedPreferences(context).edit().putString(key, value).commit();
	}
}
