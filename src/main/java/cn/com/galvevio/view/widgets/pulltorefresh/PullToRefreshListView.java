/*
 * Supplies a ListView to the pull-to-refresh base; the list is ready to pull when empty or
 * scrolled to the top. It also reports reaching the end. onScroll records whether the last rows
 * are on screen, and onScrollStateChanged calls the listener when scrolling stops there.
 */
package cn.com.galvevio.view.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.com.galvevio.view.R;

/**
 * 下拉刷新的ListView。列表底部先带一个加载中的footer（view_footer_loadmore_layout），数据加载完
 * 由removeFooterView()去掉；滑到最后一项停下时回调OnLastItemVisibleListener。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements
		AbsListView.OnScrollListener {

	/**
	 * Set inside createRefreshableView during the super constructor. It must keep no initializer,
	 * which would run afterwards and reset it to null.
	 */
	private View mFooterView;

	private boolean mLastItemVisible;

	private OnLastItemVisibleListener mOnLastItemVisibleListener;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		// 布局里的id留给外层
		listView.setId(android.R.id.list);
		// footer要在setAdapter之前加
		mFooterView = LayoutInflater.from(context).inflate(R.layout.view_footer_loadmore_layout,
				listView, false);
		// Null data and not selectable, so the footer does not act as a clickable item.
		listView.addFooterView(mFooterView, null, false);
		listView.setOnScrollListener(this);
		return listView;
	}

	@Override
	protected boolean isReadyForPull() {
		ListView listView = getRefreshableView();
		// Nothing laid out means nothing to scroll, so pulling is allowed.
		if (listView.getCount() == 0 || listView.getChildCount() == 0) {
			return true;
		}
		return listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	/**
	 * 去掉加载中的footer
	 */
	public void removeFooterView() {
		getRefreshableView().removeFooterView(mFooterView);
	}

	public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		mOnLastItemVisibleListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// totalItemCount includes the footer. With 20 rows plus the footer it is 21, and first 12
		// with 8 visible gives 20 ≥ 20, which is true while rows 12 to 19 show.
		mLastItemVisible = totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires only when scrolling settles, once per stop at the end.
		if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible
				&& mOnLastItemVisibleListener != null) {
			mOnLastItemVisibleListener.onLastItemVisible();
		}
	}
}
