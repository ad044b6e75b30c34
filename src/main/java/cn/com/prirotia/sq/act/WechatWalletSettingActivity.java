/*
 * Edits the wallet balance and the withdraw-tip switch, starting from
 * SettingRepository.loadWalletSetting. The amount is changed in the shared simple edit screen
 * (request code 1) and lives only in moneyView's text until a save. saveSettings rebuilds the
 * model from moneyView and the switch, then writes it as JSON under WECHAT_WALLET_DATA. Toggling
 * the switch saves at once, and leaving by the back arrow or back key saves again and returns
 * RESULT_OK.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.galvevio.view.widgets.SwitchView;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.helper.SettingRepository;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.WechatWalletSettingModel;
import cn.com.prirotia.sq.utils.IntentUtils;

import com.google.gson.Gson;

/**
 * 微信钱包界面的设置页面
 * @ClassName     WechatWalletSettingActivity
 */
public class WechatWalletSettingActivity extends AbsBaseActivity implements
        View.OnClickListener {
    private TextView                  moneyView;
    SwitchView withdrawTipSwitch;

    /**
     * Used only to fill the views after loading. From then on the views hold the state, and
     * saveSettings replaces this field with a model built from them.
     */
    private WechatWalletSettingModel  settingModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wechat_wallet_setting);

        // use custom title bar, hide system title bar.
        getNavBarLayout().setVisibility(View.GONE);

        // view events
        findViewById(R.id.iv_nav_back).setOnClickListener(this);
        findViewById(R.id.layout_wallet_money_amount).setOnClickListener(this);
        
        moneyView = (TextView) findViewById(R.id.tv_wallet_money);
        withdrawTipSwitch = (SwitchView) findViewById(R.id.swShowWithdrawTip);

        settingModel = SettingRepository.loadWalletSetting(this);
        // The ￥ prefix is for display only. saveSettings and onClick strip it back out before
        // using the amount.
        moneyView.setText("￥" + settingModel.money);
        withdrawTipSwitch.setOpened(settingModel.isShowWithdrawTip);
        withdrawTipSwitch
                .setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(View view) {
                        // The listener flips the switch itself before saving, so isOpened() inside
                        // saveSettings already reads the new state.
                        withdrawTipSwitch.toggleSwitch(true);
                        saveSettings();
                    }

                    @Override
                    public void toggleToOff(View view) {
                        withdrawTipSwitch.toggleSwitch(false);
                        saveSettings();
                    }
                });
    }

    final void saveSettings() {
        Gson gson = new Gson();
        // A fresh model is built, so only money and isShowWithdrawTip carry the screen's values.
        // Any other field keeps the new object's default.
        settingModel = new WechatWalletSettingModel();
        // Strips the display prefix, so "￥12.50" is stored as "12.50".
        settingModel.money = moneyView.getText().toString().trim().replace("￥", "");
        settingModel.isShowWithdrawTip = withdrawTipSwitch.isOpened();

        SharedPreferenceData.writeStraightStringSp(this, "WECHAT_WALLET_DATA",
                gson.toJson(settingModel, WechatWalletSettingModel.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data.getSerializableExtra("intent-obj") != null) {
                        String text = data.getSerializableExtra("intent-obj").toString().trim();
                        // Only the label changes here. The new amount reaches storage at the next
                        // saveSettings, from a toggle or on leaving.
                        moneyView.setText("￥"+ text);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_back:
                // back
                saveAndSetResult();
                finish();
                break;

            case R.id.tv_wallet_money:
            case R.id.layout_wallet_money_amount:
                // modify money amount
                ItemModel itemM = new ItemModel();
                itemM.setText(moneyView.getText().toString().replace("￥", ""));
                // Edited as a decimal number with 2 places. Request code 1 brings the text back to
                // onActivityResult.
                itemM.setType(ItemModel.Type.numberDecimal);
                itemM.setDecimal(2);
                IntentUtils.intentToSimpleEditAct(this, itemM, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Must run before super.onBackPressed finishes the activity, so the caller receives
        // RESULT_OK and the saved data.
        saveAndSetResult();
        super.onBackPressed();
    }

    private void saveAndSetResult() {
        saveSettings();
        setResult(RESULT_OK);
    }
}
