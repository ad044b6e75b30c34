/*
 * Stacks a zero-height header above the refreshable view and turns a downward drag into header
 * height. onInterceptTouchEvent records the touch start. It takes over a move once the finger has
 * gone down past the touch slop while isReadyForPull holds. onTouchEvent then sizes the header
 * from the drag. On release it collapses the header and calls the refresh listener if the header
 * reached the release height. Subclasses supply the view and the at-top test.
 */
package cn.com.galvevio.view.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.galvevio.view.R;

/**
 * 下拉刷新容器：上面是下拉头（view_header_refresh_layout），下面是可刷新的view。可刷新的view
 * 在顶端时往下拉，头跟着拉出；拉过头部高度后松手即回调OnRefreshListener，头随即收起。
 * 
 * @param <T>
 *            可刷新的view
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 松手即刷新的下拉距离（dp） */
	private static final int RELEASE_HEIGHT_DP = 60;

	/** 手指移动距离与头部拉出高度之比 */
	private static final float FRICTION = 2.0f;

	public static interface OnRefreshListener<V extends View> {
		public void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public static interface OnLastItemVisibleListener {
		public void onLastItemVisible();
	}

	private T mRefreshableView;

	private View mHeaderView;

	private TextView mTipsView;

	private ImageView mArrowView;

	private boolean mPullToRefreshEnabled = true;

	private boolean mIsBeingDragged = false;

	private float mInitialY;

	private int mTouchSlop;

	private int mReleaseHeight;

	private OnRefreshListener<T> mOnRefreshListener;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// At density 2 this is 120 px, reached after 240 px of finger travel because of FRICTION.
		mReleaseHeight = (int) (RELEASE_HEIGHT_DP * getResources().getDisplayMetrics().density);

		mHeaderView = LayoutInflater.from(context).inflate(R.layout.view_header_refresh_layout,
				this, false);
		mTipsView = (TextView) mHeaderView
				.findViewById(R.id.expand_header_refresh_layout_tipsTextView);
		mArrowView = (ImageView) mHeaderView
				.findViewById(R.id.expand_header_refresh_layout_arrowImageView);
		// 头部平时高度为0
		addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

		// Called from this constructor, before the subclass's own field initializers run. Any
		// value it stores in a subclass field must not be reset by an initializer.
		mRefreshableView = createRefreshableView(context, attrs);
		// Height 0 with weight 1 gives this view all the space the header leaves.
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	/**
	 * 建可刷新的view，attrs为本容器在布局里的属性
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * 可刷新的view已在顶端，可以开始下拉
	 */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * 关掉后下拉只滚动列表，不拉出头部
	 */
	public void setPullToRefreshEnabled(boolean enable) {
		mPullToRefreshEnabled = enable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!mPullToRefreshEnabled) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mInitialY = ev.getY();
			mIsBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 往下拉过触摸阈值且在顶端时才接管
			if (!mIsBeingDragged && ev.getY() - mInitialY > mTouchSlop && isReadyForPull()) {
				// Restarting from the takeover point keeps the header from jumping by the slop
				// distance.
				mInitialY = ev.getY();
				mIsBeingDragged = true;
			}
			break;
		}
		// Once this returns true, this layout receives the rest of the gesture instead of the
		// child.
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mPullToRefreshEnabled || !mIsBeingDragged) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Clamped at 0, so moving back above the start point cannot make the height negative.
			setHeaderHeight((int) (Math.max(0, ev.getY() - mInitialY) / FRICTION));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsBeingDragged = false;
			// Only a lift counts; a cancel collapses the header without refreshing.
			boolean refresh = ev.getAction() == MotionEvent.ACTION_UP
					&& mHeaderView.getLayoutParams().height >= mReleaseHeight;
			// Collapsed before the callback, so the header is already hidden when onRefresh runs.
			setHeaderHeight(0);
			if (refresh && mOnRefreshListener != null) {
				mOnRefreshListener.onRefresh(this);
			}
			return true;
		}
		return true;
	}

	/**
	 * 拉出头部，过了松手高度箭头朝上、提示改为松开刷新
	 */
	private void setHeaderHeight(int height) {
		mHeaderView.getLayoutParams().height = height;
		mHeaderView.requestLayout();
		boolean release = height >= mReleaseHeight;
		mTipsView.setText(release ? R.string.pull_to_refresh_release_label
				: R.string.pull_to_refresh_pull_label);
		mArrowView.setRotation(release ? 180 : 0);
	}
}
