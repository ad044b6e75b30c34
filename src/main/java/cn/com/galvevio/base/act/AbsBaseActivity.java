/*
 * Gives activities a shared frame: onCreate installs a navigation bar with a content area below
 * it, keeps references to the bar's views and makes the left button finish the activity. The
 * overridden setContentView then inflates subclass layouts into that content area instead of
 * replacing the whole window, so subclasses must call super.onCreate before their own
 * setContentView.
 */
package cn.com.galvevio.base.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.galvevio.app.LogBaseFragmentActivity;
import cn.com.galvevio.base.R;

/**
 * 带顶部导航条的Activity基类：布局com_basemain，导航条下面是内容区。子类在super.onCreate之后
 * setContentView，布局放进内容区（导航条还在，不要时隐藏navBarLayout）。
 */
public abstract class AbsBaseActivity extends LogBaseFragmentActivity {

	/** 导航条 */
	protected View navBarLayout;

	/** 导航条下的内容区 */
	protected ViewGroup mainlayout;

	/** 导航条左边的返回按钮，默认点击关闭页面 */
	protected ImageView leftButton;

	/** 导航条标题 */
	protected TextView topTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The superclass version is called directly so the frame fills the window; the overridden
		// one in this class targets the content area instead.
		super.setContentView(R.layout.com_basemain);
		navBarLayout = findViewById(R.id.com_basemain_navbar_layout);
		mainlayout = (ViewGroup) findViewById(R.id.com_basemain_main_layout);
		leftButton = (ImageView) findViewById(R.id.com_base_toptitle_left_img);
		topTitleView = (TextView) findViewById(R.id.com_base_top_title_tv);
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 布局放进导航条下的内容区，替换内容区原有的view
	 */
	@Override
	public void setContentView(int layoutResID) {
		// Before onCreate has found the content area, the call falls back to replacing the whole
		// window.
		if (mainlayout == null) {
			super.setContentView(layoutResID);
			return;
		}
		// Clearing first means a second call swaps the content rather than stacking layouts.
		mainlayout.removeAllViews();
		getLayoutInflater().inflate(layoutResID, mainlayout, true);
	}

	public View getNavBarLayout() {
		return navBarLayout;
	}

	/**
	 * 用fragment替换容器里的fragment
	 */
	public void setFragmentView(int containerId, Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
