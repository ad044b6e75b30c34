/*
 * Reads two settings models back from SharedPreferences, each stored as Gson JSON under a fixed
 * key. When the key holds nothing, it returns a new default model instead. Both methods build a
 * new object on every call, so changes to a returned model stay unsaved until JSON is written
 * under the same key again.
 */
package cn.com.prirotia.sq.helper;

import android.content.Context;
import android.text.TextUtils;

import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.prirotia.sq.model.WechatTransferMoneySettingModel;
import cn.com.prirotia.sq.model.WechatWalletSettingModel;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 读出微信转账、钱包界面保存的设置(Gson JSON)；没有保存过时返回默认设置
 */
public class SettingRepository {

	/**
	 * 由WechatTransferMoneySettingActivity保存；没有时转账、收钱时间都取现在
	 */
	public static WechatTransferMoneySettingModel loadTransferMoneySetting(Context context) {
		// The key must match the one WechatTransferMoneySettingActivity.saveSettings writes.
		String json = SharedPreferenceData.getStraightStringSp(context, "WECHAT_TRANSFER_MONEY_DATA");
		// TextUtils.isEmpty treats both a missing value (null) and an empty string as nothing
		// saved.
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, WechatTransferMoneySettingModel.class);
		}
		WechatTransferMoneySettingModel model = new WechatTransferMoneySettingModel();
		// Same pattern as the settings screen's TIME_FORMAT, so its picker can parse this default;
		// both times start out equal.
		model.transfer_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		model.receive_time = model.transfer_time;
		return model;
	}

	/**
	 * 由WechatWalletSettingActivity保存
	 */
	public static WechatWalletSettingModel loadWalletSetting(Context context) {
		String json = SharedPreferenceData.getStraightStringSp(context, "WECHAT_WALLET_DATA");
		if (!TextUtils.isEmpty(json)) {
			return new Gson().fromJson(json, WechatWalletSettingModel.class);
		}
		// Default values are whatever WechatWalletSettingModel's own initializers give.
		return new WechatWalletSettingModel();
	}
}
