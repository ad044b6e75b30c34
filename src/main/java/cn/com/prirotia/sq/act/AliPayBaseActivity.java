/*
 * Shows one payment record whose values a subclass supplies through getAliPay, and lets each row
 * be edited. onCreate inflates the layout, binds the views and fills them. A tap on an editable
 * row builds an ItemModel and passes it to gotoAliPayItemSetting. When that screen returns
 * RESULT_OK with request code REFRESH, handleTradePrice rewrites the stored price and then
 * setAliPay reloads every view. The person row opens EditMenuPop, and a returned role result
 * updates the nickname and head image and is stored through saveUserData.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.view.widgets.RoundedImageView;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.EditMenuPop;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.AliPayModel;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.utils.SQUtils;

public abstract class AliPayBaseActivity extends AbsBaseActivity {
	/** 更新-刷新 */
	public static final int REFRESH = 0;

	private ImageView mback;
	private TextView mMore;

	private EditMenuPop editMenuPop;

	private TextView mTradePrice;

	private RoundedImageView mHeadPortrait;
	private ViewGroup mPersonLayout;
	private TextView mNickName;

	private ViewGroup mOppositeAccoutLayout;
	private TextView mOppositeAccout;
	private ViewGroup mReasonLayout;
	private TextView mReason;

	protected ViewGroup mPaymentDetailLayout;
	private TextView mPaymentDetail;
	private TextView mPaymentPrice;
	private ViewGroup mCreateTimeLayout;
	private TextView mCreateTime;

	/**
	 * Record last loaded by setAliPay; the click handler reads the current field values from it
	 * rather than from the views.
	 */
	private AliPayModel mAliPayModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be inflated before initView, because every findViewById there searches
		// it.
		setContentView(R.layout.act_alipay);
		initView();
		initData();
	}

	protected void initView() {
		navBarLayout.setVisibility(View.GONE);
		mback = (ImageView) findViewById(R.id.iv_nav_back);
		mMore = (TextView) findViewById(R.id.alipay_more);
		mHeadPortrait = (RoundedImageView) findViewById(R.id.alipay_head_portrait);
		mHeadPortrait.setCornerRadiiDP(5, 5, 5, 5);
		mTradePrice = (TextView) findViewById(R.id.alipay_trade_price);
		mPersonLayout = (ViewGroup) findViewById(R.id.alipay_person_layout);
		mNickName = (TextView) findViewById(R.id.alipay_nick_name);
		mOppositeAccoutLayout = (ViewGroup) findViewById(R.id.alipay_opposite_accout_layout);
		mOppositeAccout = (TextView) findViewById(R.id.alipay_opposite_accout);
		mReasonLayout = (ViewGroup) findViewById(R.id.alipay_reason_layout);
		mReason = (TextView) findViewById(R.id.alipay_reason);
		mPaymentDetailLayout = (ViewGroup) findViewById(R.id.alipay_payment_detail_layout);
		mPaymentDetail = (TextView) findViewById(R.id.alipay_payment_detail);
		mPaymentPrice = (TextView) findViewById(R.id.alipay_payment_price);
		mCreateTimeLayout = (ViewGroup) findViewById(R.id.alipay_create_time_layout);
		mCreateTime = (TextView) findViewById(R.id.alipay_create_time);
		// The listener field is assigned by its initializer when the activity is constructed,
		// before onCreate, so it is already non-null here.
		setListener();
	}

	private void setListener() {
		mback.setOnClickListener(mOnClickListener);
		mMore.setOnClickListener(mOnClickListener);
		mTradePrice.setOnClickListener(mOnClickListener);
		mPersonLayout.setOnClickListener(mOnClickListener);
		mOppositeAccoutLayout.setOnClickListener(mOnClickListener);
		mReasonLayout.setOnClickListener(mOnClickListener);
		mPaymentDetailLayout.setOnClickListener(mOnClickListener);
		mCreateTimeLayout.setOnClickListener(mOnClickListener);
	}

	/**
	 * One listener serves every registered view and branches on its id. Back, more and the person
	 * row act directly; every other registered view falls through to build an edit request.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_nav_back:
				finish();
				break;
			case R.id.alipay_more:
				Toast.makeText(AliPayBaseActivity.this,
						R.string.alipay_more_hint, Toast.LENGTH_SHORT).show();
				break;
			case R.id.alipay_person_layout:
				if (editMenuPop == null) {
					editMenuPop = new EditMenuPop(AliPayBaseActivity.this);
				}
				editMenuPop.show(getUserData());
				break;
			default:
				// Each id below fills in a key, the current text and optional limits. The key is
				// the preference name the edit screen writes back and getAliPay reads.
				ItemModel itemModel = new ItemModel();
				switch (v.getId()) {
				case R.id.alipay_trade_price:
					itemModel.setKey("trade_price");
					// Uses getTradePrice rather than the model, so the editor gets the amount
					// without its sign, for example "12.50" instead of "+12.50".
					itemModel.setText(getTradePrice());
					itemModel.setType(ItemModel.Type.numberDecimal);
					// Decimal input is limited to 9999999.99 with two decimal places, with a hint
					// text for that limit.
					itemModel.setMax(9999999.99);
					itemModel.setDecimal(2);
					itemModel
							.setMaxHint(getString(R.string.alipay_price_limit));
					break;
				case R.id.alipay_opposite_accout_layout:
					itemModel.setKey("opposite_accout");
					itemModel.setText(mAliPayModel.getOppositeAccout());
					break;
				case R.id.alipay_reason_layout:
					itemModel.setKey("reason");
					itemModel.setText(mAliPayModel.getReason());
					itemModel.setMaxLength(20);
					break;
				case R.id.alipay_payment_detail_layout:
					itemModel.setKey("payment_detail");
					itemModel.setText(mAliPayModel.getPaymentDetail());
					break;
				case R.id.alipay_create_time_layout:
					itemModel.setKey("createTime");
					itemModel.setText(mAliPayModel.getCreateTime());
					itemModel.setType(ItemModel.Type.time);
					break;
				}
				gotoAliPayItemSetting(itemModel);
				break;
			}
		}
	};

	protected void initData() {
		setAliPay();
	}

	private void setAliPay() {
		// When getAliPay returns null the views keep their old text, but mAliPayModel still
		// becomes null.
		AliPayModel aliPayModel = getAliPay();
		mAliPayModel = aliPayModel;
		if (aliPayModel != null) {
			mTradePrice.setText(aliPayModel.getTradePrice());
			mNickName.setText(aliPayModel.getNickName());
			SQUtils.setAssetsImageLoader(aliPayModel.getNickLogo(),
					mHeadPortrait);
			mOppositeAccout.setText(aliPayModel.getOppositeAccout());
			mReason.setText(aliPayModel.getReason());
			mPaymentDetail.setText(aliPayModel.getPaymentDetail());
			mPaymentPrice.setText(getPaymentPrice(aliPayModel));
			mCreateTime.setText(aliPayModel.getCreateTime());

		}
	}

	abstract protected AliPayModel getAliPay();

	/** 进入支付宝设置 */
	abstract protected void gotoAliPaySetting();

	/** 进入支支付宝单项设置 */
	abstract protected void gotoAliPayItemSetting(ItemModel model);

	abstract protected void saveUserData(UserData userData);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REFRESH:
				// Runs before setAliPay so that the reload reads the price already rewritten into
				// its signed form.
				handleTradePrice();
				setAliPay();
				break;
			case Constant.INTENT_REQUEST_ROLE:
			case Constant.INTENT_REQUEST_EDIT_ROLE:
				// The role screens return the chosen user as a serialized UserData under
				// "intent-obj". Its name and logo are shown at once and then saved, so later
				// getUserData calls resolve the same user.
				UserData userData = (UserData) data
						.getSerializableExtra("intent-obj");
				String name = userData.getName();
				String logo = userData.getLogo();
				mNickName.setText(name);
				SQUtils.setAssetsImageLoader(logo, mHeadPortrait);
				saveUserData(userData);
				break;
			}
		}
	}

	/**
	 * Rewrites the stored trade price into the form the record shows; it is called after each edit
	 * and before the views reload.
	 */
	abstract protected void handleTradePrice();

	abstract protected String getTradePrice();

	abstract protected String getPaymentPrice(AliPayModel aliPayModel);

	abstract protected UserData getUserData();
}
