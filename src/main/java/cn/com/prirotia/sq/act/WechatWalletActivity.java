/*
 * Displays a wallet balance after the CNY symbol and an optional withdraw tip, reading
 * WechatWalletSettingModel from SettingRepository each time. Tapping the wallet area opens
 * WechatWalletSettingActivity with request code 9003. When it returns RESULT_OK, refreshViews
 * loads the model again, so the new amount and tip visibility appear.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.helper.SettingRepository;
import cn.com.prirotia.sq.model.WechatWalletSettingModel;

import java.util.Currency;
import java.util.Locale;

/**
 * 微信钱包页面
 */
public class WechatWalletActivity extends AbsBaseActivity {
    private TextView                        tipView;
    private TextView                        amountView;

    private WechatWalletSettingModel        settingModel;
    private Currency                        currency;
    private String                          currencySymbol;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // use custom title bar, hide system title bar.
        navBarLayout.setVisibility(View.GONE);

        setContentView(R.layout.act_wechat_wallet);

        currency = Currency.getInstance(Locale.CHINA);
        currencySymbol = currency.getSymbol(Locale.CHINA);

        // view events
        findViewById(R.id.layout_wechat_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent settingIntent = new Intent();
                settingIntent.setClass(WechatWalletActivity.this, WechatWalletSettingActivity.class);
                WechatWalletActivity.this.startActivityForResult(settingIntent, 9003);
            }
        });
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        amountView = (TextView) findViewById(R.id.tv_wechat_wallet_amount);
        tipView = (TextView) findViewById(R.id.tv_withdraw_tip);

        // init views.
        refreshViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads. The setting screen returns it whenever the user leaves by its
        // back arrow or the back key.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9003:
                    // refresh views
                    refreshViews();
                    break;
                default:
                    break;
            }
        }
    }

    private void refreshViews() {
        // Reread on every call rather than kept from onCreate, so each refresh reflects whatever
        // is stored at that moment.
        this.settingModel = SettingRepository.loadWalletSetting(WechatWalletActivity.this);
        // The stored money string is appended as is, so "100.00" shows as the symbol followed by
        // 100.00.
        amountView.setText(currencySymbol + settingModel.money);
        if (settingModel.isShowWithdrawTip) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
