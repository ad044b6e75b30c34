package cn.com.galvevio.base.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.galvevio.base.R;
import cn.com.galvevio.base.app.UILApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = WebBrowserActivityTest.App.class)
public class WebBrowserActivityTest {

	/** 页面的日志要求LogBaseApplication */
	public static class App extends UILApplication {
		@Override
		public String getWeiboDeviceId() {
			return null;
		}

		@Override
		public void startDAU(Boolean bIsFirstUse, Boolean bIsNewVersion) {
		}
	}

	private WebBrowserActivity open(String title, String url) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		NFIntentUtils.intentToInnerBrowserAct(host, title, "度娘", url);
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(WebBrowserActivity.class, started).setup().get();
	}

	@Test
	public void loadsTheUrlGivenUnderItsTitle() {
		WebBrowserActivity act = open("截图神器", "http://www.baidu.com");
		WebView webView = (WebView) act.findViewById(R.id.common_web_main_web_view);
		assertEquals("http://www.baidu.com", shadowOf(webView).getLastLoadedUrl());
		assertEquals("截图神器",
				((TextView) act.findViewById(R.id.com_base_top_title_tv)).getText().toString());
	}

	@Test
	public void contentGoesUnderTheNavBarAndLeftButtonFinishes() {
		WebBrowserActivity act = open("t", "http://example.com/");
		View main = act.findViewById(R.id.com_basemain_main_layout);
		ViewParent p = act.findViewById(R.id.common_web_main_web_view).getParent();
		while (p != null && p != main) {
			p = p.getParent();
		}
		assertTrue("setContentView must fill the content area", p == main);
		assertTrue(act.getNavBarLayout().getVisibility() == View.VISIBLE);

		act.findViewById(R.id.com_base_toptitle_left_img).performClick();
		assertTrue(act.isFinishing());
	}
}
