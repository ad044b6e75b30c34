package cn.com.galvevio.core.util;

/**
 * float 比较用的误差
 */
public class FloatUtils {

	/** 正向误差 */
	public static final float EPSILON = 0.00001f;

	/** 负向误差 */
	public static final float EPSILONNGT = -0.00001f;
}
