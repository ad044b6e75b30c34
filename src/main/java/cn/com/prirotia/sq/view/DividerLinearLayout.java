/*
 * Paints a 1dp line in the divider colour along the top and bottom edges of a LinearLayout. The
 * constructor reserves that thickness as top and bottom padding so children sit between the two
 * lines. onDraw then paints the lines over that padding on every frame.
 */
package cn.com.prirotia.sq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.com.galvevio.core.util.android.DensityUtil;
import cn.com.prirotia.sq.R;

/**
 * 带双边divider的LinearLayout
 */
public class DividerLinearLayout extends LinearLayout {

	private static final float DIVIDER = 1f;
	
	/**
	 * 分隔条高度
	 */
	private int mDividerHeight = DensityUtil.dip2px(getContext(), DIVIDER);
	/**
	 * 顶部HorizontalDiver
	 */
	private Paint mTopPaint;
	/**
	 * 底部HorizontalDiver
	 */
	private Paint mBottomPaint;
	
	public DividerLinearLayout(Context context) {
		this(context, null);
	}
	public DividerLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Replaces any padding from XML, and left and right padding become 0. mDividerHeight is
		// already set here because field initializers run right after the super constructor
		// returns.
		setPadding(0, mDividerHeight, 0, mDividerHeight);
		// ViewGroups skip onDraw by default, so without this the lines never appear.
		setWillNotDraw(false);
		
		mTopPaint = new Paint();
		mTopPaint.setStrokeWidth(mDividerHeight);
		mTopPaint.setColor(context.getResources().getColor(R.color.divider));
		
		mBottomPaint = new Paint();
		mBottomPaint.setStrokeWidth(mDividerHeight);
		mBottomPaint.setColor(context.getResources().getColor(R.color.divider));
	}

	/**
	 * Each stroke is centred half its width from the edge, so it fills exactly the padded band;
	 * for example, a 3px height draws at y 1.5 and at height - 1.5.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//顶部 HorizontalDiver
		canvas.drawLine(0, mDividerHeight/2f, getWidth(), mDividerHeight/2f, mTopPaint);
		//底部 HorizontalDiver
		canvas.drawLine(0, getHeight() - mDividerHeight/2f, getWidth(), 
				getHeight() - mDividerHeight/2f, mBottomPaint);
	}
}
