/*
 * Sets the base screen's title and places a UtilsFragment in its main layout.
 */
package cn.com.prirotia.sq.act;

import android.os.Bundle;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.frag.UtilsFragment;

/**
 * 更多：在内容区显示工具格子（UtilsFragment）
 */
public class MoreActivity extends AbsBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topTitleView.setText(R.string.more);
		// After re-creation the fragment manager has restored the fragment already, so only a
		// fresh start creates one.
		if (savedInstanceState == null) {
			setFragmentView(R.id.com_basemain_main_layout, new UtilsFragment());
		}
	}
}
