package cn.com.prirotia.sq.model;

/**
 * 微信钱包界面的设置，以Gson JSON存在"WECHAT_WALLET_DATA"
 */
public class WechatWalletSettingModel {

	/** 零钱金额，不带"￥" */
	public String money = "0.00";

	/** 是否显示提现提示 */
	public boolean isShowWithdrawTip = false;
}
