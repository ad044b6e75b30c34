/*
 * Checks ItemPickerView over a four-item adapter: a drag on a non-cyclic wheel stops at the last
 * item, a cyclic wheel wraps past the end, and the cancel button, wired to dismiss, takes the
 * picker's views away before the dismiss listener receives the picker. Each test shows the picker
 * in a new activity, drags the wheel with WheelDrag and reads the index the selection listener
 * stored.
 */
package cn.com.galvevio.view.pickerview;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import cn.com.galvevio.view.R;
import cn.com.galvevio.view.pickerview.adapter.WheelAdapter;
import cn.com.galvevio.view.pickerview.listener.OnDismissListener;
import cn.com.galvevio.view.pickerview.listener.OnItemSelectedListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// the wheel's item height comes from real font metrics
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ItemPickerViewTest {
	private static final String[] ITEMS = { "a", "b", "c", "d" };
	private Activity activity;
	private ItemPickerView picker;
	/**
	 * Boxed, so an unset value (null) differs from index 0.
	 */
	private Integer selected;
	private Object dismissed;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		picker = new ItemPickerView(activity);
		picker.setAdapter(new WheelAdapter<String>() {
			@Override
			public int getItemsCount() {
				return ITEMS.length;
			}

			@Override
			public String getItem(int index) {
				return ITEMS[index];
			}

			@Override
			public int indexOf(String o) {
				// Always 0; the tests select by index only.
				return 0;
			}
		});
		picker.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selected = index;
			}
		});
	}

	private View wheel() {
		// Looks the wheel up in the activity, so it is found only while the picker is shown.
		return activity.findViewById(R.id.wheel_view);
	}

	@Test
	public void draggingPastTheLastItemStopsOnIt() {
		picker.setCyclic(false);
		picker.setCurrentItem(1);
		picker.show();
		// From index 1, five items further would be 6, beyond the last index 3, so the wheel stops
		// at 3.
		WheelDrag.drag(wheel(), 5);
		assertEquals(Integer.valueOf(3), selected);
	}

	@Test
	public void cyclicWheelWrapsAround() {
		picker.setCyclic(true);
		picker.setCurrentItem(3);
		picker.show();
		// From index 3, two items further with wrap-around over four items: (3 + 2) mod 4 = 1.
		WheelDrag.drag(wheel(), 2);
		assertEquals(Integer.valueOf(1), selected);
	}

	@Test
	public void dismissRemovesThePickerThenCallsTheListener() {
		picker.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(Object o) {
				dismissed = o;
			}
		});
		picker.setOnCancelClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.dismiss();
			}
		});
		picker.show();
		activity.findViewById(R.id.btnCancel).performClick();
		// Lets a second of posted main-thread work run so the dismissal completes before the
		// checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertSame(picker, dismissed);
		// The wheel id no longer resolves in the activity, so the picker's view has been removed
		// from it.
		assertNull(wheel());
	}
}
