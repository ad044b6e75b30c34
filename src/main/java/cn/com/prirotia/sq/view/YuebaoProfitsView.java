/*
 * Shows either the inflated profits layout with its chart or a single line of text. init inflates
 * the content and adds the text view below it, showing the loading string. setData then picks
 * which of the two is visible. When there is data, it passes the entries and scale values to the
 * chart and requests a redraw.
 */
package cn.com.prirotia.sq.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.YuebaoData;

public class YuebaoProfitsView extends LinearLayout {
	
	private View mContentView = null;
	private TextView emptyDataView = null;
	
	public YuebaoProfitsView(Context context) {
		this(context, null); 
	}

	public YuebaoProfitsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public YuebaoProfitsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		init();
	}
	
	private void init(){
		setOrientation(LinearLayout.VERTICAL);
		// Sets its own layout params: full width, content height, weight 1.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		setLayoutParams(params);
		setDrawingCacheEnabled(false);
		setClipChildren(false);
		initView();
	}
	
	@SuppressLint("InflateParams")
	protected void initView(){
		// No parent is given, so the root's XML layout params are dropped and addView uses
		// defaults.
		mContentView = LayoutInflater.from(getContext()).inflate(R.layout.yuebao_profits,null);
		addView(mContentView);
		initEmptyView(); 
	}
	
	private void initEmptyView(){
		emptyDataView = new TextView(getContext()); 
		emptyDataView.setText(R.string.loading);
		emptyDataView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
				getResources().getDimensionPixelSize(R.dimen.empty_text_font_size)); 
        emptyDataView.setTextColor(getContext().getResources().getColor(R.color.gainsboro));
        emptyDataView.setPadding(10, 10, 10, 10);
        // Both children stay visible until the first setData call.
        addView(emptyDataView);
	}
	
	public void setData(YuebaoData yuebaoData, String failureMsg) {
		
		// A failure message wins over any data. With data, a single entry is enough to show the
		// chart layout, though the chart itself draws only with seven or more entries and scale
		// values.
		if(!TextUtils.isEmpty(failureMsg)){
			emptyDataView.setText(failureMsg);
			mContentView.setVisibility(View.GONE);
			emptyDataView.setVisibility(View.VISIBLE);
		}else if(null != yuebaoData && null != yuebaoData.yuebaoProfitAry && yuebaoData.yuebaoProfitAry.size() > 0){
			mContentView.setVisibility(View.VISIBLE);
			emptyDataView.setVisibility(View.GONE);
			YuebaoProfitsLineChart chartView = (YuebaoProfitsLineChart) mContentView.findViewById(R.id.alipay_yuebao_profits_chart);
			chartView.setData(yuebaoData.yuebaoProfitAry, yuebaoData.getScaleY());
			// The chart does not invalidate itself in setData, so this redraw is needed.
			chartView.postInvalidate();
		}else{
			// Null data or an empty entry list shows a fixed no-data text.
			emptyDataView.setText("暂无数据");
			mContentView.setVisibility(View.GONE);
			emptyDataView.setVisibility(View.VISIBLE);
		}
	}
	
}
