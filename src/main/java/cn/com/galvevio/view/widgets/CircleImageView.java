/*
 * Only forwards the two constructors to the library class, so drawing, attributes and scaling all
 * come from that library.
 */
package cn.com.galvevio.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像：绘制全部交给 de.hdodenhof:circleimageview（只支持 CENTER_CROP）。
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
