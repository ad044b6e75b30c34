/*
 * Shows a URL in an embedded WebView under the base navigation bar, taking the title and address
 * from the launching Intent's extras. One click handler serves all four toolbar buttons, the back
 * key first walks the WebView history, and the WebView is destroyed before the activity.
 */
package cn.com.galvevio.base.act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.galvevio.base.R;

/**
 * 内置浏览器：导航条显示标题，下面是网页和后退、前进、刷新、用外部浏览器打开四个按钮
 */
public class WebBrowserActivity extends AbsBaseActivity implements View.OnClickListener {

	/**
	 * Extra keys shared with callers that build the Intent, such as NFIntentUtils.
	 */
	public static final String EXTRA_TITLE = "intent-title";

	public static final String EXTRA_URL = "intent-url";

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Goes through the base class override, so this layout lands below the navigation bar, and
		// topTitleView was already looked up in super.onCreate.
		setContentView(R.layout.com_webbrowser_main);
		topTitleView.setText(getIntent().getStringExtra(EXTRA_TITLE));

		mWebView = (WebView) findViewById(R.id.common_web_main_web_view);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 页面里的链接仍在本页打开
		mWebView.setWebViewClient(new WebViewClient());
		findViewById(R.id.common_web_toolbar_goback_btn).setOnClickListener(this);
		findViewById(R.id.common_web_toolbar_goforward_btn).setOnClickListener(this);
		findViewById(R.id.common_web_toolbar_refresh_btn).setOnClickListener(this);
		findViewById(R.id.common_web_toolbar_browser_btn).setOnClickListener(this);

		mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.common_web_toolbar_goback_btn) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}
		} else if (id == R.id.common_web_toolbar_goforward_btn) {
			if (mWebView.canGoForward()) {
				mWebView.goForward();
			}
		} else if (id == R.id.common_web_toolbar_refresh_btn) {
			mWebView.reload();
		} else if (id == R.id.common_web_toolbar_browser_btn) {
			// 当前页交给外部浏览器
			try {
				// Hands over the page the WebView currently shows, which can differ from the URL
				// the activity was started with.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mWebView.getUrl())));
			} catch (ActivityNotFoundException e) {
				showToast("没有可用的浏览器");
			}
		}
	}

	@Override
	public void onBackPressed() {
		// 返回键先在网页里后退
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy so its resources are released while the
		// activity still exists.
		mWebView.destroy();
		super.onDestroy();
	}
}
