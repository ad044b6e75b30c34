/*
 * Fragment base for a pull-to-refresh list: onCreateView inflates the layout, adds the optional
 * header, installs the adapter from createAbsListAdapter and registers this fragment for item
 * clicks, refresh and last-item events. Subclasses implement those callbacks and can reach the
 * adapter later through getCurrentListAdapter.
 */
package cn.com.galvevio.base.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.galvevio.base.R;
import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.galvevio.view.widgets.pulltorefresh.PullToRefreshBase;
import cn.com.galvevio.view.widgets.pulltorefresh.PullToRefreshListView;

/**
 * 下拉刷新列表的Fragment基类：布局com_listview_pull_layout，列表头由getListHeaderView给出，
 * 适配器由createAbsListAdapter给出。点击、下拉刷新和滑到底都交给子类。
 * 
 * @param <T>
 *            列表数据类型
 */
public abstract class AbsListBaseFragment<T> extends AbsBaseFragment implements
		AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener {

	protected PullToRefreshListView mlistview;

	private AbsListAdapter<?, ?> mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.com_listview_pull_layout, container, false);
		mlistview = (PullToRefreshListView) view.findViewById(R.id.common_listview);
		// Header and adapter go on the inner ListView returned by getRefreshableView, not on the
		// pull-to-refresh wrapper.
		ListView listView = mlistview.getRefreshableView();
		// 列表头要在setAdapter之前加
		View header = getListHeaderView();
		if (header != null) {
			listView.addHeaderView(header);
		}
		mAdapter = createAbsListAdapter();
		listView.setAdapter(mAdapter);
		// With a header added, ListView counts it in click positions, so the first data row
		// arrives as position 1 and subclasses must subtract the header count before indexing
		// data.
		listView.setOnItemClickListener(this);
		mlistview.setOnRefreshListener(this);
		mlistview.setOnLastItemVisibleListener(this);
		return view;
	}

	/**
	 * 列表头，null为没有
	 */
	protected View getListHeaderView() {
		return null;
	}

	/**
	 * onCreateView时调用一次
	 */
	protected abstract AbsListAdapter<?, ?> createAbsListAdapter();

	public AbsListAdapter<?, ?> getCurrentListAdapter() {
		return mAdapter;
	}
}
