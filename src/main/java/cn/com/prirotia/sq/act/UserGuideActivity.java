/*
 * Shows the guide images as swipeable pages with one indicator dot per page, and an enter button
 * on the last page. onCreate builds an image view and a dot for each drawable in GUIDE_PAGES, so
 * the page and dot counts always match. It then calls onPageSelected(0) by hand, because setting a
 * ViewPager listener does not report the page already shown. Pressing enter records the app
 * version and opens the main tab screen.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.galvevio.core.util.android.PhoneInfoUtils;
import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.CommonViewPagerAdapter;
import cn.com.prirotia.sq.utils.IntentUtils;

/**
 * 用户引导页
 */
public class UserGuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Array order is page order; the last entry is the page that reveals the enter buttons.
	 */
	private static final int[] GUIDE_PAGES = { R.drawable.user_guide_1, R.drawable.user_guide_2,
			R.drawable.user_guide_3, R.drawable.user_guide_4 };

	private LinearLayout indicator;
	private View enterBtns;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_guide);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		indicator = (LinearLayout) findViewById(R.id.indicator);
		enterBtns = findViewById(R.id.navcus_btns);
		findViewById(R.id.navcus_enter_btn).setOnClickListener(this);

		CommonViewPagerAdapter adapter = new CommonViewPagerAdapter();
		for (int res : GUIDE_PAGES) {
			ImageView page = new ImageView(this);
			page.setScaleType(ImageView.ScaleType.FIT_XY);
			page.setImageResource(res);
			adapter.add(page);

			ImageView dot = new ImageView(this);
			// setPadding takes pixels, not dp.
			dot.setPadding(6, 0, 6, 0);
			indicator.addView(dot);
		}
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
		onPageSelected(0);
	}

	@Override
	public void onPageSelected(int position) {
		// With four pages, position 3 gives dot 3 the selected image and dots 0 to 2 the normal
		// one.
		for (int i = 0; i < indicator.getChildCount(); i++) {
			((ImageView) indicator.getChildAt(i)).setImageResource(i == position ? R.drawable.user_guide_circle_s
					: R.drawable.user_guide_circle_n);
		}
		// 最后一页显示进入按钮
		enterBtns.setVisibility(position == GUIDE_PAGES.length - 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.navcus_enter_btn) {
			// UserGuideUtils looks for the current version in this flag, so the next start skips
			// the guide until the version changes.
			SharedPreferenceData.writeStringSp(this, R.string.key_guide_showed_flag,
					PhoneInfoUtils.getAppVersionNum(this));
			IntentUtils.intentToMainTabAct(this);
			finish();
		}
	}
}
