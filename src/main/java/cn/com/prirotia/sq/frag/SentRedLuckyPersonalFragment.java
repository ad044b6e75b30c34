/*
 * Shows a sent one-to-one red packet: the sender's avatar and name, memo and amount, then the
 * receiver's avatar, name, optional message, time and amount. onCreateView inflates the layout,
 * and initView binds the views and wires the clicks. initView then calls refreshUI, which loads
 * the model through SQUtils and hands it to setUI to fill the views. Tapping the content area
 * opens HongbaoPersonalSentSettingActivity for a result, and a matching RESULT_OK reloads and
 * redraws the data. When the host is an AbsBaseActivity its nav bar is hidden, so the layout's own
 * back button takes its place.
 */
package cn.com.prirotia.sq.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.base.fra.AbsBaseFragment;
import cn.com.galvevio.view.widgets.CircleImageView;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.HongbaoPersonalSentSettingActivity;
import cn.com.prirotia.sq.model.HongbaoPersonalSettingModel;
import cn.com.prirotia.sq.utils.SQUtils;

public class SentRedLuckyPersonalFragment extends AbsBaseFragment {

	/** 布局根view */
	private View mRootview;

	private CircleImageView hongbao_sender_pic_view;

	private TextView hongbao_title;
	private TextView hongbao_desc;

	private TextView hongbao_money_desc;

	private CircleImageView hongbao_receiver_pic_view;

	private TextView hongbao_receiver_user_name;
	private TextView hongbao_receiver_user_comment;
	private TextView hongbao_receiver_user_time;
	private TextView hongbao_receiver_user_money_sum;

	/**
	 * Last model loaded by refreshUI; setUI dereferences it without a null check.
	 */
	private HongbaoPersonalSettingModel hongbaoPersonalSettingModel;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Activity mAct = getActivity();
		// Only hosts extending AbsBaseActivity get their nav bar hidden; any other host keeps its
		// own.
		if (mAct instanceof AbsBaseActivity) {
			AbsBaseActivity act = (AbsBaseActivity) mAct;
			act.getNavBarLayout().setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params on the XML root are not applied.
		mRootview = inflater.inflate(R.layout.frag_hongbao_sent_info, null);
		// Must follow inflation because it looks up children of mRootview and ends by calling
		// refreshUI.
		initView();
		return mRootview;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result leaves the shown data as it was.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		// This must match the request code passed to startActivityForResult in initView.
		case Constant.REQUEST_CODE_SET_PERSONAL_HONGBAO_SENT:
			refreshUI();
			break;
		default:
			break;
		}
	}

	private void initView() {
		mRootview.findViewById(R.id.layout_hongbao_info_content)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(getActivity(),
								HongbaoPersonalSentSettingActivity.class);
						// Started from the fragment rather than the activity, so the result
						// returns to this fragment's onActivityResult.
						startActivityForResult(intent, Constant.REQUEST_CODE_SET_PERSONAL_HONGBAO_SENT);
					}
				});
		mRootview.findViewById(R.id.ib_nav_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Finishes the whole host activity, not just this fragment.
						getActivity().finish();
					}
				});

		hongbao_sender_pic_view = (CircleImageView) mRootview
				.findViewById(R.id.hongbao_sender_pic_view);
		hongbao_title = (TextView) mRootview.findViewById(R.id.hongbao_title);
		hongbao_desc = (TextView) mRootview.findViewById(R.id.hongbao_desc);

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

		// Fills the views at once, so the first display already shows the stored settings.
		refreshUI();
	}

	/**
	 * Re-reads the stored settings each time rather than reusing the old model, so edits made in
	 * the settings activity appear.
	 */
	void refreshUI() {
		hongbaoPersonalSettingModel = SQUtils.getHongbaoPersonalSettingModel(
				getActivity(), true);
		setUI();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void setUI() {
		// Sender avatar and title change only when sender data exists; otherwise they keep their
		// layout defaults or previous values.
		if (hongbaoPersonalSettingModel.senderUserData != null) {
			SQUtils.setAssetsImageLoader(
					hongbaoPersonalSettingModel.senderUserData.getLogo(),
					hongbao_sender_pic_view);
			hongbao_title.setText(hongbaoPersonalSettingModel.senderUserData
					.getName() + "的红包");
		}
		hongbao_desc.setText(hongbaoPersonalSettingModel.senderMemo);
		// For example senderMoney 8.88 gives "1个红包共8.88元"; the count is fixed at 1.
		hongbao_money_desc.setText("1个红包共" + hongbaoPersonalSettingModel.senderMoney
				+ "元");
		if (hongbaoPersonalSettingModel.receiverUserData != null) {
			SQUtils.setAssetsImageLoader(
					hongbaoPersonalSettingModel.receiverUserData.getLogo(),
					hongbao_receiver_pic_view);
			hongbao_receiver_user_name
					.setText(hongbaoPersonalSettingModel.receiverUserData
							.getName());
		}
		// receiverMsg must not be null, since trim() runs before the empty check; a message of
		// only spaces hides the comment view.
		if (TextUtils.isEmpty(hongbaoPersonalSettingModel.receiverMsg.trim())) {
			hongbao_receiver_user_comment.setVisibility(View.GONE);
		} else {
			hongbao_receiver_user_comment.setVisibility(View.VISIBLE);
			hongbao_receiver_user_comment
					.setText(hongbaoPersonalSettingModel.receiverMsg);
		}
		String timeStr = SQUtils
				.getFormatedWechatHongbaoTimeStr(hongbaoPersonalSettingModel.receiverMsgTime);
		hongbao_receiver_user_time.setText(timeStr);
		// The receiver's amount repeats senderMoney, because the single packet goes whole to one
		// receiver.
		hongbao_receiver_user_money_sum
				.setText(hongbaoPersonalSettingModel.senderMoney + "元");
	}

}
