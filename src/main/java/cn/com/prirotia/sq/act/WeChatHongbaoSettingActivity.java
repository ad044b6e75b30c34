/*
 * Collects a red-packet amount and message and returns them to the caller as RESULT_OK extras
 * under "money" and "msg". The amount always comes back with two decimals: "5" becomes "5.00" and
 * "3.456" becomes "3.46". The back button finishes without setting a result.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.prirotia.sq.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class WeChatHongbaoSettingActivity extends AbsBaseActivity {

	private EditText mMoneyEdit;

	private EditText mMsgEdit;

	public static final String MONEY = "money";
	public static final String MESSAGE = "msg";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base navigation bar is hidden because this layout supplies its own back button.
		navBarLayout.setVisibility(View.GONE);
		setContentView(R.layout.activity_wechat_hongbao_setting);

		mMoneyEdit = (EditText) findViewById(R.id.et_wechat_hongbao_setting_money);
		mMsgEdit = (EditText) findViewById(R.id.et_wechat_hongbao_setting_msg);

		findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Intent intent = new Intent(WeChatHongbaoSettingActivity.this, WechatActivity.class);
						String moneyString = mMoneyEdit.getText().toString().trim();
						// Empty input, or input that is no number such as a lone ".", is treated as
						// zero and returned as "0.00".
						if (TextUtils.isEmpty(moneyString)) {
							moneyString = "0";
						}
						float money = 0;
						try {
							money = Float.valueOf(moneyString);
						} catch (NumberFormatException e) {
						}
						// US symbols keep "." as the decimal separator whatever the device locale,
						// so the caller always receives the same format.
						DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
						moneyString = decimalFormat.format(money);
						intent.putExtra(MONEY, moneyString);
						// The message is returned untrimmed, unlike the amount.
						intent.putExtra(MESSAGE, mMsgEdit.getText().toString());
						WeChatHongbaoSettingActivity.this.setResult(
								RESULT_OK, intent);
						WeChatHongbaoSettingActivity.this.finish();
					}
				});
		findViewById(R.id.iv_goback).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						WeChatHongbaoSettingActivity.this.finish();
					}
				});
	}
}
