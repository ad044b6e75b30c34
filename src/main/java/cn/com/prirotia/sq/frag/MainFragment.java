/*
 * Builds the home tab: a grid of shortcut tiles under a full-width header that holds three
 * buttons. Each tap logs a statistics event and opens another screen through IntentUtils.
 * onCreateView runs a fixed sequence: find the grid, create the shared click listener, build the
 * tile list and the header-wrapping adapter, then attach that adapter. Grid taps arrive in
 * onItemClick and are routed by each tile's integer tag, while header taps go through the listener
 * field lis. As an ITab, it has onShow called by the hosting MainTabActivity to set the title bar
 * text.
 */
package cn.com.prirotia.sq.frag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.base.statistic.MobStatisticUtils;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.MainTabActivity;
import cn.com.prirotia.sq.adapter.MainFragGridAdapter;
import cn.com.prirotia.sq.model.GridItemInfo;
import cn.com.prirotia.sq.tab.ITab;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.view.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 * 
 */
public class MainFragment extends BaseFragment implements ITab, AdapterView.OnItemClickListener {
	/** 微信聊天 **/
	private static final int WECHAT_CHAT = 0x2711;
	/** 支付宝账单 **/
	private static final int ALIPAY_BILL = 0x2712;
	/** 支付宝支付 **/
	private static final int ALIPAY_PAY = 0x2713;
	/** 支付宝收款 **/
	private static final int ALIPAY_INCOME = 0x2714;
	/** 微信群红包 **/
	private static final int WECHAT_REDPACK_GROUP = 0x2715;
	/** 年度收红包 **/
	private static final int WECHAT_REDPACK_YEAR_RECIEVED = 0x2716;
	/** 年度发红包 **/
	private static final int WECHAT_REDPACK_YEAR_SENT = 0x2717;
	/** 微信个人红包-接收 **/
	private static final int WECHAT_REDPACK_PERSONAL_RECEIVED = 0x2718;
	/** 微信个人红包-发送 **/
	private static final int WECHAT_REDPACK_PERSONAL_SENT = 0x2719;
	/** 微信拍摄红包 **/
	private static final int WECHAT_REDPACK_PICTURE = 0x271A;
	/** 更多 **/
	private static final int SQ_MORE = 0x271B;
	/**
	 * Found in initView; every later step dereferences it, so initView must run first.
	 */
	private GridViewWithHeaderAndFooter mGridView;
	/**
	 * Tile models in display order; each carries a label, one of the tag constants above and an
	 * icon resource, and the last tile has a null label.
	 */
	private List<GridItemInfo> dataList;
	/**
	 * Wraps the tile adapter together with the header row; it is built in initData and only
	 * attached to the grid in setAdapter.
	 */
	private GridViewWithHeaderAndFooter.HeaderViewGridAdapter gridAdapter;
	/**
	 * Shared by the three header buttons; it stays null until setListener runs, and the buttons
	 * receive whatever value it holds when initData wires them.
	 */
	private View.OnClickListener lis = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_main, container, false);
		initView(view);
		// setListener must come before initData, because initData hands lis to the header buttons;
		// with the order swapped they would get null and header taps would do nothing.
		setListener(view);
		// The same inflater is reused to inflate the header layout.
		initData(inflater);
		// Comes last because gridAdapter is only non-null once initData has built it.
		setAdapter();
		return view;
	}

	private void setAdapter() {
		mGridView.setAdapter(gridAdapter);
	}

	@SuppressLint("InflateParams")
	private void initData(LayoutInflater inflater) {
		dataList = new ArrayList<GridItemInfo>();
		// Eight tiles, and their order here is the grid order. Tags pick the branch in
		// onItemClick, so a new tile needs both a tag here and a case there.
		dataList.add(new GridItemInfo("相机红包", WECHAT_REDPACK_PICTURE, R.drawable.camera_luckymoney));
		dataList.add(new GridItemInfo("年度收红包", WECHAT_REDPACK_YEAR_RECIEVED, R.drawable.niandushou));
		dataList.add(new GridItemInfo("年度发红包", WECHAT_REDPACK_YEAR_SENT, R.drawable.niandufa));
		dataList.add(new GridItemInfo("群红包", WECHAT_REDPACK_GROUP, R.drawable.group_luckymoney));
		dataList.add(new GridItemInfo("个人发红包", WECHAT_REDPACK_PERSONAL_SENT, R.drawable.gerenfa));
		dataList.add(new GridItemInfo("个人收红包", WECHAT_REDPACK_PERSONAL_RECEIVED, R.drawable.gerenshou));
		// The balance tile carries the ALIPAY_BILL tag, which onItemClick sends to couldUse.
		dataList.add(new GridItemInfo("余额宝",ALIPAY_BILL, R.drawable.yuebao));
		// Null label: this tile is identified only by its icon and the SQ_MORE tag.
		dataList.add(new GridItemInfo(null, SQ_MORE, R.drawable.more));

		MainFragGridAdapter adapter = new MainFragGridAdapter(getActivity(), dataList);
		// Capacity 1, since exactly one header row is added.
		ArrayList<GridViewWithHeaderAndFooter.FixedViewInfo> headerViewInfos = new ArrayList<GridViewWithHeaderAndFooter.FixedViewInfo>(1);
		GridViewWithHeaderAndFooter.FixedViewInfo info = new GridViewWithHeaderAndFooter.FixedViewInfo();
		info.isSelectable = true;
		// Inflated without a parent, so any size comes from the layout params it carries, if any.
		View v = inflater.inflate(R.layout.frag_main_header, null);
		v.findViewById(R.id.top_main_l).setOnClickListener(lis);
		v.findViewById(R.id.top_main_m).setOnClickListener(lis);
		v.findViewById(R.id.top_main_r).setOnClickListener(lis);
		// The header goes inside the grid's FullWidthFixedViewLayout container, which is stored as
		// viewContainer below next to the header view itself.
		FrameLayout fl = mGridView.new FullWidthFixedViewLayout(mGridView.getContext());
		ViewGroup.LayoutParams lyp = v.getLayoutParams();
		// When the inflated header has layout params, its width and height are copied twice: to
		// the header as FrameLayout params for its new parent, and to the container as AbsListView
		// params for the grid. Otherwise both keep their defaults.
		if (lyp != null) {
			v.setLayoutParams(new FrameLayout.LayoutParams(lyp.width, lyp.height));
			fl.setLayoutParams(new AbsListView.LayoutParams(lyp.width, lyp.height));
		}
		fl.addView(v);
		info.view = v;
		info.viewContainer = fl;
		headerViewInfos.add(info);
		// No footer rows; null is passed for the footer list.
		ArrayList<GridViewWithHeaderAndFooter.FixedViewInfo> footerViewInfos = null;
		// Combines the single header record with the tile adapter; onItemClick later reads items
		// back through this adapter with getItemAtPosition.
		gridAdapter = new GridViewWithHeaderAndFooter.HeaderViewGridAdapter(headerViewInfos, footerViewInfos, adapter);
	}

	private Bitmap getBitmap(int rId) {
		// Decodes the drawable into a new Bitmap using this fragment's resources, so the fragment
		// must be attached.
		return BitmapFactory.decodeResource(this.getResources(), rId);
	}

	private void initView(View view) {
		mGridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gv_main);
	}

	private void setListener(View view) {
		// Grid tiles report to this fragment's onItemClick; header buttons use lis instead.
		mGridView.setOnItemClickListener(this);
		lis = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each branch logs its named event first, then opens the matching chat, receive or
				// pay screen.
				int vid = v.getId();
				switch (vid) {
				case R.id.top_main_l:
					MobStatisticUtils.onEvent(getActivity(), "weixin_liaotian");
					IntentUtils.intentToWechatAct(getActivity());
					break;
				case R.id.top_main_m:
					MobStatisticUtils.onEvent(getActivity(), "zhifubao_shoukuan");
					IntentUtils.intentToAliPayReceiveAct(getActivity());
					break;
				case R.id.top_main_r:
					MobStatisticUtils.onEvent(getActivity(), "zhifubao_fukuan");
					IntentUtils.intentToAliPaySendAct(getActivity());
					break;
				}
			}
		};
	}

	/**
	 * Called by the tab host when this tab is shown; only the shared title text changes.
	 */
	@Override
	public void onShow(MainTabActivity mainTabActivity) {
		mainTabActivity.getTopTitleView().setText(R.string.tab_main);
	}

	@Override
	public void onHide(MainTabActivity mainTabActivity) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null item leads to no action.
		GridItemInfo itemInfo = (GridItemInfo) parent.getItemAtPosition(position);
		if (itemInfo != null) {
			int flag = itemInfo.getTag();
			// Dispatches on the tile's tag: each case logs an event name and opens one screen.
			// SQ_MORE only opens its screen, and ALIPAY_BILL defers to couldUse.
			switch (flag) {
			case WECHAT_CHAT:
				MobStatisticUtils.onEvent(getActivity(), "weixin_xiangji_hongbao");
				IntentUtils.intentToWechatAct(getActivity());
				break;
			case ALIPAY_BILL:
				couldUse(getActivity());
				break;
			case ALIPAY_PAY:
				MobStatisticUtils.onEvent(getActivity(), "zhifubao_fukuan");
				IntentUtils.intentToAliPaySendAct(getActivity());
				break;
			case ALIPAY_INCOME:
				MobStatisticUtils.onEvent(getActivity(), "zhifubao_shoukuan");
				IntentUtils.intentToAliPayReceiveAct(getActivity());
				break;
			case WECHAT_REDPACK_GROUP:
				MobStatisticUtils.onEvent(getActivity(), "weixin_qun_hongbao");
				IntentUtils.intentToWXGroupHongbaoAct(getActivity());
				break;
			case WECHAT_REDPACK_YEAR_SENT:
				MobStatisticUtils.onEvent(getActivity(), "weixin_niandu_fahongbao");
				IntentUtils.intentToSentRedLuckyAct(getActivity());
				break;
			case WECHAT_REDPACK_YEAR_RECIEVED:
				MobStatisticUtils.onEvent(getActivity(), "weixin_niandu_shouhongbao");
				IntentUtils.intentToReceivedRedLuckyAct(getActivity());
				break;
			case WECHAT_REDPACK_PERSONAL_RECEIVED:
				MobStatisticUtils.onEvent(getActivity(), "weixin_geren_shouhongbao");
				IntentUtils.intentToRecieveRedLuckyPersonalAct(getActivity());
				break;
			case WECHAT_REDPACK_PERSONAL_SENT:
				MobStatisticUtils.onEvent(getActivity(), "weixin_geren_fahongbao");
				IntentUtils.intentToSentRedLuckyPersonalAct(getActivity());
				break;
			case WECHAT_REDPACK_PICTURE:
				MobStatisticUtils.onEvent(getActivity(), "weixin_xiangji_hongbao");
				IntentUtils.intentToCameraRedPacketAct(getActivity());
				break;
			case SQ_MORE:
				IntentUtils.intentToMoreAct(getActivity());
				break;
			}
		}
	}
	/**
	 * Logs the balance event and opens that screen. The context is cast to AbsBaseActivity without
	 * a check, so callers must pass such an activity; here getActivity() supplies it.
	 */
	private void couldUse(Context context){
		MobStatisticUtils.onEvent(context, "zhifubao_yuebao");
		IntentUtils.intentToYuebaoAct((AbsBaseActivity)context);
	}
}
