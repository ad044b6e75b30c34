/*
 * Hosts three tab fragments in one container and switches between them with a radio group.
 * onCreate builds the TabInfo array, then for each tab reuses a fragment the fragment manager
 * restored under its tag or creates and adds a new one. It hides every one of them. Checking the
 * first radio button then fires onCheckedChanged, which calls showTab. showTab keeps currentTab as
 * the single visible fragment and calls onHide and onShow on the ITab fragments. Activity results
 * are passed on to whichever tab is current.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.frag.ContactFragment;
import cn.com.prirotia.sq.frag.MainFragment;
import cn.com.prirotia.sq.frag.MineFragment;
import cn.com.prirotia.sq.model.TabInfo;
import cn.com.prirotia.sq.tab.ITab;

/**
 * 主界面：首页、联系人、我的 三个tab
 */
public class MainTabActivity extends AbsBaseActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Fixed order main, contact, mine; onCheckedChanged indexes it as 0, 1 and 2, so reordering
	 * this array changes which button shows which tab.
	 */
	private TabInfo[] tabs;
	private TabInfo currentTab;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		leftButton.setVisibility(android.view.View.GONE);

		tabs = new TabInfo[] { new TabInfo(this, "main", MainFragment.class, R.string.tab_main, null),
				new TabInfo(this, "contact", ContactFragment.class, R.string.tab_contact, null),
				new TabInfo(this, "mine", MineFragment.class, R.string.tab_mine, null) };
		// After a re-creation the fragment manager has restored the tab fragments already.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (TabInfo tab : tabs) {
			tab.fragment = fm.findFragmentByTag(tab.tag);
			if (tab.fragment == null) {
				tab.fragment = Fragment.instantiate(this, tab.clss.getName(), tab.args);
				ft.add(R.id.fl_content, tab.fragment, tab.tag);
			}
			// Every fragment, restored ones included, starts hidden, which leaves showTab as the
			// only place that makes one visible.
			ft.hide(tab.fragment);
		}
		ft.commit();

		RadioGroup rgTab = (RadioGroup) findViewById(R.id.rg_tab);
		// The listener is set before check, so the default selection already runs through
		// onCheckedChanged and showTab.
		rgTab.setOnCheckedChangeListener(this);
		// 默认首页
		rgTab.check(R.id.rb_main);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_main:
			showTab(tabs[0]);
			break;
		case R.id.rb_contact:
			showTab(tabs[1]);
			break;
		case R.id.rb_mine:
			showTab(tabs[2]);
			break;
		}
	}

	/**
	 * 切换tab：旧tab先onHide，新tab再onShow
	 */
	private void showTab(TabInfo tab) {
		// Returning early keeps a re-check of the visible tab from sending onHide and onShow
		// again.
		if (tab == currentTab) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (currentTab != null) {
			((ITab) currentTab.fragment).onHide(this);
			ft.hide(currentTab.fragment);
		}
		ft.show(tab.fragment);
		ft.commit();
		currentTab = tab;
		((ITab) tab.fragment).onShow(this);
	}

	public TextView getTopTitleView() {
		return topTitleView;
	}

	public ImageView getRightButton() {
		// Looked up on each call, not cached.
		return (ImageView) findViewById(R.id.com_base_toptitle_right_img);
	}

	/**
	 * The tabs start activities through getActivity(), so their results arrive here; they go to
	 * the tab on screen, the one that started them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (currentTab != null) {
			currentTab.fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}
