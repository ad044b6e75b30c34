/*
 * Edits and stores the settings of one personal red-packet record: sender and receiver user,
 * amount, memo, the receiver's message and its time, and two caption texts picked from fixed
 * lists. onCreate picks a layout from isSent, then initView binds the views, builds one time
 * picker and two item pickers, and fills every field from the model returned by
 * SQUtils.getHongbaoPersonalSettingModel. Clicks open an edit menu, a simple edit screen or a
 * picker, and edit screens reply through onActivityResult, which writes into the text views. On
 * either back path, dealBack turns the shown texts and the two UserData fields into JSON and
 * stores them.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.galvevio.view.pickerview.ItemPickerView;
import cn.com.galvevio.view.pickerview.TimePickerView;
import cn.com.galvevio.view.pickerview.adapter.WheelAdapter;
import cn.com.galvevio.view.pickerview.listener.OnItemSelectedListener;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.EditMenuPop;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.HongbaoPersonalSettingModel;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.SQUtils;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HongbaoPersonalReceiveSettingActivity extends AbsBaseActivity implements OnClickListener {

	private TimePickerView tpvMsgTime;

	private ItemPickerView mItemBlueTextPickerView;
	private ItemPickerView mItemBottomTextPickerView;

	/**
	 * The two user flags go to EditMenuPop and come back in the "intent-flag" extra; the values 3
	 * to 5 are request codes for the simple edit screen. They share one switch with the Constant
	 * role codes, so all case values there must differ or the switch will not compile.
	 */
	private final static int FLAG_SENT_USER = 1;
	private final static int FLAG_RECIEVE_USER = 2;

	private final static int FLAG_HONGBAO_SENDER_MONEY = 3;
	private final static int FLAG_HONGBAO_MEMO = 4;

	private final static int FLAG_HONGBAO_RECEIVER_MSG = 5;

	private ImageView iv_hongbao_sender_pic_view;
	private TextView tv_hongbao_sender_nick;

	private TextView tv_hongbao_sender_money;
	private TextView tv_hongbao_sender_memo;

	private ImageView iv_hongbao_receiver_pic_view;
	private TextView tv_hongbao_receiver_nick;

	private TextView tv_hongbao_receiver_msg;
	private TextView tv_hongbao_receiver_msg_time;

	private TextView tv_hongbao_receiver_blue_text;
	private TextView tv_hongbao_receiver_bottom_text;

	/**
	 * The wheel adapters read these arrays directly, so a picker index is a position in the
	 * matching array.
	 */
	private String[] blue_texts = { "已存入零钱，可直接转账", "已存入零钱，可直接消费", "已存入零钱，可直接提现", "已存入零钱，可用于发红包" };
	private String[] bottom_texts = { "收到的钱可用来转账", "收到的钱可直接消费", "收到的钱可直接提现", "可用于“钱包-微信红包-我的红包”查看记录", "收到的钱可直接用来发红包" };
	/**
	 * These indices change only in the picker listeners and are not derived from the loaded text,
	 * so each picker first opens at item 0.
	 */
	private int mItemBlueTextPickerViewSelectedIndex = 0;
	private int mItemBottomTextPickerViewSelectedIndex = 0;

	private EditMenuPop editMenuPop;

	private UserData mUserDataSent;
	private UserData mUserDataReceive;

	private HongbaoPersonalSettingModel hongbaoPersonalSettingModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both layouts must contain every id that initView looks up, because the results are used
		// without a null check.
		setContentView(isSent() ? R.layout.act_hongbao_personal_sent_setting : R.layout.act_hongbao_personal_receiver_setting);
		// The base navigation bar is hidden; the layout's own iv_nav_back view handles going back.
		getNavBarLayout().setVisibility(View.GONE);

		initView();
	}

	/**
	 * 发出的红包的设置页（HongbaoPersonalSentSettingActivity）返回 true：换布局与存储键
	 */
	protected boolean isSent() {
		return false;
	}

	/**
	 * Builds the model from what the views show, not from hongbaoPersonalSettingModel, so any text
	 * set on screen is what gets stored.
	 */
	private void saveSetting() {
		Gson gson = new Gson();

		HongbaoPersonalSettingModel hbpsMode = new HongbaoPersonalSettingModel();

		hbpsMode.senderUserData = mUserDataSent;
		// The unit is stripped so only the number is stored, e.g. "8.88元" becomes "8.88"; initView
		// and onActivityResult add "元" back for display.
		hbpsMode.senderMoney = tv_hongbao_sender_money.getText().toString().trim().replace("元", "");
		hbpsMode.senderMemo = tv_hongbao_sender_memo.getText().toString().trim();
		hbpsMode.receiverUserData = mUserDataReceive;
		hbpsMode.receiverMsg = tv_hongbao_receiver_msg.getText().toString().trim();
		hbpsMode.receiverMsgTime = tv_hongbao_receiver_msg_time.getText().toString().trim();
		hbpsMode.receiverBlueText = tv_hongbao_receiver_blue_text.getText().toString().trim();
		hbpsMode.receiverBottomText = tv_hongbao_receiver_bottom_text.getText().toString().trim();

		String s = gson.toJson(hbpsMode, HongbaoPersonalSettingModel.class);

		// The key depends on isSent, so the sent and received settings are stored apart and one
		// never overwrites the other.
		SharedPreferenceData.writeStraightStringSp(this,
				isSent() ? Constant.KEY_HONGBAO_PERSONAL_SENT_DATA : Constant.KEY_HONGBAO_PERSONAL_RECEIVE_DATA, s);
	}

	private void initView() {
		findViewById(R.id.iv_nav_back).setOnClickListener(this);

		tv_hongbao_sender_nick = (TextView) findViewById(R.id.hongbao_sender_nick);
		findViewById(R.id.layout_hongbao_sender).setOnClickListener(this);

		iv_hongbao_sender_pic_view = ((ImageView) findViewById(R.id.hongbao_sender_pic_view));
		iv_hongbao_sender_pic_view.setOnClickListener(this);
		tv_hongbao_sender_money = (TextView) findViewById(R.id.hongbao_sender_money);
		findViewById(R.id.layout_hongbao_sender_money).setOnClickListener(this);

		tv_hongbao_sender_memo = (TextView) findViewById(R.id.hongbao_sender_memo);
		findViewById(R.id.layout_hongbao_memo).setOnClickListener(this);
		tv_hongbao_sender_memo.setOnClickListener(this);

		tv_hongbao_receiver_nick = (TextView) findViewById(R.id.hongbao_receiver_nick);
		findViewById(R.id.layout_hongbao_receiver).setOnClickListener(this);

		iv_hongbao_receiver_pic_view = ((ImageView) findViewById(R.id.hongbao_receiver_pic_view));
		iv_hongbao_receiver_pic_view.setOnClickListener(this);

		tv_hongbao_receiver_msg = (TextView) findViewById(R.id.hongbao_receiver_msg);
		findViewById(R.id.layout_hongbao_receiver_msg).setOnClickListener(this);

		tv_hongbao_receiver_msg_time = (TextView) findViewById(R.id.hongbao_receiver_msg_time);
		findViewById(R.id.layout_hongbao_receiver_msg_time).setOnClickListener(this);

		tv_hongbao_receiver_blue_text = (TextView) findViewById(R.id.hongbao_receiver_blue_text);
		findViewById(R.id.layout_hongbao_receiver_blue_text).setOnClickListener(this);
		tv_hongbao_receiver_bottom_text = (TextView) findViewById(R.id.hongbao_receiver_bottom_text);
		findViewById(R.id.layout_hongbao_receiver_bottom_text).setOnClickListener(this);

		// 时间选择器 ==消息发出时间
		tpvMsgTime = new TimePickerView(this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);

		// 时间格式化
		tpvMsgTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date) {

				// The pattern has no year, so a pick of 3 February 14:05 shows as "02-03 14:05".
				final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
				String strDateTimeMsg = sdf.format(date);

				tv_hongbao_receiver_msg_time.setText(strDateTimeMsg);
			}
		});

		// 设置默认值
		final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		// The current time is only a first value; the stored time replaces it at the end of
		// initView.
		Date d = new Date();
		d.setTime(System.currentTimeMillis());
		tv_hongbao_receiver_msg_time.setText(sdf.format(d));

		// BlueText
		mItemBlueTextPickerView = new ItemPickerView(this);

		// Submit and cancel both just close the wheel; the caption text is written in the
		// OnItemSelectedListener below, not here.
		mItemBlueTextPickerView.setOnSubmitClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mItemBlueTextPickerView.dismiss();
			}
		});
		mItemBlueTextPickerView.setOnCancelClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mItemBlueTextPickerView.dismiss();
			}
		});
		mItemBlueTextPickerView.setCyclic(false);
		mItemBlueTextPickerView.setCancelable(true);

		mItemBlueTextPickerView.setAdapter(new WheelAdapter<String>() {

			@Override
			public int getItemsCount() {
				return blue_texts.length;
			}

			@Override
			public String getItem(int index) {
				return blue_texts[index];
			}

			// Linear search that returns 0 when nothing matches, so unknown text maps to the first
			// caption; a null argument throws at o.equals.
			@Override
			public int indexOf(String o) {
				int len = blue_texts.length;
				for (int i = 0; i < len; i++) {
					if (o.equals(blue_texts[i])) {
						return i;
					}
				}
				return 0;
			}
		});

		mItemBlueTextPickerView.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {

				// Negative indices are ignored, leaving both the text and the saved index
				// unchanged.
				if (index >= 0) {
					mItemBlueTextPickerViewSelectedIndex = index;
					tv_hongbao_receiver_blue_text.setText(blue_texts[index]);
				}
			}
		});

		// bottomtext
		mItemBottomTextPickerView = new ItemPickerView(this);
		mItemBottomTextPickerView.setOnSubmitClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mItemBottomTextPickerView.dismiss();
			}
		});
		mItemBottomTextPickerView.setOnCancelClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mItemBottomTextPickerView.dismiss();
			}
		});
		mItemBottomTextPickerView.setCyclic(false);
		mItemBottomTextPickerView.setCancelable(true);

		mItemBottomTextPickerView.setAdapter(new WheelAdapter<String>() {

			@Override
			public int getItemsCount() {
				return bottom_texts.length;
			}

			@Override
			public String getItem(int index) {
				return bottom_texts[index];
			}

			// Same lookup as the blue-text adapter, over bottom_texts.
			@Override
			public int indexOf(String o) {
				int len = bottom_texts.length;
				for (int i = 0; i < len; i++) {
					if (o.equals(bottom_texts[i])) {
						return i;
					}
				}
				return 0;
			}
		});

		mItemBottomTextPickerView.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {

				// Keeps the index so the next open of this picker starts on the chosen caption.
				if (index >= 0) {
					mItemBottomTextPickerViewSelectedIndex = index;
					tv_hongbao_receiver_bottom_text.setText(bottom_texts[index]);

				}
			}
		});

		// 默认数据
		hongbaoPersonalSettingModel = SQUtils.getHongbaoPersonalSettingModel(this, isSent());
		mUserDataSent = hongbaoPersonalSettingModel.senderUserData;
		setUserSentDataShow(mUserDataSent);
		// Adds the unit that saveSetting strips, so a stored "8.88" is shown as "8.88元".
		tv_hongbao_sender_money.setText(hongbaoPersonalSettingModel.senderMoney + "元");
		tv_hongbao_sender_memo.setText(hongbaoPersonalSettingModel.senderMemo);

		mUserDataReceive = hongbaoPersonalSettingModel.receiverUserData;
		setUserRecieveDataShow(mUserDataReceive);
		tv_hongbao_receiver_msg.setText(hongbaoPersonalSettingModel.receiverMsg);
		tv_hongbao_receiver_msg_time.setText(hongbaoPersonalSettingModel.receiverMsgTime);
		tv_hongbao_receiver_blue_text.setText(hongbaoPersonalSettingModel.receiverBlueText);
		tv_hongbao_receiver_bottom_text.setText(hongbaoPersonalSettingModel.receiverBottomText);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK replies are handled; a cancelled edit leaves every view as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			// Both role request codes carry a picked user. The "intent-flag" extra, not the
			// request code, decides whether it is the sender or the receiver.
			case Constant.INTENT_REQUEST_ROLE:
			// Both role request codes carry a picked user, and the "intent-flag" extra decides
			// whether it is the sender or the receiver.
			case Constant.INTENT_REQUEST_EDIT_ROLE:

				if (data != null) {

					// A missing flag reads as -1 and the whole reply is skipped.
					int flag = data.getIntExtra("intent-flag", -1);
					if (flag != -1) {
						switch (flag) {

						case FLAG_SENT_USER:
							// The field is assigned before the null check, so a reply with no
							// "intent-obj" sets it to null while the views keep showing the
							// previous user.
							mUserDataSent = (UserData) data.getSerializableExtra("intent-obj");
							if (mUserDataSent != null) {
								tv_hongbao_sender_nick.setText(mUserDataSent.getName());
								setUserSentDataShow(mUserDataSent);
							}

							break;

						case FLAG_RECIEVE_USER:
							mUserDataReceive = (UserData) data.getSerializableExtra("intent-obj");
							if (mUserDataReceive != null) {
								tv_hongbao_receiver_nick.setText(mUserDataReceive.getName());
								setUserRecieveDataShow(mUserDataReceive);
							}

							break;

						}
					}
				}

				break;

			// Request code set by the money edit in onClick; the trimmed text gets the unit back
			// for display.
			case FLAG_HONGBAO_SENDER_MONEY:
				if (data.getSerializableExtra("intent-obj") != null) {
					String s = data.getSerializableExtra("intent-obj").toString().trim();
					tv_hongbao_sender_money.setText(s + "元");
				}
				break;
			// The memo may come back empty, because the edit screen was opened with a minimum
			// length of 0.
			case FLAG_HONGBAO_MEMO:
				if (data.getSerializableExtra("intent-obj") != null) {
					String s = data.getSerializableExtra("intent-obj").toString().trim();
					tv_hongbao_sender_memo.setText(s);
				}
				break;

			// Same handling as the memo, written into the receiver message view.
			case FLAG_HONGBAO_RECEIVER_MSG:
				if (data.getSerializableExtra("intent-obj") != null) {
					String s = data.getSerializableExtra("intent-obj").toString().trim();
					tv_hongbao_receiver_msg.setText(s);
				}
				break;

			}
		}

	}

	/**
	 * Loads the logo through SQUtils.setAssetsImageLoader and shows the name; a null user leaves
	 * both views untouched.
	 */
	void setUserSentDataShow(UserData userData) {
		if (userData != null) {
			SQUtils.setAssetsImageLoader(userData.getLogo(), iv_hongbao_sender_pic_view);
			tv_hongbao_sender_nick.setText(userData.getName());
		}
	}

	/**
	 * Same as setUserSentDataShow, for the receiver views.
	 */
	void setUserRecieveDataShow(UserData userData) {
		if (userData != null) {
			SQUtils.setAssetsImageLoader(userData.getLogo(), iv_hongbao_receiver_pic_view);
			tv_hongbao_receiver_nick.setText(userData.getName());
		}
	}

	@Override
	public void onClick(View v) {

		final int resID = v.getId();

		switch (resID) {

		// dealBack runs before finish so the setting is stored and RESULT_OK is set while the
		// activity is still open.
		case R.id.iv_nav_back:
			dealBack();
			finish();
			break;
		case R.id.layout_hongbao_sender:
		case R.id.hongbao_sender_nick:
		case R.id.hongbao_sender_pic_view:
			// One popup is created lazily and shared by both roles; setSource_flag is called on
			// every click because the constructor flag covers only the first role clicked.
			if (editMenuPop == null)
				editMenuPop = new EditMenuPop(this, FLAG_SENT_USER);
			editMenuPop.setSource_flag(FLAG_SENT_USER);
			editMenuPop.show(mUserDataSent);

			break;
		case R.id.layout_hongbao_sender_money:
		case R.id.hongbao_sender_money:
			// The amount is edited without its unit, as a decimal number limited to 2 places.
			ItemModel itemModel = new ItemModel();
			itemModel.setText(tv_hongbao_sender_money.getText().toString().replace("元", ""));
			itemModel.setType(ItemModel.Type.numberDecimal);
			itemModel.setDecimal(2);
			IntentUtils.intentToSimpleEditAct(this, itemModel, FLAG_HONGBAO_SENDER_MONEY);

			break;

		case R.id.layout_hongbao_memo:
		case R.id.hongbao_sender_memo:
			ItemModel memoItem = new ItemModel();
			memoItem.setText(tv_hongbao_sender_memo.getText().toString());
			// The memo allows 0 to 45 characters, so an empty memo is accepted.
			memoItem.setMaxLength(45);
			memoItem.setMinLength(0);// 可以为空
			IntentUtils.intentToSimpleEditAct(this, memoItem, FLAG_HONGBAO_MEMO);

			break;

		case R.id.layout_hongbao_receiver:
		case R.id.hongbao_receiver_nick:
		case R.id.hongbao_receiver_pic_view:
			if (editMenuPop == null)
				editMenuPop = new EditMenuPop(this, FLAG_RECIEVE_USER);
			editMenuPop.setSource_flag(FLAG_RECIEVE_USER);
			editMenuPop.show(mUserDataReceive);
			break;

		case R.id.layout_hongbao_receiver_msg:
		case R.id.hongbao_receiver_msg:
			ItemModel msgItem = new ItemModel();
			msgItem.setText(tv_hongbao_receiver_msg.getText().toString());
			// Same limits as the memo: up to 45 characters, empty allowed.
			msgItem.setMaxLength(45);
			msgItem.setMinLength(0);// 可以为空
			IntentUtils.intentToSimpleEditAct(this, msgItem, FLAG_HONGBAO_RECEIVER_MSG);

			break;

		case R.id.layout_hongbao_receiver_msg_time:
		case R.id.hongbao_receiver_msg_time:
			// 以当前显示的时间打开时间选择器
			final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
			// The shown text is parsed with the same "MM-dd HH:mm" pattern; a year is not part of
			// it, so the parsed date falls in the parser's default year.
			try {
				// If the text does not match the pattern, for example when it is empty, the
				// ParseException is swallowed and the picker does not open.
				Date d = sdf.parse(tv_hongbao_receiver_msg_time.getText().toString());
				tpvMsgTime.setTime(d);
				tpvMsgTime.show();
			} catch (ParseException e) {

			}

			break;

		case R.id.layout_hongbao_receiver_blue_text:
		case R.id.hongbao_receiver_blue_text:
			// Reopens the wheel on the last caption picked in this activity, not on the one loaded
			// from storage.
			mItemBlueTextPickerView.setCurrentItem(mItemBlueTextPickerViewSelectedIndex);
			mItemBlueTextPickerView.show();
			break;

		case R.id.layout_hongbao_receiver_bottom_text:
		case R.id.hongbao_receiver_bottom_text:
			// Same as the blue-text picker, using the bottom caption index.
			mItemBottomTextPickerView.setCurrentItem(mItemBottomTextPickerViewSelectedIndex);
			mItemBottomTextPickerView.show();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Saving must happen before super.onBackPressed, which finishes the activity.
		dealBack();
		super.onBackPressed();
	}

	/**
	 * Shared by the back button view and the system back key, so both paths store the setting and
	 * return RESULT_OK.
	 */
	void dealBack() {
		saveSetting();
		setResult(RESULT_OK);
	}

}
