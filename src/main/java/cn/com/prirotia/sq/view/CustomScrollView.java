/*
 * A ScrollView that forwards each scroll change to one optional listener, passing only the new
 * vertical offset; the horizontal values and the old offset are dropped.
 */
package cn.com.prirotia.sq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时把竖直方向的滚动距离通知给OnScrollListener的ScrollView
 */
public class CustomScrollView extends ScrollView {

	private OnScrollListener mOnScrollListener;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		mOnScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mOnScrollListener != null) {
			// t is the current vertical scroll position in pixels, 0 at the top.
			mOnScrollListener.onScroll(t);
		}
	}

	public interface OnScrollListener {
		/**
		 * @param y
		 *            竖直方向的滚动距离
		 */
		void onScroll(int y);
	}
}
