/*
 * Shows a transfer receipt: the amount after the CNY symbol, an optional see-wallet link, a 已收钱
 * tip prefixed by the receiver name, and the transfer and receipt times. The settings come either
 * from a WechatTransferMoneySettingModel in the Intent, which makes the screen read-only, or from
 * SettingRepository. In the stored case, tapping the receipt opens
 * WechatTransferMoneySettingActivity, and a RESULT_OK return runs refreshViews again to reload and
 * redraw.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.helper.SettingRepository;
import cn.com.prirotia.sq.model.WechatTransferMoneySettingModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * 微信转账界面
 */
public class WechatTransferMoneyActivity extends AbsBaseActivity {
    private TextView                              tipView;
    private TextView                              amountView;
    private TextView                              walletLinkView;
    private TextView                              transferTimeView;
    private TextView                              receiveTimeView;

    private WechatTransferMoneySettingModel       settingModel;
    /**
     * True when no model arrived in the Intent. It decides both where refreshViews gets its data
     * and whether the times are reformatted.
     */
    private boolean                               loadFromStore = false;
    private Currency                              currency;
    private String                                currencySymbol;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // use custom title bar, hide system title bar.
        navBarLayout.setVisibility(View.GONE);

        setContentView(R.layout.act_wechat_transfer_money);

        // init models
        if (this.getIntent().getSerializableExtra("WechatTransferMoneySettingModel") != null) {
            this.settingModel = (WechatTransferMoneySettingModel) this.getIntent().getSerializableExtra(
                "WechatTransferMoneySettingModel");
            loadFromStore = false;
        } else {
            loadFromStore = true;
        }

        // Locale.CHINA resolves to the CNY currency, and that currency's symbol for the same
        // locale is put in front of every amount.
        currency = Currency.getInstance(Locale.CHINA);
        currencySymbol = currency.getSymbol(Locale.CHINA);

        // view events
        findViewById(R.id.layout_wechat_transfer_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent settingIntent = new Intent();
                settingIntent.setClass(WechatTransferMoneyActivity.this, WechatTransferMoneySettingActivity.class);
                // Request code 9004 comes back in onActivityResult and triggers a reload from the
                // store.
                WechatTransferMoneyActivity.this.startActivityForResult(settingIntent, 9004);
            }
        });
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        amountView = (TextView) findViewById(R.id.tv_wechat_transfer_money_amount);
        tipView = (TextView) findViewById(R.id.tvTransferMoneyTip);
        walletLinkView = (TextView) findViewById(R.id.tv_see_wallet);
        transferTimeView = (TextView) findViewById(R.id.tv_transfer_time);
        receiveTimeView = (TextView) findViewById(R.id.tv_receive_time);

        // init views.
        refreshViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled settings screen leaves the current display untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9004:
                    // refresh views
                    refreshViews();
                    break;
                default:
                    break;
            }
        }
    }

    private void refreshViews() {
        if (loadFromStore) {
            // Reloaded on every refresh so values saved by the setting screen show up, instead of
            // keeping the model from onCreate.
            this.settingModel = SettingRepository.loadTransferMoneySetting(WechatTransferMoneyActivity.this);
        } else {
            // An Intent-supplied model is fixed, so the receipt tap is disabled. This runs on each
            // refresh but only matters the first time.
            findViewById(R.id.layout_wechat_transfer_money).setOnClickListener(null);
        }

        amountView.setText(currencySymbol + settingModel.money);
        if (settingModel.isShowSeeWallet) {
            walletLinkView.setVisibility(View.VISIBLE);
        } else {
            walletLinkView.setVisibility(View.GONE);
        }
        // show tip
        if (TextUtils.isEmpty(settingModel.receiver_name)) {
            // 已收钱
            tipView.setText("已收钱");
        } else {
            // receiver name + 已收钱
            tipView.setText(settingModel.receiver_name + "已收钱");
        }

        // show time
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stored times are parsed with seconds and shown only to the minute, so a value in
        // yyyy-MM-dd HH:mm:ss form is redisplayed without its seconds.
        SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (loadFromStore) {
            try {
                // If either time fails to parse, both labels keep their previous text and only the
                // stack trace is printed.
                Date transferDt = sf.parse(settingModel.transfer_time);
                Date receiveDt = sf.parse(settingModel.receive_time);
                // "转账时间"
                transferTimeView.setText("转账时间：" + sf2.format(transferDt));
                // 收钱时间
                receiveTimeView.setText("收钱时间：" + sf2.format(receiveDt));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // "转账时间"
            transferTimeView.setText("转账时间：" + settingModel.transfer_time);
            // 收钱时间
            receiveTimeView.setText("收钱时间：" + settingModel.receive_time);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
