/*
 * A tab page showing a grid of tool entries. onCreate builds the item list and its adapter, and
 * onCreateView inflates the grid, attaches that adapter and registers this fragment as the click
 * listener. A click looks up the item by position and dispatches on its tag; the single entry
 * opens the in-app browser. onShow sets the host tab's title.
 */
package cn.com.prirotia.sq.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import cn.com.galvevio.base.act.NFIntentUtils;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.MainTabActivity;
import cn.com.prirotia.sq.adapter.MainFragGridAdapter;
import cn.com.prirotia.sq.model.GridItemInfo;
import cn.com.prirotia.sq.tab.ITab;

import java.util.ArrayList;
import java.util.List;

public class UtilsFragment extends BaseFragment implements ITab, OnItemClickListener {

	/**
	 * 百度截图神器
	 */
	private final int TOOLS_BAIDU = 30001;

	private GridView mGridView = null;

	private MainFragGridAdapter gridAdapter = null;

	private List<GridItemInfo> dataList = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built before onCreateView so that initView already has gridAdapter to attach.
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_main, container, false);
		initView(view);
		setListener();
		return view;
	}

	@Override
	public void onShow(MainTabActivity mainTabActivity) {
		mainTabActivity.getTopTitleView().setText(R.string.tab_utils);
	}

	@Override
	public void onHide(MainTabActivity mainTabActivity) {

	}

	private void initData() {
		dataList = new ArrayList<GridItemInfo>();
		dataList.add(new GridItemInfo("度娘", TOOLS_BAIDU, R.drawable.default_gold));
		gridAdapter = new MainFragGridAdapter(getActivity(), dataList);
	}

	private void initView(View view) {
		mGridView = (GridView) view.findViewById(R.id.gv_main);
		mGridView.setAdapter(gridAdapter);
	}

	private void setListener() {
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter was built over dataList, so the clicked position indexes the same list.
		GridItemInfo item = dataList.get(position);
		int flag = item.getTag();

		switch (flag) {
		case TOOLS_BAIDU:
			NFIntentUtils.intentToInnerBrowserAct(getActivity(), "截图神器", item.getText(), "http://www.baidu.com");
			break;
		// Items whose tag has no case do nothing.
		default:
			break;
		}
	}

}
