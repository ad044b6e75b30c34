/*
 * Builds the crop UI in code: 20dp is converted to pixels once and passed to both children, so the
 * image's crop rectangle and the drawn frame coincide.
 */
package com.photoselector.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * 裁剪区：可拖动、缩放的图片上盖一个正方形取景框（左右各留 20dp，竖直居中），clip() 取框内的图。
 */
public class ClipImageLayout extends RelativeLayout {

	private final ClipZoomImageView mZoomImageView;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
				getResources().getDisplayMetrics());
		mZoomImageView = new ClipZoomImageView(context, horizontalPadding);
		ClipImageBorderView borderView = new ClipImageBorderView(context, horizontalPadding);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(mZoomImageView, lp);
		// The frame is added second so it draws over the image; both fill the layout, and touches
		// reach the image because a plain non-clickable View does not consume them.
		addView(borderView, new LayoutParams(lp));
	}

	public void setImageBitmap(Bitmap bitmap) {
		mZoomImageView.setImageBitmap(bitmap);
	}

	/** 取景框内的图（原图像素），未设图时为 null */
	public Bitmap clip() {
		return mZoomImageView.clip();
	}
}
