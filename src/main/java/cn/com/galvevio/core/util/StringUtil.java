/*
 * Checks strings against precompiled patterns; each check first returns false for null or "".
 */
package cn.com.galvevio.core.util;

import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtil {

	/**
	 * Accepts an optional sign, then digits with an optional fraction or a leading-dot fraction:
	 * "5." matches, while "." and "1e5" do not.
	 */
	private static final Pattern DOUBLE_PATTERN = Pattern.compile("^[-+]?(\\d+\\.?\\d*|\\.\\d+)$");

	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("^[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/**
	 * null 或 "" 为空
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 是否为数字，如 "10"、"-1.5"、".5"
	 */
	public static boolean isDouble(String str) {
		return !isEmpty(str) && DOUBLE_PATTERN.matcher(str).matches();
	}

	/**
	 * 是否为邮箱地址
	 */
	public static boolean isEmail(String str) {
		return !isEmpty(str) && EMAIL_PATTERN.matcher(str).matches();
	}
}
