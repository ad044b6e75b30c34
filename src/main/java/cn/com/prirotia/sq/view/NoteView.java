/*
 * Draws a row of dots with one highlighted, as a page indicator. The setters store radius,
 * spacing, colours and count. setNotePadding and setNoteCount recompute the x of the first dot so
 * the row is centred on the screen width taken once in the constructor. onDraw places each dot
 * from that start.
 */
package cn.com.prirotia.sq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

/**
 * 带选中效果的圆点
 */
public class NoteView extends View {

	private float mNoteRadius;//圆点半径
	private float mNotePadding;//圆点之间的间距
	private int mNormalColor;//未选中时的颜色
	private int mSelectedColor;//选中时的颜色
	private int mNoteCount;//总数量
	private int mCurrIndex;//选中圆点的位置
	/**
	 * This is the display width rather than the view's own width, so the centring is only right
	 * when the view spans the screen.
	 */
	private int mScreenWidth;
	/**
	 * 第一个圆点所画位置
	 */
	private int mStartPosition;
	
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	public NoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		mScreenWidth = wm.getDefaultDisplay().getWidth();
	}
	
	/**
	 * 设置颜色
	 * @param normalColor
	 * @param selectedColor
	 */
	public void setColor(int normalColor, int selectedColor){
		this.mNormalColor = normalColor;
		this.mSelectedColor = selectedColor;
	}
	
	/**
	 * 设置两个note之间间距
	 * @param padding
	 */
	public void setNotePadding(float padding){
		this.mNotePadding = padding;
		calculateStartPosition();
	}
	
	/**
	 * 设置圆点半径
	 * @param radius
	 */
	public void setNoteRadius(float radius){
		// Does not recompute mStartPosition, so set the radius before setting the padding or the
		// count.
		this.mNoteRadius = radius;
	}
	
	/**
	 * 设置note的数量
	 * @param count
	 */
	public void setNoteCount(int count){
		this.mNoteCount = count;
		calculateStartPosition();
	}
	
	/**
	 * 计算第一个圆点的位置
	 */
	private void calculateStartPosition(){
		if(mNoteCount <= 0){
			mStartPosition = 0;
		}else{
			// Example: screen 720, radius 5, padding 10, count 3 gives (720 - 2 × 5 - 2 × 20) / 2 =
			// 335. Dot centres are then 340, 360 and 380.
			mStartPosition = (int) ((mScreenWidth - mNoteRadius * 2 
					- (mNoteCount - 1) * (mNoteRadius * 2 + mNotePadding)) / 2);
		}
	}
	
	/**
	 * 设置高亮的圆点位置
	 * @param currIndex
	 */
	public void setCurrIndex(int currIndex){
		// Out-of-range indices are ignored and cause no redraw. setNoteCount does not clamp an
		// index that was set earlier.
		if(currIndex >= 0 && currIndex < mNoteCount){
			this.mCurrIndex = currIndex;
			invalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawARGB(0, 0, 0, 0);
		// Centres step by one diameter plus the padding. Each circle's centre y equals the radius,
		// so the row touches the view's top.
		for(int count = 0; count < mNoteCount; count++){
			if(count == mCurrIndex){
				mPaint.setColor(mSelectedColor);
			}else{
				mPaint.setColor(mNormalColor);
			}
			//画圆点
			canvas.drawCircle(mStartPosition + mNoteRadius + (mNotePadding + mNoteRadius * 2) * count, 
					mNoteRadius, mNoteRadius, mPaint);
		}
	}
}
