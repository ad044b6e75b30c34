/*
 * Rounds a float half-up to a given scale and formats it with US symbols, either with thousands
 * separators or as a plain number.
 */
package cn.com.galvevio.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化（四舍五入）
 */
public class NumberFormatUtil {

	/**
	 * 千分位格式，如 19213.34f -> "19,213.34"
	 * 
	 * @param value
	 * @param defValue 无法格式化（NaN、无穷大）时返回的文字
	 * @param scale 小数位数
	 */
	public static String formatCommaNumber(float value, String defValue, int scale) {
		if (Float.isNaN(value) || Float.isInfinite(value)) {
			return defValue;
		}
		return format(value, "#,##0", scale);
	}

	/**
	 * 固定小数位数，如 (1.5f, 2) -> "1.50"
	 */
	public static String formatFloat(float value, int scale) {
		return format(value, "0", scale);
	}

	private static String format(float value, String intPattern, int scale) {
		StringBuilder pattern = new StringBuilder(intPattern);
		// Scale 2 builds "#,##0.00" or "0.00"; a scale of 0 or below adds no decimal part to the
		// pattern.
		if (scale > 0) {
			pattern.append('.');
			for (int i = 0; i < scale; i++) {
				pattern.append('0');
			}
		}
		// 按 float 的十进制写法取舍，避免 1.005f 之类的二进制误差
		BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(scale,
				RoundingMode.HALF_UP);
		// Locale.US fixes '.' as the decimal point and ',' as the grouping sign whatever the
		// device locale.
		DecimalFormat df = new DecimalFormat(pattern.toString(), new DecimalFormatSymbols(Locale.US));
		return df.format(decimal);
	}
}
