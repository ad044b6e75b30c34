/*
 * Lists the editable fields of a payment record that getAliPayList supplies, and opens an editor
 * for the tapped row through gotoAliPayItemSetting. When that editor returns RESULT_OK with
 * request code REFRESH, the list is rebuilt from storage and RESULT_OK is passed on to the screen
 * that started this one.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.YuebaoItemAdapter;
import cn.com.prirotia.sq.model.ItemModel;

import java.util.List;

public abstract class AliPayBaseSettingActivity extends AbsBaseActivity {
	/** 更新-刷新 */
	public static final int REFRESH = 1;
	private ListView mListView;
	private List<ItemModel> mAliPayList;
	private ImageView mback;
	private TextView btnTopRight;
	private TextView tvOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navBarLayout.setVisibility(View.GONE);
		setContentView(R.layout.act_alipay_setting);
		initView();
		initData();
	}

	private void initView() {
		mback = (ImageView) findViewById(R.id.iv_nav_back);
		mListView = (ListView) findViewById(R.id.alipay_listview);
		btnTopRight = (TextView) findViewById(R.id.tv_top_right);
		// Both optional header views are hidden before they reach the hooks, so they stay hidden
		// unless a subclass shows them.
		btnTopRight.setVisibility(View.GONE);
		setTopRightButton(btnTopRight);
		tvOne = (TextView) findViewById(R.id.tv_one);
		tvOne.setVisibility(View.GONE);
		setTextViewOne(tvOne);
		setListener();
	}

	/**
	 * Hook for subclasses; it does nothing here.
	 */
	public void setTopRightButton(TextView btnTopRight) {

	}

	public void setTextViewOne(TextView tvOne) {

	}

	private void initData() {
		setAliPayList();
	}

	protected void setAliPayList() {
		mAliPayList = getAliPayList();
		// A null or empty list installs no adapter, so any earlier adapter stays in place.
		if (mAliPayList != null && mAliPayList.size() > 0) {
			YuebaoItemAdapter itemAdapter = new YuebaoItemAdapter(this,
					mAliPayList);
			mListView.setAdapter(itemAdapter);
		}
	}

	abstract protected List<ItemModel> getAliPayList();

	private void setListener() {
		mback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes the list last built by setAliPayList, which is the list the
				// adapter shows.
				gotoAliPayItemSetting(mAliPayList.get(position));
			}
		});
	}

	abstract protected void gotoAliPayItemSetting(ItemModel model);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REFRESH:
				// Sets this screen's own result to OK, so its caller also reloads once this screen
				// finishes.
				setResult(Activity.RESULT_OK);
				setAliPayList();
				break;
			}
		}
	}
}
