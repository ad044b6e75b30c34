package cn.com.galvevio.base.act;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转
 */
public class NFIntentUtils {

	/**
	 * 打开内置浏览器
	 * 
	 * @param activity
	 *            当前页面
	 * @param title
	 *            导航条标题
	 * @param text
	 *            入口的文字，浏览器不用
	 * @param url
	 *            要打开的网址
	 */
	public static void intentToInnerBrowserAct(Activity activity, String title,
			String text, String url) {
		// Extra keys must match those WebBrowserActivity reads; activity must be non-null.
		Intent intent = new Intent(activity, WebBrowserActivity.class);
		intent.putExtra(WebBrowserActivity.EXTRA_TITLE, title);
		intent.putExtra(WebBrowserActivity.EXTRA_URL, url);
		activity.startActivity(intent);
	}
}
