/*
 * Static unit helpers: the dp conversion defers to DensityUtil, and the sp conversion uses the
 * display's font scale.
 */
package cn.com.galvevio.view.widgets.zoomPhotoView;

import android.content.Context;

import cn.com.galvevio.core.util.android.DensityUtil;

/**
 * 只提供调用方用到的尺寸换算（dp、sp 转像素）；dp 的换算由 DensityUtil 完成。
 */
public class PhotoView {

	public static int dip2px(Context context, int dpValue) {
		return DensityUtil.dip2px(context, dpValue);
	}

	public static int sp2px(Context context, int spValue) {
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// Adding 0.5 rounds to the nearest pixel: 14 sp at scaled density 2.75 is 38.5, which
		// gives 39.
		return (int) (spValue * fontScale + 0.5f);
	}
}
