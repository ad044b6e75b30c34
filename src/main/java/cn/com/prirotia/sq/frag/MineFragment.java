/*
 * Shows the "mine" tab: the current user's name and round avatar, the app version, and rows that
 * open user editing, feedback and the user agreement. onCreateView loads the default user, binds
 * the views, attaches click handling and then fills in the user. The edit screen's result comes
 * back through onActivityResult to refresh the user. A FeedbackAgent created in onCreateView is
 * reused when the feedback row is tapped.
 */
package cn.com.prirotia.sq.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.galvevio.core.util.android.PhoneInfoUtils;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.MainTabActivity;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.tab.ITab;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.SQUtils;

import com.umeng.fb.FeedbackAgent;

/**
 * 我的
 * 
 */
public class MineFragment extends BaseFragment implements ITab, View.OnClickListener {
	private RelativeLayout rltyUser;
	private RelativeLayout rltyFeedBack;
	private RelativeLayout rltyAgreement;
	private TextView tvUserName;
	private ImageView ivUserImg;
	private TextView tvVersion;
	/**
	 * Request code that ties the edit screen's result back to this fragment in onActivityResult.
	 */
	private final int EDIT_USER_CODE = 10001;
	/**
	 * The hosting activity, saved by initData and used by initView for the version lookup.
	 */
	private Context mContect;
	private FeedbackAgent feedBackAgent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_mine, container, false);
		// initData goes first because initView reads mContect to look up the version. updateUser
		// comes after initView because it writes into the views found there.
		initData();
		initView(view);
		setListener();
		updateUser();
		// Created here and kept in a field so onClick can open feedback later; sync is called
		// right away.
		feedBackAgent = new FeedbackAgent(getActivity());
		feedBackAgent.sync();
		feedBackAgent.setDebug(true);
		return view;
	}

	private void initData() {
		mContect = getActivity();
		DefaultUserParser parser = new DefaultUserParser();
		// May be null; updateUser tries to load it again before using it.
		userData = parser.getDefaultUser(mContect);
	}

	private void updateUser() {
		// Loads the default user once more when none is held, then shows name and avatar only if
		// that succeeded.
		if (userData == null) {
			initData();
		}
		if (userData != null) {
			tvUserName.setText(userData.getName());
			// The logo value is handed to SQUtils, which draws it into the image view as a circle.
			SQUtils.setAssetsCircleImage(userData.getLogo(), ivUserImg);
		}
	}

	private void initView(View view) {
		rltyUser = (RelativeLayout) view.findViewById(R.id.rlty_user);
		rltyFeedBack = (RelativeLayout) view.findViewById(R.id.rlty_feedback);
		rltyAgreement = (RelativeLayout) view.findViewById(R.id.rlty_agreement);
		tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
		ivUserImg = (ImageView) view.findViewById(R.id.iv_user_img);
		tvVersion = (TextView) view.findViewById(R.id.tv_version);
		// Version text is the fixed prefix followed by the number from PhoneInfoUtils.
		String versionStr = "版本号：v" + PhoneInfoUtils.getAppVersionNum(mContect);
		tvVersion.setText(versionStr);
	}

	private void setListener() {
		rltyUser.setOnClickListener(this);
		rltyFeedBack.setOnClickListener(this);
		rltyAgreement.setOnClickListener(this);
	}

	@Override
	public void onShow(MainTabActivity mainTabActivity) {
		mainTabActivity.getTopTitleView().setText(R.string.tab_mine);
	}

	@Override
	public void onHide(MainTabActivity mainTabActivity) {

	}

	private UserData userData;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlty_user:
			// Without a user there is nothing to edit, so the tap is ignored.
			if (userData != null) {
				IntentUtils.intentToUserEditAct(getActivity(), userData, EDIT_USER_CODE);
			}
			break;
		case R.id.rlty_feedback:
			feedBackAgent.startFeedbackActivity();
			break;
		case R.id.rlty_agreement:
			IntentUtils.intentToUserProtocolAct(getActivity());
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result is handled. For EDIT_USER_CODE the edited user arrives under
		// the "intent-obj" extra and replaces the held one before the views are refreshed.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case EDIT_USER_CODE:
				userData = (UserData) data.getSerializableExtra("intent-obj");
				updateUser();
				break;
			default:
				break;
			}
		}
	}

}
