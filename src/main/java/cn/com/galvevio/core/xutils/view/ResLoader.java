/*
 * Loads an Android resource of the chosen kind by id and returns it as Object, so callers must
 * cast it to the type that matches the ResType they passed.
 */
package cn.com.galvevio.core.xutils.view;

import android.content.Context;
import android.view.animation.AnimationUtils;

/**
 * 
 * <p>Title: ResLoader.java</p>
 * <p>Description: 资源加载通用方法</p>
 */
public class ResLoader {
	public static Object loadRes(ResType resType, Context context, int id) {
		Object result = null;
		// A null context or an id below 1 returns null without touching Resources, so 0, the usual
		// unset id, yields null.
		if (context == null || id < 1) {
			return result;
		}
		// Each case calls the Resources getter of the same name; primitive results such as
		// boolean, int and float are boxed into the returned Object.
		switch (resType) {
		case Animation:
			// Animations are inflated through AnimationUtils with the context rather than read
			// from Resources.
			result = AnimationUtils.loadAnimation(context, id);
			break;
		case Boolean:
			result = context.getResources().getBoolean(id);
			break;
		case Color:
			result = context.getResources().getColor(id);
			break;
		case ColorStateList:
			result = context.getResources().getColorStateList(id);
			break;
		case Dimension:
			result = context.getResources().getDimension(id);
			break;
		case DimensionPixelOffset:
			result = context.getResources().getDimensionPixelOffset(id);
			break;
		case DimensionPixelSize:
			result = context.getResources().getDimensionPixelSize(id);
			break;
		case Drawable:
			result = context.getResources().getDrawable(id);
			break;
		case Integer:
			result = context.getResources().getInteger(id);
			break;
		case IntArray:
			result = context.getResources().getIntArray(id);
			break;
		case Movie:
			result = context.getResources().getMovie(id);
			break;
		case String:
			result = context.getResources().getString(id);
			break;
		case StringArray:
			result = context.getResources().getStringArray(id);
			break;
		case Text:
			result = context.getResources().getText(id);
			break;
		case TextArray:
			result = context.getResources().getTextArray(id);
			break;
		case Xml:
			result = context.getResources().getXml(id);
			break;
		// Any ResType without a case here returns null.
		default:
			break;
		}

		return result;
	}
}
