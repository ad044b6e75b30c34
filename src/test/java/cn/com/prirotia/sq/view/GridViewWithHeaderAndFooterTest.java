/*
 * Checks that HeaderViewGridAdapter lays a header over a whole row of a 3-column grid. The header
 * sits at position 0, the rest of its row holds empty fillers, and the wrapped adapter's items
 * follow.
 */
package cn.com.prirotia.sq.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
// 只测本类,不启动SqApplication
@Config(application = Application.class)
public class GridViewWithHeaderAndFooterTest {

	@Test
	public void headerFillsAWholeRowBeforeTheItems() {
		Context context = RuntimeEnvironment.getApplication();
		GridViewWithHeaderAndFooter grid = new GridViewWithHeaderAndFooter(context);
		grid.setNumColumns(3);
		GridViewWithHeaderAndFooter.FixedViewInfo info = new GridViewWithHeaderAndFooter.FixedViewInfo();
		info.view = new View(context);
		// FullWidthFixedViewLayout is an inner class, so it needs the grid instance.
		info.viewContainer = grid.new FullWidthFixedViewLayout(context);
		info.isSelectable = true;
		ArrayList<GridViewWithHeaderAndFooter.FixedViewInfo> headers = new ArrayList<GridViewWithHeaderAndFooter.FixedViewInfo>();
		headers.add(info);
		GridViewWithHeaderAndFooter.HeaderViewGridAdapter adapter = new GridViewWithHeaderAndFooter.HeaderViewGridAdapter(
				headers, null, new ArrayAdapter<String>(context, 0, Arrays.asList("a", "b", "c", "d")));
		grid.setAdapter(adapter);
		// 列数在测量时才定下
		grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));

		LinearLayout parent = new LinearLayout(context);
		// 第一行:头部本身和两个占位格,之后才是各项
		assertEquals(3 + 4, adapter.getCount());
		assertSame(info.viewContainer, adapter.getView(0, null, parent));
		// Header and filler positions have no item.
		assertNull(adapter.getItem(0));
		assertTrue(adapter.isEnabled(0));
		assertNull(adapter.getItem(2));
		// The filler is disabled and its view is invisible, while the selectable header stays
		// enabled.
		assertFalse(adapter.isEnabled(2));
		assertEquals(View.INVISIBLE, adapter.getView(2, null, parent).getVisibility());
		// Items start after the header row: position p maps to item p - 3, so 3 is "a" and 6 is
		// "d".
		assertEquals("a", adapter.getItem(3));
		assertEquals("d", adapter.getItem(6));
	}
}
