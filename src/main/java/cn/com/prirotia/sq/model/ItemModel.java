/*
 * Serializable description of one editable setting handed to an edit screen: the key and
 * preferences file it lives in, its title and current text, and the input limits. With its
 * defaults it takes plain text of at least one character, with no maximum length, no numeric range
 * and zero decimals.
 */
package cn.com.prirotia.sq.model;

import java.io.Serializable;

/**
 * 一个可编辑的设置项:标题、当前值,以及编辑界面用到的输入限制。
 * 保存位置为SharedPreferences文件shared中的key。
 */
public class ItemModel implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized ItemModels readable when the class gets new
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	/** 输入类型 */
	public enum Type {
		text, number, numberDecimal, time, person, sw
	}

	private String key;
	private String title;
	private String text;
	/**
	 * Plain text unless a caller sets another type, as the transfer amount row does with
	 * numberDecimal.
	 */
	private Type type = Type.text;
	/** SharedPreferences文件名 */
	private String shared;
	/** 最大长度,-1为不限 */
	private int maxLength = -1;
	/** 最小长度,为0时允许保存空值 */
	private int minLength = 1;
	/** 数值范围,max与min都为-1时不检查 */
	private double max = -1.0;
	private double min = -1.0;
	/** 超出范围时的提示 */
	private String maxHint;
	/** 小数位数 */
	private int decimal;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getShared() {
		return shared;
	}

	public void setShared(String shared) {
		this.shared = shared;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
	}

	public String getMaxHint() {
		return maxHint;
	}

	public void setMaxHint(String maxHint) {
		this.maxHint = maxHint;
	}

	public int getDecimal() {
		return decimal;
	}

	public void setDecimal(int decimal) {
		this.decimal = decimal;
	}
}
