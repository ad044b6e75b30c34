/*
 * Positions the bitmap with one Matrix that only ever holds a uniform scale and a translation.
 * fitToClipRect sets the starting fit once per bitmap and view size. Touch drags and pinches then
 * post onto that matrix, and keepClipRectCovered follows each change so the square stays filled.
 * clip() inverts the matrix to turn the square back into bitmap pixels.
 */
package com.photoselector.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 裁剪用的图片视图：图片始终盖满正方形取景框，可单指拖动、双指缩放（最大为最小缩放的 4 倍）。
 */
class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

	private static final float MAX_SCALE_TIMES = 4f;

	private final int mHorizontalPadding;
	private final Matrix mMatrix = new Matrix();
	private final RectF mClipRect = new RectF();
	private final ScaleGestureDetector mScaleGestureDetector;
	private Bitmap mBitmap;
	private float mMinScale;
	private float mLastX;
	private float mLastY;
	private int mLastPointerCount;
	private boolean mInitialized;

	ClipZoomImageView(Context context, int horizontalPadding) {
		super(context);
		mHorizontalPadding = horizontalPadding;
		setScaleType(ScaleType.MATRIX);
		mScaleGestureDetector = new ScaleGestureDetector(context, this);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		mBitmap = bm;
		mInitialized = false;
		super.setImageBitmap(bm);
		fitToClipRect();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mInitialized = false;
		fitToClipRect();
	}

	/** 按视图大小算出取景框，并把图缩放到刚好盖满、居中 */
	private void fitToClipRect() {
		// Called from both setImageBitmap and onSizeChanged because either may come first; it
		// needs a bitmap and a laid-out width, and mInitialized stops it from undoing the user's
		// zoom.
		if (mBitmap == null || getWidth() == 0 || mInitialized) {
			return;
		}
		float side = getWidth() - 2 * mHorizontalPadding;
		float top = (getHeight() - side) / 2;
		mClipRect.set(mHorizontalPadding, top, mHorizontalPadding + side, top + side);
		int bw = mBitmap.getWidth();
		int bh = mBitmap.getHeight();
		// The larger ratio makes the shorter side fill the square; e.g. side 960 and a 3000x2000
		// bitmap give max(0.32, 0.48) = 0.48, an image of 1440x960.
		mMinScale = Math.max(side / bw, side / bh);
		mMatrix.reset();
		mMatrix.postScale(mMinScale, mMinScale);
		// The view's center is also the square's center, so this centers the image on the square.
		mMatrix.postTranslate(getWidth() / 2f - bw * mMinScale / 2, getHeight() / 2f - bh * mMinScale / 2);
		setImageMatrix(mMatrix);
		mInitialized = true;
	}

	private RectF getMatrixRectF() {
		RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
		mMatrix.mapRect(rect);
		return rect;
	}

	/** 移回使图片盖满取景框 */
	private void keepClipRectCovered() {
		RectF rect = getMatrixRectF();
		float dx = 0;
		float dy = 0;
		// Shifting alone is enough because the scale never drops below mMinScale, so the image is
		// at least as large as the square on both axes.
		if (rect.left > mClipRect.left) {
			dx = mClipRect.left - rect.left;
		} else if (rect.right < mClipRect.right) {
			dx = mClipRect.right - rect.right;
		}
		if (rect.top > mClipRect.top) {
			dy = mClipRect.top - rect.top;
		} else if (rect.bottom < mClipRect.bottom) {
			dy = mClipRect.bottom - rect.bottom;
		}
		mMatrix.postTranslate(dx, dy);
	}

	private float getScale() {
		float[] values = new float[9];
		mMatrix.getValues(values);
		// With no rotation or skew in the matrix, MSCALE_X is the uniform scale.
		return values[Matrix.MSCALE_X];
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (mBitmap == null) {
			return true;
		}
		float scale = getScale();
		float factor = detector.getScaleFactor();
		// Clamps the resulting scale to [mMinScale, 4 * mMinScale] and recomputes the factor; e.g.
		// min 0.48, current 1.8, gesture factor 1.2 give target 1.92 and an applied factor of
		// about 1.067.
		float target = Math.max(mMinScale, Math.min(mMinScale * MAX_SCALE_TIMES, scale * factor));
		factor = target / scale;
		mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		keepClipRectCovered();
		setImageMatrix(mMatrix);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mBitmap == null) {
			return false;
		}
		// The detector sees every event first; the drag below still runs during a pinch and moves
		// the image by the shift of the fingers' centroid.
		mScaleGestureDetector.onTouchEvent(event);
		// 多指时以各指的中点拖动，指数变化时重新取起点
		float x = 0;
		float y = 0;
		int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x /= pointerCount;
		y /= pointerCount;
		// Re-anchoring when fingers are added or lifted stops the centroid's jump from moving the
		// image; ACTION_UP sets the count to 0 so the next first touch re-anchors too.
		if (pointerCount != mLastPointerCount) {
			mLastX = x;
			mLastY = y;
			mLastPointerCount = pointerCount;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			mMatrix.postTranslate(x - mLastX, y - mLastY);
			keepClipRectCovered();
			setImageMatrix(mMatrix);
			mLastX = x;
			mLastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastPointerCount = 0;
			break;
		default:
			break;
		}
		return true;
	}

	/** 把取景框映射回原图，截出对应的部分 */
	Bitmap clip() {
		if (mBitmap == null) {
			return null;
		}
		Matrix inverse = new Matrix();
		mMatrix.invert(inverse);
		RectF src = new RectF(mClipRect);
		inverse.mapRect(src);
		// Rounding can step just outside the bitmap, so the origin is clamped at 0 and the size to
		// the remaining width and height.
		int left = Math.max(0, Math.round(src.left));
		int top = Math.max(0, Math.round(src.top));
		int width = Math.min(mBitmap.getWidth() - left, Math.round(src.width()));
		int height = Math.min(mBitmap.getHeight() - top, Math.round(src.height()));
		return Bitmap.createBitmap(mBitmap, left, top, width, height);
	}
}
