/*
 * Draws the frame that ClipZoomImageView crops to; both views get the same horizontal padding, so
 * the drawn square matches the crop rectangle.
 */
package com.photoselector.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 取景框：正方形以外罩半透明黑色，正方形描白边。
 */
class ClipImageBorderView extends View {

	private final int mHorizontalPadding;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mBorderWidth;

	ClipImageBorderView(Context context, int horizontalPadding) {
		super(context);
		mHorizontalPadding = horizontalPadding;
		// The stroke width equals the display density, i.e. 1dp.
		mBorderWidth = getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int side = width - 2 * mHorizontalPadding;
		// The square spans the width minus both paddings and is centered vertically; e.g.
		// 1080x1920 with padding 60 gives side 960, top 480, bottom 1440.
		int top = (getHeight() - side) / 2;
		int bottom = top + side;

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(0xaa000000);
		canvas.drawRect(0, 0, width, top, mPaint);
		canvas.drawRect(0, bottom, width, getHeight(), mPaint);
		canvas.drawRect(0, top, mHorizontalPadding, bottom, mPaint);
		canvas.drawRect(width - mHorizontalPadding, top, width, bottom, mPaint);

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mBorderWidth);
		mPaint.setColor(Color.WHITE);
		canvas.drawRect(mHorizontalPadding, top, width - mHorizontalPadding, bottom, mPaint);
	}
}
