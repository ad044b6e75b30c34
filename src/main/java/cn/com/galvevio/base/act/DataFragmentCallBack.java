package cn.com.galvevio.base.act;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

/**
 * Reports user actions inside a fragment back to its listener. Each call passes the fragment that
 * raised the event.
 */
public interface DataFragmentCallBack {

	/**
	 * 点击进入
	 * 
	 * @param fragment
	 *            fragment
	 * @param data
	 *            数据
	 */
	public abstract void fragmentCallBack(Fragment fragment, TabBarVO data);

	/**
	 * 下拉刷新
	 * 
	 * @param fragment
	 *            fragment
	 * @param data
	 *            数据
	 */
	public abstract void fragmentListReloadCallBack(Fragment fragment,
			TabBarVO data);

	/**
	 * 加载更多
	 * 
	 * @param fragment
	 *            fragment
	 * @param data
	 *            数据
	 */
	public abstract void fragmentListLoadMoreCallBack(Fragment fragment,
			TabBarVO data, int position);

	/**
	 * 点击listview子项
	 * 
	 * @param parent
	 *            listview
	 * @param view
	 *            view
	 * @param position
	 *            position
	 * @param id
	 *            id
	 */
	public abstract void fragmentListOnItemClick(Fragment fragment,
			AdapterView<?> parent, View view, int position, long id);
}
