/*
 * Shows a list of sent red packets under a header with the user's avatar, name, total amount,
 * count and year. onActivityCreated starts CalculateAysncTask once, when the list is empty and the
 * page is visible. The task builds a RedLuckyGroup whose fixed total of 10000 RandomCalculateUtils
 * splits into 10 records, and setData then fills the header and the shared list that the adapter
 * shows. Taps on the header or on a row open the year send settings screen with the current group,
 * and its result replaces the group and redraws; the year picker's result only changes the year
 * label. Pull-to-refresh is switched off and the refresh callbacks do nothing.
 */
package cn.com.prirotia.sq.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class SentRedLuckyFragment extends BaseListFragment<RedLucky> implements
		View.OnClickListener {

	private ViewGroup navLayout;

	private TextView navTitleView;

	private ImageButton backBtn;

	private LinearLayout timeLayout;

	private TextView timeView;

	private TextView accountView;

	private TextView titleView;

	private ImageView logoView;

	private TextView numView;

	private LinearLayout sentLayout;

	/**
	 * Current data set; null until the task's doInBackground runs, and replaced wholesale by
	 * onActivityResult. It is assigned on the task's worker thread and read on the main thread in
	 * onPostExecute.
	 */
	RedLuckyGroup redLuckyGroup;

	private View topView;

	/**
	 * The same instance is handed to the adapter in createAbsListAdapter; setData clears and
	 * refills it rather than reassigning it, so the adapter keeps seeing the current records.
	 */
	private List<RedLucky> list = new ArrayList<RedLucky>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The base class inflates the view. Its own nav bar is shown here in the red-packet colour
		// because the activity's bar is hidden in onActivityCreated.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		navLayout = (ViewGroup) view.findViewById(R.id.layout_nav);
		navLayout.setVisibility(View.VISIBLE);
		navLayout.setBackgroundColor(getResources().getColor(
				R.color.redlucky_nav_bg));
		backBtn = (ImageButton) view.findViewById(R.id.ib_nav_back);
		backBtn.setOnClickListener(this);
		navTitleView = (TextView) view.findViewById(R.id.title_major);
		navTitleView.setText("发出的红包");
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Activity activity = getActivity();
		if (activity instanceof AbsBaseActivity) {
			AbsBaseActivity absAct = (AbsBaseActivity) activity;
			absAct.getNavBarLayout().setVisibility(View.GONE);
		}
		// Pull-to-refresh is off, which is why onRefresh does nothing.
		mlistview.setPullToRefreshEnabled(false);
		// Loads only once: the task is skipped when the list already holds data or when this page
		// is not the visible one.
		if (list.isEmpty() && getUserVisibleHint()) {
			// When either version check passes, executeOnExecutor with THREAD_POOL_EXECUTOR lets
			// the task run alongside other AsyncTasks instead of queuing on the default serial
			// executor; otherwise plain execute is used.
			if (VersionCheckUtils.hasHoneycomb()
					|| VersionCheckUtils.hasHoneycombMR1()) {
				new CalculateAysncTask().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
			} else {
				new CalculateAysncTask().execute(new String[0]);
			}
		}
	}

	@Override
	protected View getListHeaderView() {
		// List header, inflated with a null parent. Each clickable part of it is routed to this
		// fragment's onClick.
		View vHeader = LayoutInflater.from(getActivity()).inflate(
				R.layout.redlucky_top, null);
		topView = vHeader.findViewById(R.id.redlucky_top_layout);
		topView.setOnClickListener(this);
		timeView = (TextView) vHeader.findViewById(R.id.redlucky_top_time);
		timeLayout = (LinearLayout) vHeader
				.findViewById(R.id.redlucky_top_time_layout);
		timeLayout.setOnClickListener(this);
		accountView = (TextView) vHeader
				.findViewById(R.id.redlucky_top_accountview);
		accountView.setOnClickListener(this);
		titleView = (TextView) vHeader.findViewById(R.id.redlucky_top_titleview);
		titleView.setOnClickListener(this);
		sentLayout = (LinearLayout) vHeader
				.findViewById(R.id.redlucky_top_sentlayout);
		sentLayout.setVisibility(View.VISIBLE);
		sentLayout.setOnClickListener(this);

		numView = (TextView) vHeader.findViewById(R.id.redlucky_top_numview);
		logoView = (ImageView) vHeader.findViewById(R.id.redlucky_top_logoview);
		logoView.setOnClickListener(this);

		// Narrows the total amount horizontally as it grows longer, so long figures fit.
		accountView.addTextChangedListener(getAccountTextWatcher());

		return vHeader;
	}

	private TextWatcher getAccountTextWatcher() {
		return new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Examples: 9 characters keep scale 1.0, 12 characters get 0.9, and 15 or more get
				// 0.8.
				int length = s.length();
				if (length < 10) {
					accountView.setTextScaleX(1.0F);
				} else if (length >= 10 && length < 15) {
					accountView.setTextScaleX(0.9F);
				} else {
					accountView.setTextScaleX(0.8F);
				}
			}
		};
	}

	/**
	 * Every row opens the same settings screen with the whole group, not with the tapped record;
	 * the position is ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		IntentUtils.intentToYearSendSettingAct(getActivity(), redLuckyGroup, Constant.INTENT_REQUEST_OBJ);
	}

	/**
	 * Nothing is loaded on refresh or at the end of the list; data comes only from the task and
	 * from onActivityResult.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onLastItemVisible() {

	}

	@Override
	protected AbsListAdapter<?, ?> createAbsListAdapter() {
		// The adapter is bound to the list field itself, so setData must change that list in
		// place.
		return new RedLuckyRecordAdapter(getActivity(), list, RedLuckyRecordAdapter.Type.sent);
	}

	private class CalculateAysncTask extends
			AsyncTask<String, Integer, List<RedLucky>> {

		@Override
		protected void onPreExecute() {
			showProgressBar();
		}

		@Override
		protected List<RedLucky> doInBackground(String... params) {
			// Fixed inputs: a total of 10000 is split into 10 records. luckNum 199 is only stored
			// on the group and plays no part in the split.
			float account = 10000;
			int num = 10;
			int luckNum = 199;
			redLuckyGroup = new RedLuckyGroup();
			redLuckyGroup.setAccount(SQUtils.getFormatMoneyNumStr(account));
			redLuckyGroup.setNum(num);
			redLuckyGroup.setLuckyNum(luckNum);
			redLuckyGroup.setYear(SQUtils.getCurrentYear() + "");
			// Falls back to getLuhan when getDefaultUser returns null, so the group still carries
			// a user for setData's getUserData() calls.
			DefaultUserParser userParser = new DefaultUserParser();
			UserData userData = userParser.getDefaultUser(getActivity());
			if (userData == null) {
				userData = userParser.getLuhan(getActivity());
			}
			redLuckyGroup.setUserData(userData);
			// The split list is returned separately; it is attached to the group only in
			// onPostExecute, on the main thread.
			return RandomCalculateUtils.calculateRedLucky(getActivity(),
					account, num);
		}

		@Override
		protected void onPostExecute(List<RedLucky> result) {
			dismissProgressBar();
			// A null result or a null group leaves the header and list untouched; only the
			// progress bar is dismissed.
			if (result != null
					&& redLuckyGroup != null) {
				redLuckyGroup.setList(result);
				setData(redLuckyGroup);
			}
		}

	}

	/**
	 * Both callers pass the redLuckyGroup field itself, so the parameter and this.redLuckyGroup
	 * are the same object. Logo and name are read from the parameter, while year, total, count and
	 * records are read from the field.
	 */
	private void setData(RedLuckyGroup redLuckyGroup) {
		SQUtils.setAssetsCircleImage(redLuckyGroup.getUserData().getLogo(),
				logoView);
		timeView.setText(this.redLuckyGroup.getYear());
		titleView.setText(redLuckyGroup.getUserData().getName() + "共发出");
		accountView.setText(this.redLuckyGroup.getAccount());
		numView.setText(this.redLuckyGroup.getNum() + "");
		list.clear();
		list.addAll(this.redLuckyGroup.getList());
		// Redraws the rows after the refill and then removes the list's footer view.
		getCurrentListAdapter().notifyDataSetChanged();
		mlistview.removeFooterView();
	}

	/**
	 * Builds two fixed sample records, both with id 0 and date 01-01; only the first is pinned.
	 */
	private List<RedLucky> loadList() {
		List<RedLucky> list = new ArrayList<RedLucky>();
		{
			RedLucky redLucky = new RedLucky();
			redLucky.setId(0);
			redLucky.setTime("01-01");
			redLucky.setAccount("0.14元");
			redLucky.setPin(true);
			redLucky.setNum("1");
			list.add(redLucky);
		}
		{
			RedLucky redLucky = new RedLucky();
			redLucky.setId(0);
			redLucky.setTime("01-01");
			redLucky.setAccount("8.68元");
			redLucky.setPin(false);
			redLucky.setNum("1");
			list.add(redLucky);
		}
		return list;
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled screen, or one that returns no Intent, changes nothing.
		if (data == null || resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		// The year picker's result only updates the label; the year stored on redLuckyGroup keeps
		// its old value.
		case Constant.INTENT_REQUEST_YEAR:
			String timeStr = data
					.getStringExtra("intent-obj");
			timeView.setText(timeStr);
			break;
		case Constant.INTENT_REQUEST_OBJ:
			// The settings screen returns a full serialized group, which replaces the current one
			// and is redrawn through setData.
			redLuckyGroup = (RedLuckyGroup) data.getSerializableExtra("intent-obj");
			setData(redLuckyGroup);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The year picker is prefilled with the current label text and offers
		// Constant.getYearArr() as its choices.
		if (v.equals(timeLayout)) {
			ItemModel itemModel = new ItemModel();
			itemModel.setText(timeView.getText().toString().trim());
			IntentUtils.intentToWheelItemSettingAct(getActivity(), itemModel,
					Constant.getYearArr(), Constant.INTENT_REQUEST_YEAR);
		} else if (v.equals(backBtn)) {
			// Back is passed to the activity's back handling rather than finishing the activity
			// directly.
			getActivity().onBackPressed();
		} else if (v.equals(logoView) || v.equals(titleView)
				|| v.equals(sentLayout) || v.equals(accountView)
				|| v.equals(topView)) {
			// Every other part of the header opens the same screen as a row tap.
			IntentUtils.intentToYearSendSettingAct(getActivity(), redLuckyGroup, Constant.INTENT_REQUEST_OBJ);
		}
	}

	/**
	 * Returns null until the task's doInBackground has run.
	 */
	public RedLuckyGroup getRedLuckyGroup() {
		return redLuckyGroup;
	}
}
