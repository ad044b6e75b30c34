package cn.com.prirotia.sq.tab;

import cn.com.prirotia.sq.act.MainTabActivity;

/**
 * Hooks a tab receives when the main tab screen shows or hides it.
 */
public interface ITab {

	public void onShow(MainTabActivity activity);

	public void onHide(MainTabActivity activity);
}
