/*
 * Lets the user choose the two chat participants, set a background image or request a clear, and
 * returns the choice as a RESULT_OK intent. The own and other UserData arrive as extras and fill
 * the receiver and sender rows. Tapping a row records in mCurrDealUser which user is being edited
 * and opens EditMenuPop for that user. A role result whose intent-flag is absent replaces that
 * user and refreshes its row. OK returns both users, clean returns clean=true, and a picked photo
 * returns its path under background at once.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.galvevio.app.LogBaseFragmentActivity;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.EditMenuPop;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.utils.PhotoUtils;
import cn.com.prirotia.sq.utils.SQUtils;

public class WeChatPersonSettingActivity extends LogBaseFragmentActivity
		implements View.OnClickListener {

	private TextView mOwnName;
	private ImageView mOwnIcon;
	private TextView mOtherName;
	private ImageView mOtherIcon;
	private UserData mOwnUserData;
	private UserData mOtherUserData;

	public static final String USER_DATA_OTHER = "userdata_other";

	public static final String USER_DATA_OWN = "userdata_own";

	public static final String CHANGE_BACKGROUND = "background";
	public static final String CLEAN = "clean";
	
	private static final int USER_SENDER = 0;
	
    private static final int USER_RECEIVER = 1;
	
	private static final int USER_NULL = -1;
	
	/**
	 * Holds USER_NULL between edits. A row tap sets it, and a role result carrying user data
	 * resets it, so it decides which row a returned user replaces.
	 */
	private int mCurrDealUser = USER_NULL;
	
	private EditMenuPop editMenuPop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wechat_person_setting);
		findViewById(R.id.iv_goback).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		findViewById(R.id.layout_sender).setOnClickListener(this);
		findViewById(R.id.layout_receiver).setOnClickListener(this);
		findViewById(R.id.btn_wechat_set_backgroud).setOnClickListener(this);
		findViewById(R.id.btn_wechat_clean).setOnClickListener(this);
		mOwnName =  (TextView) findViewById(R.id.receiver_name);
		mOwnIcon = (ImageView) findViewById(R.id.receiver_pic);
		mOtherName =  (TextView) findViewById(R.id.sender_name);
		mOtherIcon = (ImageView) findViewById(R.id.sender_pic);
		Intent intent = getIntent();
		// Either user may be missing. That row then keeps its layout text, and OK returns null for
		// it.
		if (intent != null) {
			mOwnUserData = (UserData) intent.getSerializableExtra(USER_DATA_OWN);
			if (mOwnUserData != null) {
				mOwnName.setText(mOwnUserData.getName());
				SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(), mOwnIcon);
			}
			mOtherUserData = (UserData) intent.getSerializableExtra(USER_DATA_OTHER);
			if (mOtherUserData != null) {
				mOtherName.setText(mOtherUserData.getName());
				SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(), mOtherIcon);
			}
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_sender:
			mCurrDealUser = USER_SENDER;
			if (editMenuPop == null) {
				editMenuPop = new EditMenuPop(this);
			}
			editMenuPop.show(mOtherUserData);
			break;
		case R.id.iv_goback:
			finish();
			break;
		case R.id.btn_ok:
			Intent intent = new Intent(this, WechatActivity.class);
			// Returns the users as they are now, including any replaced through role results since
			// this screen opened.
			intent.putExtra(USER_DATA_OWN, mOwnUserData);
			intent.putExtra(USER_DATA_OTHER, mOtherUserData);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.layout_receiver:
			mCurrDealUser = USER_RECEIVER;
			if (editMenuPop == null) {
				editMenuPop = new EditMenuPop(this);
			}
			editMenuPop.show(mOwnUserData);
			break;
		case R.id.btn_wechat_set_backgroud:
			PhotoUtils.getInstance().showPopWindow(this, getWindow().getDecorView(),
					PhotoUtils.GET_PIC);
			break;
		case R.id.btn_wechat_clean:
			Intent intentClean = new Intent(this, WechatActivity.class);
			intentClean.putExtra(CLEAN, true);
			setResult(RESULT_OK, intentClean);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String picPath;
		// The photo picker is asked first. A non-empty path means the result was a background
		// pick, and the screen finishes with it before any role handling.
		if (!TextUtils.isEmpty((picPath = PhotoUtils.getInstance().onActivityResult(
				requestCode, resultCode, data)))) {
			Intent intent = new Intent(this, WechatActivity.class);
			intent.putExtra(CHANGE_BACKGROUND, picPath);
			setResult(RESULT_OK, intent);
			finish();
		} else if (RESULT_OK == resultCode) {
			// A result with no data is ignored and mCurrDealUser keeps its value.
			if (data == null) {
				return;
			}

			UserData userData;
			int flag;
			switch (requestCode) {
			case Constant.INTENT_REQUEST_ROLE:
			case Constant.INTENT_REQUEST_EDIT_ROLE:
				userData = (UserData) data.getSerializableExtra("intent-obj");
				if (userData != null) {
					flag = data.getIntExtra("intent-flag", -1);
					// Only a missing flag (-1) applies the user. Any other flag leaves both rows
					// unchanged but still clears the edit target below.
					if (flag == -1) {
						if (USER_SENDER == mCurrDealUser) {
							mOtherUserData = userData;
							mOtherName.setText(mOtherUserData.getName());
							SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(), mOtherIcon);
						} else if (USER_RECEIVER == mCurrDealUser) {
							mOwnUserData = userData;
							mOwnName.setText(mOwnUserData.getName());
							SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(), mOwnIcon);
						}
					}
					// Reset after every role result with user data, so a later result with no row
					// tap replaces neither user.
					mCurrDealUser = USER_NULL;
				}
				break;
			default:
				break;
			}
		}

	}
}
