/*
 * Draws a seven-day line chart: date labels along the bottom, alternating shaded columns, a grid,
 * three y-scale labels, and a gradient curve of each entry's ljjz value ending in a marker and a
 * value tag. setData copies the entries and the descending scale values. onSizeChanged turns the
 * view size minus the margins into the drawing extents. onDraw draws nothing until both lists hold
 * at least 7 items, and it treats scale index 0 as the plot top and the last index as its bottom.
 */
package cn.com.prirotia.sq.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.com.galvevio.core.util.FloatUtils;
import cn.com.galvevio.core.util.NumberFormatUtil;
import cn.com.galvevio.view.widgets.zoomPhotoView.PhotoView;
import cn.com.prirotia.sq.data.YuebaoData;

import java.util.ArrayList;
import java.util.List;

public class YuebaoProfitsLineChart extends View {

	protected int mWidth = 0;
	protected int mHeight = 0;
	
	/**
	 * These are set through setMargins. They change mWidth and mHeight only at the next
	 * onSizeChanged, so set them before layout.
	 */
	protected int spaceLeft = 0;
	protected int spaceBottom = 0;
	protected int spaceTop = 0;
	protected int spaceRight = 0;
	
	protected int textSize = 7;
	protected Boolean smallScreen = false;
	
	private List<YuebaoData.YuebaoProfit> mYuebaoProfitAry = new ArrayList<YuebaoData.YuebaoProfit>(7);
	private List<Float> mScalesY = new ArrayList<Float>(7);
	
	public YuebaoProfitsLineChart(Context context) {
		this(context, null);
	}
	public YuebaoProfitsLineChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public YuebaoProfitsLineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initView();
	}
	
	protected void initView(){
	}
	
	/**
	 * Created on the first draw that plots a curve and reused afterwards, so its end points follow
	 * the width at that draw.
	 */
	protected LinearGradient linearGradient = null; 
	
	protected void setMargins(int[] margins){
		// A null or shorter array leaves the margins unchanged. The order is left, top, right,
		// bottom.
		if(null != margins && margins.length >= 4){
			this.spaceLeft = margins[0];
			this.spaceTop = margins[1];
			this.spaceRight = margins[2];
			this.spaceBottom = margins[3]; 
		} 
	}
	/**
	 * Entries replace those of an earlier call (history first, then the server reply). onDraw
	 * reads only indices 0–6.
	 */
	public void setData(List<YuebaoData.YuebaoProfit> yuebaoProfitAry, List<Float> scalesY) {
		// A null for either list keeps both previous lists. Nothing here redraws, so callers must
		// invalidate.
		if(null != yuebaoProfitAry && null != scalesY){
			mYuebaoProfitAry.clear();
			mScalesY.clear();
			mYuebaoProfitAry.addAll(yuebaoProfitAry);
			mScalesY.addAll(scalesY);
		}
	}
	
	@Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = w - spaceLeft - spaceRight;
		mHeight = h - spaceTop - spaceBottom;
	}
	
	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(null != canvas && null != mYuebaoProfitAry && null != mScalesY){
			if(mYuebaoProfitAry.size() < 7 || mScalesY.size() < 7)
				return;
			
			int fontSize = PhotoView.sp2px(getContext(), textSize);
			int px1Dp = PhotoView.dip2px(getContext(), 1); // 1个像素单位
			int px1Sp = PhotoView.sp2px(getContext(), 1); // 1个像素单位
			
			// The bounds of the last date size every label, the bottom gap and the right inset.
			YuebaoData.YuebaoProfit yp = mYuebaoProfitAry.get(6);
			String text = yp.getDate();
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTextSize(fontSize);
			paint.setTypeface(Typeface.SANS_SERIF);
			Rect rect = new Rect();
			paint.getTextBounds(text, 0, text.length(), rect);
	
			int fontHeight = rect.height();
			int halfDateWidth = (rect.width() >> 1) + 2;
			int halfDateHeight = (fontHeight >> 1) + 2;
			// Example: mWidth 600 and a 40px label give halfDateWidth 22, lineWidth 574 and
			// centWidth 95. Labels then start at x 558 and step left by 95 down to 83. The next
			// step would give -12, so it is clamped and the oldest date is drawn at 2.
			int x = mWidth - rect.width() - 2;
			int y = mHeight - fontHeight - 4; 
			int lineWidth = (mWidth - halfDateWidth - 4);
			int centWidth = lineWidth/6;	//7个数据点   分为6段

			paint.setStyle(Paint.Style.STROKE);
			
			for(int i=6; i>=0; i--){
				yp = mYuebaoProfitAry.get(i);
				text = yp.getDate();
					
				paint.setColor(0xffd3d3d3);
				// Each label is drawn twice, the second copy 1px left and down, as a shadow.
				canvas.drawText(text, x, y, paint);
					
				paint.setColor(0xff999999);
				canvas.drawText(text, x-1, y+1, paint);
				
				x -= centWidth;
				if(x <= 2)
					x = 2;
			}
			
			//画天数的条柱
			x = mWidth - halfDateWidth - 2;
			// This is the plot bottom, leaving room for the labels. The same expression recurs
			// below and in the curve's scaling.
			y = mHeight - halfDateHeight - fontHeight - 4 - px1Dp * 5;
			paint.setColor(0xfffffdfb);
			paint.setStyle(Paint.Style.FILL);
			// Shades three single segments from the right, skipping one segment between each.
			for(int i=0; i<3; i++){
				rect.set(x-centWidth, 10, x, y);
				canvas.drawRect(rect, paint);
				x -= 2 * centWidth;
			}
			x =  mWidth - 2;
			// Draws seven horizontal lines from the bottom up, one interval apart. For example, y
			// 220 gives an interval of 30 and lines from 220 up to 40.
			int lineInterval = (y - 10)/7;
			paint.setColor(0xfff3f3f3);
			paint.setStyle(Paint.Style.FILL_AND_STROKE); 
			paint.setStrokeWidth(px1Dp);
			for(int i=6; i>=0; i--){
				canvas.drawLine(4, y, x, y, paint);
				y -= lineInterval;
			}
			
			x = 4;
			y = mHeight - halfDateHeight - fontHeight - 4 - px1Dp * 5;
			for(int i=6; i>=0; i--){
				canvas.drawLine(x, 10, x, y, paint);
				x += centWidth;
			}
			
			//画纵坐标刻度的背景
			x =  4 + (px1Dp + 1) * 4;
			y = 10 + lineInterval + halfDateHeight - 2;
			paint.getTextBounds("0.000", 0, 5, rect);
			paint.setColor(0xffffffff);
			int typeWidth = rect.width();
			int typeHeight = rect.height();
			for (int i = 0; i < 3; i++) {
				int j = 1 + i*2;
				if(j >= mScalesY.size())
					break;
				rect.set(x, y-typeHeight, x+typeWidth, y);
				canvas.drawRect(rect, paint);
				y += 2 * lineInterval;
			}
			
			float valueMax = mScalesY.get(0);
			float valueMin = mScalesY.get(mScalesY.size()-1);
			float valueDescend = (valueMax - valueMin);
			// Skips the curve when the range is about zero, since the scaling below divides by it.
			if(valueDescend > FloatUtils.EPSILON )
			{
				Path path = new Path(); 
				x = 5;
				y = 10;
				if(null == linearGradient){
					linearGradient = new LinearGradient(x, y, mWidth - halfDateWidth - 2, y, 0xfffbc515,  0xffff5a01, Shader.TileMode.MIRROR);
				}
				for (int j = 0; j < 7; j++) {
					yp = mYuebaoProfitAry.get(j);
					// Maps value to pixel linearly: the max lands at 10 and the min at the plot
					// bottom. For example, max 4, min 3, bottom 210 and value 3.5 give 0.5 × 200 /
					// 1 + 10 = 110.
					y = (int)((valueMax - yp.ljjz) * (mHeight - halfDateHeight - fontHeight - 4 - px1Dp * 5 - 10) / valueDescend) + 10;
					if(0 == j)
						path.moveTo(x, y);
					else
						path.lineTo(x, y);
					x += centWidth;
				}
				paint.setStyle(Paint.Style.STROKE); 
				paint.setStrokeWidth(px1Dp*3);
				paint.setShader(linearGradient);
				canvas.drawPath(path, paint);
				// Steps back to the last point. y still holds its value from the loop, so the
				// marker and tag mark index 6.
				x -= centWidth;
				
				int circal_radius_out = px1Dp*7;
				paint.setStrokeWidth(px1Dp);
				paint.setStyle(Paint.Style.FILL);
				// Cleared so the fills below use plain colours, not the gradient.
				paint.setShader(null);
				paint.setColor(0xffffffff);
				canvas.drawCircle(x, y, circal_radius_out, paint);
				
				circal_radius_out = px1Dp*6;
				paint.setColor(0xfffd6239);
				canvas.drawCircle(x, y, circal_radius_out, paint);
				
				paint.setColor(0xffffffff);
				int circal_radius_inner = px1Dp*3;
				canvas.drawCircle(x, y, circal_radius_inner, paint);
				
				text = NumberFormatUtil.formatFloat(yp.ljjz, 4);
				if(!TextUtils.isEmpty(text)){
					paint.setTextSize(px1Sp*14);
					paint.getTextBounds(text, 0, text.length(), rect);
					// The tag is twice the text height tall and sits one grid interval above the
					// point. It is pushed down to start at 10 when it would leave the top. It
					// reaches a sixth of the text width right of the point and extends leftwards
					// past the text.
					int inteval_font = rect.height()<<1;
					int interval_circal = rect.width()/6; 
					int recf_round = inteval_font >> 1;
					int tag_bottom = y - lineInterval;
					int tag_top = tag_bottom - inteval_font;
					int tag_right = x + interval_circal;
					if(tag_top < 10)
					{
						tag_top = 10;
						tag_bottom = 10+ inteval_font; 
					} 
					RectF recfYp = new RectF(x- rect.width() - interval_circal, 
							tag_top, tag_right, tag_bottom);
					paint.setColor(Color.rgb(255, 85, 0));
					canvas.drawRoundRect(recfYp, recf_round, recf_round, paint);
					
					paint.setColor(Color.WHITE);
					canvas.drawText(text, x - rect.width(), tag_bottom - (inteval_font>>2), paint);
				}
			}
			
			paint.setTextSize(fontSize); 
			paint.setShader(null);
			paint.setStyle(Paint.Style.FILL);
			
			x =  4 + (px1Dp + 1) * 4;
			// The labels start one interval below the top and then step two intervals at a time.
			y = 10 + lineInterval + halfDateHeight - 2;
			for (int i = 0; i < 3; i++) {
				int j = 1 + i*2;
				if(j >= mScalesY.size())
					break;
				float scale = mScalesY.get(j);
				text = NumberFormatUtil.formatFloat(scale, 3);
				if(!TextUtils.isEmpty(text)){
					paint.setColor(0xffd4d4d4);
					canvas.drawText(text, x, y, paint);
					
					paint.setColor(0xffcccccc);
					canvas.drawText(text, x-1, y+1, paint);
				}
				y += 2 * lineInterval;
			}
		}
	}
	
}
