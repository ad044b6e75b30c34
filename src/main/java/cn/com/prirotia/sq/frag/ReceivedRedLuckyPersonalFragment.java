/*
 * Displays a received personal red packet and lets the receiver add a memo to it. onCreateView
 * inflates the layout, and initView binds every view, wires the click handlers and then calls
 * refreshUI, which reloads the model through SQUtils and pushes it into the views via setUI.
 * Tapping the content opens the receive settings screen, and tapping the memo prompt opens a text
 * editor. onActivityResult redraws after either one returns RESULT_OK; for a memo it first writes
 * the updated model as JSON to shared preferences. The views must be bound before setUI runs,
 * since it writes to them without null checks.
 */
package cn.com.prirotia.sq.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.base.fra.AbsBaseFragment;
import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.galvevio.view.widgets.CircleImageView;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.HongbaoPersonalReceiveSettingActivity;
import cn.com.prirotia.sq.model.HongbaoPersonalSettingModel;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.SQUtils;

import com.google.gson.Gson;

/**
 * Shows one personal red packet as its receiver sees it. Memo edits are saved back as JSON under
 * Constant.KEY_HONGBAO_PERSONAL_RECEIVE_DATA.
 */
public class ReceivedRedLuckyPersonalFragment extends AbsBaseFragment {
	// 微信红包数据
	private HongbaoPersonalSettingModel hongbaoPersonalSettingModel;
	/**
	 * Root view inflated in onCreateView; initView looks up every child view from it, so it must
	 * be assigned before initView runs.
	 */
	private View mRootview;

	/**
	 * Request code for the memo editor. It must differ from
	 * Constant.REQUEST_CODE_SET_PERSONAL_HONGBAO_RECEIVE, the code the settings screen uses.
	 */
	private static final int FLAG_HONGBAO_MEMO = 4;

	/**
	 * Hides the host activity's navigation bar so that only this layout's own back button shows; a
	 * host that is not an AbsBaseActivity keeps its bar.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Activity activity = getActivity();
		if (activity instanceof AbsBaseActivity) {
			AbsBaseActivity absAct = (AbsBaseActivity) activity;
			absAct.getNavBarLayout().setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params on the root element are not resolved
		// against the container.
		mRootview = inflater.inflate(R.layout.frag_hongbao_receive_info, null);
		initView();
		return mRootview;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as a cancelled editor, changes nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case FLAG_HONGBAO_MEMO:
				// The editor returns its text under "intent-obj"; toString and trim normalise it,
				// so a memo of only spaces becomes empty and setUI shows the prompt again.
				if (null != data.getSerializableExtra("intent-obj")) {
					String editeText = data.getSerializableExtra(
							"intent-obj").toString().trim();
					hongbaoPersonalSettingModel.receiverMsg = editeText;

					// Persists the whole model, not just the memo, as one JSON string under the
					// receive-data key.
					Gson gson = new Gson();
					String hongbaoPersonalSettingModelStr;
					hongbaoPersonalSettingModelStr = gson.toJson(
							hongbaoPersonalSettingModel,
							HongbaoPersonalSettingModel.class);
					SharedPreferenceData.writeStraightStringSp(getActivity(),
							Constant.KEY_HONGBAO_PERSONAL_RECEIVE_DATA, hongbaoPersonalSettingModelStr);
					// refreshUI replaces the in-memory model with whatever SQUtils loads, so the
					// new memo shows only as far as that load reflects the value just written.
					refreshUI();
				}
				break;
			// Nothing is handed to the settings screen from here; once it returns OK this fragment
			// just reloads and redraws.
			case Constant.REQUEST_CODE_SET_PERSONAL_HONGBAO_RECEIVE:
				refreshUI();
				break;
			default:
				break;
			}
		}
	}

	// ------------------------控件------------------------------
	// 发送红包头像背景
	private CircleImageView hongbao_sender_pic_view;
	// 发出标题
	private TextView hongbao_title;
	// 发送留言
	private TextView hongbao_desc;
	// 发送金额
	private TextView hongbao_sender_money;
	private TextView hongbao_bluetext;
	/**
	 * Cleared on every setUI call; it is shown only while a memo exists.
	 */
	private TextView hongbao_money_desc;
	// 接受者头像
	private CircleImageView hongbao_receiver_pic_view;
	// 接受者姓名
	private TextView hongbao_receiver_user_name;
	// 接受者留言
	private TextView hongbao_receiver_user_comment;
	// 接受者时间
	private TextView hongbao_receiver_user_time;
	// 接受者金额
	private TextView hongbao_receiver_user_money_sum;
	// 最后说明
	private TextView hongbao_bottom_text;
	/**
	 * Receiver row (avatar, name, memo, time, amount); hidden while the memo is empty.
	 */
	private RelativeLayout layout_hongbao_receiver_info;
	/**
	 * Prompt to add a memo; visible only while the memo is empty, and tapping it opens the editor.
	 */
	private TextView tv_recieve_comment;

	private void initView() {

		// 点击对话框
		mRootview.findViewById(R.id.layout_hongbao_info_content)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(getActivity(),
								HongbaoPersonalReceiveSettingActivity.class);
						// Uses the fragment's own startActivityForResult so the result comes back
						// to this fragment's onActivityResult.
						startActivityForResult(intent, Constant.REQUEST_CODE_SET_PERSONAL_HONGBAO_RECEIVE);
					}
				});
		// 返回键
		mRootview.findViewById(R.id.ib_nav_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getActivity().finish();
					}
				});

		hongbao_sender_pic_view = (CircleImageView) mRootview
				.findViewById(R.id.hongbao_sender_pic_view);
		hongbao_title = (TextView) mRootview.findViewById(R.id.hongbao_title);
		hongbao_desc = (TextView) mRootview.findViewById(R.id.hongbao_desc);
		hongbao_sender_money = (TextView) mRootview
				.findViewById(R.id.hongbao_sender_money);
		hongbao_bluetext = (TextView) mRootview
				.findViewById(R.id.hongbao_bluetext);
		hongbao_money_desc = (TextView) mRootview
				.findViewById(R.id.hongbao_money_desc);
		hongbao_receiver_pic_view = (CircleImageView) mRootview
				.findViewById(R.id.hongbao_receiver_pic_view);
		hongbao_receiver_user_name = (TextView) mRootview
				.findViewById(R.id.hongbao_receiver_user_name);
		hongbao_receiver_user_comment = (TextView) mRootview
				.findViewById(R.id.hongbao_receiver_user_comment);
		hongbao_receiver_user_time = (TextView) mRootview
				.findViewById(R.id.hongbao_receiver_user_time);
		hongbao_receiver_user_money_sum = (TextView) mRootview
				.findViewById(R.id.hongbao_receiver_user_money_sum);
		hongbao_bottom_text = (TextView) mRootview
				.findViewById(R.id.hongbao_bottom_text);
		layout_hongbao_receiver_info = (RelativeLayout) mRootview
				.findViewById(R.id.layout_hongbao_receiver_info);
		// 点击留言
		tv_recieve_comment = (TextView) mRootview
				.findViewById(R.id.tv_recieve_comment);
		tv_recieve_comment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ItemModel itemModel;
				itemModel = new ItemModel();
				// The editor always opens blank rather than with the current memo and accepts 0 to
				// 45 characters, so an empty result clears the memo.
				itemModel.setText("");
				itemModel.setMaxLength(45);
				itemModel.setMinLength(0);
				
				IntentUtils.intentToSimpleEditAct(getActivity(), itemModel,
						FLAG_HONGBAO_MEMO);
			}
		});
		// The first draw happens here, so every view above must be bound before this call.
		refreshUI();
	}

	/**
	 * Reloads the model on every call instead of reusing the field, so each redraw reflects what
	 * SQUtils currently returns, including after the settings screen or the memo editor returns.
	 */
	void refreshUI() {
		hongbaoPersonalSettingModel = SQUtils
				.getHongbaoPersonalSettingModel(getActivity(), false);
		setUI();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 设置数据
	private void setUI() {
		// If no sender is set, the sender avatar and title keep their previous content; otherwise
		// the title is the sender's name followed by "的红包".
		if (hongbaoPersonalSettingModel.senderUserData != null) {
			// 发送头像
			SQUtils.setAssetsImageLoader(
					hongbaoPersonalSettingModel.senderUserData.getLogo(),
					hongbao_sender_pic_view);
			// 发送标题
			hongbao_title.setText(hongbaoPersonalSettingModel.senderUserData
					.getName() + "的红包");
		}
		// 发送留言
		hongbao_desc.setText(hongbaoPersonalSettingModel.senderMemo);
		// 发送钱
		hongbao_sender_money.setText(hongbaoPersonalSettingModel.senderMoney);
		// 领取红包：还剩几个
		hongbao_bluetext.setText(hongbaoPersonalSettingModel.receiverBlueText);
		// Always cleared here; only its visibility depends on the memo below.
		hongbao_money_desc.setText("");

		if (hongbaoPersonalSettingModel.receiverUserData != null) {
			// 领取头像
			SQUtils.setAssetsImageLoader(
					hongbaoPersonalSettingModel.receiverUserData.getLogo(),
					hongbao_receiver_pic_view);
			// 领取用户名
			hongbao_receiver_user_name
					.setText(hongbaoPersonalSettingModel.receiverUserData
							.getName());
		}
		// 领取留言
		if (TextUtils.isEmpty(hongbaoPersonalSettingModel.receiverMsg.trim())) {
			// Reached when the memo trims to empty, e.g. "   ": the prompt is shown and the
			// receiver row and money text are hidden. Any other memo does the reverse.
			tv_recieve_comment.setVisibility(View.VISIBLE);
			hongbao_money_desc.setVisibility(View.GONE);
			layout_hongbao_receiver_info.setVisibility(View.GONE);
		} else {
			tv_recieve_comment.setVisibility(View.GONE);
			hongbao_money_desc.setVisibility(View.VISIBLE);
			layout_hongbao_receiver_info.setVisibility(View.VISIBLE);
		}
		// The memo text is set even while its row is hidden, so showing the row never reveals
		// stale text.
		hongbao_receiver_user_comment
				.setText(hongbaoPersonalSettingModel.receiverMsg);
		// 换算时间格式
		String time = SQUtils
				.getFormatedWechatHongbaoTimeStr(hongbaoPersonalSettingModel.receiverMsgTime);
		// 领取时间
		hongbao_receiver_user_time.setText(time);
		// 领取金额
		hongbao_receiver_user_money_sum
				.setText(hongbaoPersonalSettingModel.senderMoney + "元");
		// The bottom note comes straight from receiverBottomText. The received amount just above
		// reuses senderMoney with "元" appended, e.g. "8.88" shows as "8.88元".
		hongbao_bottom_text
				.setText(hongbaoPersonalSettingModel.receiverBottomText);

	}

}
