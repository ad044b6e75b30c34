/*
 * One constant for each kind of Android resource value, from animations and colors to strings,
 * arrays and XML.
 */
package cn.com.galvevio.core.xutils.view;

/**
 * ResLoader 可加载的资源类型
 */
public enum ResType {
	Animation, Boolean, Color, ColorStateList, Dimension, DimensionPixelOffset, DimensionPixelSize,
	Drawable, Integer, IntArray, Movie, String, StringArray, Text, TextArray, Xml
}
