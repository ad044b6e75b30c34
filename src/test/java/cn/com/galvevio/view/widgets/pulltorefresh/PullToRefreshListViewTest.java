/*
 * Checks PullToRefreshListView's pull gesture and footer: a list attached to an activity, laid out
 * at 480 by 800, receives synthetic touch events, and a long enough pull triggers the refresh
 * listener once while a short pull does not and a disabled list ignores pulls. It also checks that
 * the list starts with one footer view and removeFooterView takes it away.
 */
package cn.com.galvevio.view.widgets.pulltorefresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	/**
	 * Counts refresh callbacks across all pulls of one test.
	 */
	private int refreshes;

	private PullToRefreshListView laidOutList() {
		// 列表要在窗口里才接触摸
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView list = new PullToRefreshListView(activity);
		activity.setContentView(list);
		list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshes++;
			}
		});
		// Measured and laid out by hand so the list has its size before the touches arrive.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	/** 从y=100往下拉到toY再松手 */
	private void pull(PullToRefreshListView list, float toY) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
		// Moves in 20-pixel steps from 120 up to toY: with toY = 140 that is two moves, with 600
		// it is 25.
		for (float y = 120; y <= toY; y += 20) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, y, 0));
		}
		// Every event shares the timestamp t; only positions change.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, toY, 0));
	}

	@Test
	public void refreshesOnlyWhenPulledFarEnoughAndEnabled() {
		PullToRefreshListView list = laidOutList();
		// 40 pixels down, from y = 100 to 140.
		pull(list, 140);
		assertEquals("a short pull springs back without refreshing", 0, refreshes);
		// 500 pixels down, from y = 100 to 600.
		pull(list, 600);
		assertEquals(1, refreshes);

		// With pulling disabled the same 500-pixel pull leaves the count at 1.
		list.setPullToRefreshEnabled(false);
		pull(list, 600);
		assertEquals(1, refreshes);
	}

	@Test
	public void removeFooterViewDropsTheLoadingFooter() {
		PullToRefreshListView list = laidOutList();
		// The list starts with exactly one footer view, the one removeFooterView drops.
		assertEquals(1, list.getRefreshableView().getFooterViewsCount());
		list.removeFooterView();
		assertEquals(0, list.getRefreshableView().getFooterViewsCount());
	}
}
