/*
 * Edits the transfer screen's amount, receiver, transfer and receive times and the see-wallet
 * switch. onCreate fills the rows from SettingRepository.loadTransferMoneySetting. The amount and
 * receiver rows open a simple edit screen with request codes 1 and 2, and onActivityResult writes
 * the returned text back into the row. The time rows open a picker in place. Nothing is stored
 * while editing: the back icon and the Back key both call saveAndSetResult, which rebuilds the
 * model from the row texts, writes it as JSON and sets RESULT_OK.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.galvevio.view.pickerview.TimePickerView;
import cn.com.galvevio.view.widgets.SwitchView;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.helper.SettingRepository;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.WechatTransferMoneySettingModel;
import cn.com.prirotia.sq.utils.IntentUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 微信转账界面的设置页面：金额、收钱人、转账/收钱时间、是否显示"查看零钱"。
 * 离开时保存并返回RESULT_OK，转账界面随即重新读取。
 */
public class WechatTransferMoneySettingActivity extends AbsBaseActivity implements
        View.OnClickListener {

    /**
     * Must match the pattern SettingRepository uses for its default times, or pickTime cannot
     * parse those defaults.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private TextView   moneyView;
    private TextView   receiverNameView;
    private TextView   transferTimeView;
    private TextView   receiveTimeView;
    private SwitchView seeWalletSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wechat_transfer_money_setting);
        // The layout has its own back icon, iv_nav_back, so the base class bar is hidden.
        getNavBarLayout().setVisibility(View.GONE);

        findViewById(R.id.iv_nav_back).setOnClickListener(this);
        findViewById(R.id.layout_transfer_money_amount).setOnClickListener(this);
        findViewById(R.id.layout_receiver_name).setOnClickListener(this);
        findViewById(R.id.layout_transfer_time).setOnClickListener(this);
        findViewById(R.id.layout_receive_time).setOnClickListener(this);

        moneyView = (TextView) findViewById(R.id.tv_transfer_money);
        receiverNameView = (TextView) findViewById(R.id.tv_receiver_name);
        transferTimeView = (TextView) findViewById(R.id.tv_transfer_time);
        receiveTimeView = (TextView) findViewById(R.id.tv_receive_time);
        seeWalletSwitch = (SwitchView) findViewById(R.id.swShowSeeWallet);

        // Either the stored model or a default whose transfer and receive times are both the
        // current time.
        WechatTransferMoneySettingModel settingModel = SettingRepository.loadTransferMoneySetting(this);
        moneyView.setText(settingModel.money);
        receiverNameView.setText(settingModel.receiver_name);
        transferTimeView.setText(settingModel.transfer_time);
        receiveTimeView.setText(settingModel.receive_time);
        seeWalletSwitch.setOpened(settingModel.isShowSeeWallet);
    }

    /**
     * 按界面上的值存为Gson JSON
     */
    private void saveSettings() {
        WechatTransferMoneySettingModel settingModel = new WechatTransferMoneySettingModel();
        settingModel.money = moneyView.getText().toString().trim();
        settingModel.receiver_name = receiverNameView.getText().toString().trim();
        // Times are not trimmed, unlike money and name; they come from pickTime or the loaded
        // model as they are.
        settingModel.transfer_time = transferTimeView.getText().toString();
        settingModel.receive_time = receiveTimeView.getText().toString();
        settingModel.isShowSeeWallet = seeWalletSwitch.isOpened();
        // This key must equal the one SettingRepository.loadTransferMoneySetting reads, or the
        // saved values are never loaded.
        SharedPreferenceData.writeStraightStringSp(this, "WECHAT_TRANSFER_MONEY_DATA",
                new Gson().toJson(settingModel, WechatTransferMoneySettingModel.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result carrying an intent-obj extra changes a row; a cancelled edit
        // leaves the row as it was.
        if (resultCode == RESULT_OK && data != null && data.getSerializableExtra("intent-obj") != null) {
            String text = data.getSerializableExtra("intent-obj").toString().trim();
            // Codes match those passed to intentToSimpleEditAct in onClick: 1 for the amount, 2
            // for the receiver.
            if (requestCode == 1) {
                moneyView.setText(text);
            } else if (requestCode == 2) {
                receiverNameView.setText(text);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_back:
                // The result has to be set before finish, or the caller would not receive
                // RESULT_OK.
                saveAndSetResult();
                finish();
                break;
            case R.id.layout_transfer_money_amount:
                ItemModel moneyItem = new ItemModel();
                moneyItem.setText(moneyView.getText().toString());
                moneyItem.setType(ItemModel.Type.numberDecimal);
                // Two decimal places, matching the model's default "0.00".
                moneyItem.setDecimal(2);
                IntentUtils.intentToSimpleEditAct(this, moneyItem, 1);
                break;
            case R.id.layout_receiver_name:
                ItemModel nameItem = new ItemModel();
                nameItem.setText(receiverNameView.getText().toString());
                IntentUtils.intentToSimpleEditAct(this, nameItem, 2);
                break;
            case R.id.layout_transfer_time:
                pickTime(transferTimeView);
                break;
            case R.id.layout_receive_time:
                pickTime(receiveTimeView);
                break;
            default:
                break;
        }
    }

    /**
     * 从该行现有时间起选，选定后按TIME_FORMAT写回该行
     */
    private void pickTime(final TextView timeView) {
        TimePickerView timePicker = new TimePickerView(this, TimePickerView.Type.ALL);
        try {
            // Row text not in TIME_FORMAT makes parse throw; the exception is dropped, and the
            // picker gets no starting time from the row.
            timePicker.setTime(new SimpleDateFormat(TIME_FORMAT).parse(timeView.getText().toString()));
        } catch (Exception e) {
        }
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                timeView.setText(new SimpleDateFormat(TIME_FORMAT).format(date));
            }
        });
        timePicker.show();
    }

    @Override
    public void onBackPressed() {
        saveAndSetResult();
        // Saving comes first, so the result is already set when super finishes the activity.
        super.onBackPressed();
    }

    /**
     * Shared by both exit paths, so every exit saves, even when nothing was edited.
     */
    private void saveAndSetResult() {
        saveSettings();
        setResult(RESULT_OK);
    }
}
