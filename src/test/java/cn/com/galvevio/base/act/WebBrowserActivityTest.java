/*
 * Checks that the in-app browser opened through NFIntentUtils puts its web view inside the base
 * main layout, shows the nav bar, and finishes when the top-left button is clicked. The open
 * helper first lets a plain host activity build and start the intent, then builds
 * WebBrowserActivity from that captured intent.
 */
package cn.com.galvevio.base.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.galvevio.base.R;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

	private WebBrowserActivity open(String title, String url) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		NFIntentUtils.intentToInnerBrowserAct(host, title, "度娘", url);
		// Robolectric records started activities instead of running them, so the intent is read
		// back from the host's shadow and replayed below.
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(WebBrowserActivity.class, started).setup().get();
	}

	@Test
	public void contentGoesUnderTheNavBarAndLeftButtonFinishes() {
		WebBrowserActivity act = open("t", "http://example.com/");
		View main = act.findViewById(R.id.com_basemain_main_layout);
		ViewParent p = act.findViewById(R.id.common_web_main_web_view).getParent();
		// Walks up from the web view; the loop ends at null when the web view sits outside the
		// main layout, which then fails the next assertion.
		while (p != null && p != main) {
			p = p.getParent();
		}
		assertTrue("setContentView must fill the content area", p == main);
		assertTrue(act.getNavBarLayout().getVisibility() == View.VISIBLE);

		act.findViewById(R.id.com_base_toptitle_left_img).performClick();
		assertTrue(act.isFinishing());
	}
}
