/*
 * Adds full-width 1dp views in the divider colour to a RelativeLayout as extra children. The
 * constructor adds one with no rule, so it lands at the top-left. onFinishInflate, which runs only
 * when the layout is inflated from XML, adds a second one pinned to the bottom.
 */
package cn.com.prirotia.sq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.galvevio.core.util.android.DensityUtil;
import cn.com.prirotia.sq.R;

/**
 * 带底部divider的RelativeLayout
 */
public class DividerRelativeLayout extends RelativeLayout {

	private static final int DIVIDER = 1;
	
	public DividerRelativeLayout(Context context) {
		this(context, null);
	}
	
	public DividerRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = new View(context);
		view.setBackgroundResource(R.color.divider);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 
				DensityUtil.dip2px(context, DIVIDER));
		addView(view, params);
	}

	@Override
	protected void onFinishInflate() {
		// This runs after the inflated children are added, so the divider comes last and is drawn
		// over any child that reaches the bottom edge.
		super.onFinishInflate();
		View view = new View(getContext());
		view.setBackgroundResource(R.color.divider);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 
				DensityUtil.dip2px(getContext(), DIVIDER));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(view, params);
	}
}
