/*
 * Holds a single column comparison and renders it as a SQL fragment with one placeholder, plus an
 * argument array that has the matching value.
 */
package cn.com.galvevio.core.xutils.db.sqlite;

import cn.com.galvevio.core.xutils.db.converter.ColumnConverter;
import cn.com.galvevio.core.xutils.db.converter.ColumnConverterFactory;

/**
 * WHERE 条件：列名、运算符（"="、"!=" 等）和值；值作为绑定参数传给 SQL
 */
public class WhereBuilder {

	private final String columnName;
	private final String op;
	private final String arg;

	private WhereBuilder(String columnName, String op, Object value) {
		this.columnName = columnName;
		this.op = op;
		// The value is turned into its stored string form once, here, so getArgs only wraps the
		// stored string.
		this.arg = toColumnString(value);
	}

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder(columnName, op, value);
	}

	/**
	 * 如 "\"id\" = ?"
	 */
	public String getSql() {
		return "\"" + columnName + "\" " + op + " ?";
	}

	public String[] getArgs() {
		return new String[] { arg };
	}

	/**
	 * 按列的存储方式转成字符串，如 true 为 "1"
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static String toColumnString(Object value) {
		ColumnConverter converter = ColumnConverterFactory.getColumnConverter(value.getClass());
		// For example, Integer 5 passes through the converter and becomes "5". Types that have no
		// converter are turned into text directly by String.valueOf.
		Object columnValue = converter != null ? converter.fieldValue2ColumnValue(value) : value;
		return String.valueOf(columnValue);
	}
}
