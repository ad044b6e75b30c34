/*
 * Shows a year's summary of received red packets: a header with year, total, counts, user name and
 * avatar above a list of single packets. This page's own navigation bar replaces the host's. On
 * the first visible resume, an AsyncTask builds a RedLuckyGroup from fixed totals, the current
 * year, the default user and a list from RandomCalculateUtils, and setData copies it into the
 * header views and the list. Taps on the header or any row open a settings screen with the whole
 * group. Its result, or a year picked on a wheel screen, comes back in onActivityResult.
 */
package cn.com.prirotia.sq.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.galvevio.core.util.android.VersionCheckUtils;
import cn.com.galvevio.view.widgets.pulltorefresh.PullToRefreshBase;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.RedLuckyRecordAdapter;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.RedLucky;
import cn.com.prirotia.sq.model.RedLuckyGroup;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.RandomCalculateUtils;
import cn.com.prirotia.sq.utils.SQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 年度收到的红包页面
 */
public class ReceivedRedLuckyFragment extends BaseListFragment<RedLucky> implements View.OnClickListener {

	private View topView;
	
	private ViewGroup navLayout;
	private TextView navTitleView;
	private ImageButton backBtn;

	private TextView timeView;
	private LinearLayout timeLayout;

	private TextView accountView;

	private TextView titleView;

	private TextView numView;
	private TextView luckyNumView;

	private LinearLayout receivedLayout;

	private ImageView logoView;

	/**
	 * Backing list shared with the adapter. setData refills it in place, and onResume checks
	 * whether it is empty to decide whether to load.
	 */
	private List<RedLucky> list = new ArrayList<RedLucky>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The base class builds the root view; this page then shows and colours its own nav bar
		// and wires the back button.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);

		navLayout = (ViewGroup) rootView.findViewById(R.id.layout_nav);
		navLayout.setVisibility(View.VISIBLE);
		navLayout.setBackgroundColor(getResources().getColor(R.color.redlucky_nav_bg));
		navTitleView = (TextView) rootView.findViewById(R.id.title_major);
		navTitleView.setText("收到的红包");

		backBtn = (ImageButton) rootView.findViewById(R.id.ib_nav_back);
		backBtn.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Activity activity = getActivity();
		if (activity instanceof AbsBaseActivity) {
			AbsBaseActivity baseActivity = (AbsBaseActivity) activity;
			// The host activity's bar is hidden so only this page's nav bar shows; hosts of other
			// types are left as they are.
			baseActivity.getNavBarLayout().setVisibility(View.GONE);
		}

		// Pull to refresh is switched off, matching the empty onRefresh.
		mlistview.setPullToRefreshEnabled(false);

	}

	@Override
	protected View getListHeaderView() {
		// Inflated without a parent. Each clickable part of the header is wired to onClick, which
		// routes it to either the year picker or the group settings.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.redlucky_top, null);
		
		topView = view.findViewById(R.id.redlucky_top_layout);
		topView.setOnClickListener(this);

		timeView = (TextView) view.findViewById(R.id.redlucky_top_time);

		timeLayout = (LinearLayout) view.findViewById(R.id.redlucky_top_time_layout);
		timeLayout.setOnClickListener(this);

		accountView = (TextView) view.findViewById(R.id.redlucky_top_accountview);
		accountView.setOnClickListener(this);

		titleView = (TextView) view.findViewById(R.id.redlucky_top_titleview);
		titleView.setOnClickListener(this);

		receivedLayout = (LinearLayout) view.findViewById(R.id.redlucky_top_receivedlayout);
		receivedLayout.setVisibility(View.VISIBLE);
		receivedLayout.setOnClickListener(this);
		numView = (TextView) view.findViewById(R.id.redlucky_top_received_numview);
		luckyNumView = (TextView) view.findViewById(R.id.redlucky_top_received_lucky_numview);

		logoView = (ImageView) view.findViewById(R.id.redlucky_top_logoview);
		logoView.setOnClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every row opens the same group settings screen, whatever its position.
		IntentUtils.intentToYearReceivedSettingAct(getActivity(), redLuckyGroup, Constant.INTENT_REQUEST_OBJ);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onLastItemVisible() {

	}

	@Override
	protected AbsListAdapter<?, ?> createAbsListAdapter() {

		return new RedLuckyRecordAdapter(getActivity(), list, RedLuckyRecordAdapter.Type.reveived);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only while nothing is shown and the fragment is visible to the user, so resuming
		// after data has arrived does not rebuild it.
		if (list.isEmpty() && getUserVisibleHint()) {
			// 加载数据显示列表
			if (VersionCheckUtils.hasHoneycomb() || VersionCheckUtils.hasHoneycombMR1()) {
				// On these versions the task runs on the shared thread pool executor; otherwise
				// plain execute is used.
				new CalculateAysncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

			} else {
				new CalculateAysncTask().execute();
			}
		}
	}

	private class CalculateAysncTask extends AsyncTask<String, Integer, List<RedLucky>> {

		@Override
		protected void onPreExecute() {
			showProgressBar();
		}

		@Override
		protected List<RedLucky> doInBackground(String... params) {

			// Fixed inputs: a total of 10000 split across 10 packets by calculateRedLucky, and 199
			// stored as the lucky count.
			float account = 10000;
			int num = 10;
			int luckNum = 199;

			// The group is stored in the field here, on the background thread, and read back in
			// onPostExecute.
			redLuckyGroup = new RedLuckyGroup();
			redLuckyGroup.setAccount(SQUtils.getFormatMoneyNumStr(account));
			redLuckyGroup.setNum(num);
			redLuckyGroup.setLuckyNum(luckNum);
			// The year is the current year turned into text.
			redLuckyGroup.setYear(SQUtils.getCurrentYear() + "");

			UserData userData = new DefaultUserParser().getDefaultUser(getActivity());
			redLuckyGroup.setUserData(userData);

			return RandomCalculateUtils.calculateRedLucky(getActivity(), account, num);
		}

		@Override
		protected void onPostExecute(List<RedLucky> result) {
			dismissProgressBar();

			// Nothing is shown unless both the packet list and the group exist; the progress bar
			// is dismissed either way.
			if (result != null) {
				if (redLuckyGroup != null) {
					redLuckyGroup.setList(result);
					setData(redLuckyGroup);
				}
			}
		}
	}

	/**
	 * The group currently on screen; null until the task finishes or a settings result arrives.
	 */
	RedLuckyGroup redLuckyGroup;

	private void setData(RedLuckyGroup redLuckyGroup) {
		// The user comes from the parameter, while the other values come from the field. Both
		// callers assign the field first, so these refer to the same group.
		UserData userData = redLuckyGroup.getUserData();
		if (userData != null) {
			SQUtils.setAssetsCircleImage(userData.getLogo(), logoView);
		}
		timeView.setText(this.redLuckyGroup.getYear());
		// Without a user, the logo and title keep their previous contents.
		if (userData != null) {
			titleView.setText(userData.getName() + "共收到");
		}

		accountView.setText(this.redLuckyGroup.getAccount());
		numView.setText(this.redLuckyGroup.getNum() + "");
		luckyNumView.setText(this.redLuckyGroup.getLuckyNum() + "");

		// Cleared and refilled in place so the adapter keeps the same list object, and then
		// notified of the change.
		list.clear();
		list.addAll(this.redLuckyGroup.getList());
		this.getCurrentListAdapter().notifyDataSetChanged();
		// The list footer is removed once data is shown.
		mlistview.removeFooterView();
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (intent != null && resultCode == Activity.RESULT_OK) {
			// A picked year only changes the displayed text; the group itself keeps its year.
			if (requestCode == Constant.INTENT_REQUEST_YEAR) {// 年份
				String year = intent.getStringExtra("intent-obj");
				timeView.setText(year);
			} else if (requestCode == Constant.INTENT_REQUEST_OBJ) {// 红包编辑
				// The edited group replaces the current one and is redrawn in full.
				redLuckyGroup = (RedLuckyGroup) intent.getSerializableExtra("intent-obj");
				setData(redLuckyGroup);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(timeLayout)) {
			ItemModel itemModel = new ItemModel();
			// The wheel picker starts at the year currently shown and offers the choices from
			// Constant.getYearArr().
			itemModel.setText(timeView.getText().toString().trim());
			IntentUtils.intentToWheelItemSettingAct(getActivity(), itemModel, Constant.getYearArr(),
					Constant.INTENT_REQUEST_YEAR);
		} else if (v.equals(backBtn)) {
			getActivity().onBackPressed();
		} else if (v.equals(accountView) || v.equals(titleView) || v.equals(receivedLayout)
				|| v.equals(logoView)||v.equals(topView)) {
			IntentUtils.intentToYearReceivedSettingAct(getActivity(), redLuckyGroup, Constant.INTENT_REQUEST_OBJ);
		}
		
	}

	/**
	 * Returns the current group, which is null before the first load completes.
	 */
	public RedLuckyGroup getRedLuckyGroup() {
		return redLuckyGroup;
	}

}
