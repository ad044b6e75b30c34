package cn.com.galvevio.view.pickerview;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Drags a wheel by a number of items (positive = towards later items) and lets it settle. */
final class WheelDrag {
	/**
	 * The wheel shows seven items, so one item is a seventh of its height.
	 */
	private static final int VISIBLE_ITEMS = 7;

	static void drag(View wheel, int items) {
		// Idles first so that the wheel is laid out and its height is nonzero.
		shadowOf(Looper.getMainLooper()).idle();
		float itemHeight = wheel.getHeight() / (float) VISIBLE_ITEMS;
		float x = wheel.getWidth() / 2f;
		float y0 = wheel.getHeight() / 2f;
		// Dragging up brings later items to the middle, hence the minus. For example, on a 700 px
		// wheel (100 px items) a 2-item drag goes from y 350 to 150.
		float y1 = y0 - items * itemHeight;
		long t = SystemClock.uptimeMillis();
		send(wheel, t, t, MotionEvent.ACTION_DOWN, x, y0);
		send(wheel, t, t + 100, MotionEvent.ACTION_MOVE, x, y1);
		// held still before release: no fling, only the snap to the nearest item
		send(wheel, t, t + 1900, MotionEvent.ACTION_MOVE, x, y1);
		send(wheel, t, t + 2000, MotionEvent.ACTION_UP, x, y1);
		// Lets the snap settle before the caller reads the selection.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void send(View v, long down, long time, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
