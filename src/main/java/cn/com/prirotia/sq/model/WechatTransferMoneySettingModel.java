/*
 * Gson writes and reads these public fields. A new instance has money "0.00", the see-wallet link
 * on, and null receiver and times.
 */
package cn.com.prirotia.sq.model;

import java.io.Serializable;

/**
 * 微信转账(已收钱)界面的设置，以Gson JSON存在"WECHAT_TRANSFER_MONEY_DATA"，
 * 也可整个放进intent作只读预览
 */
public class WechatTransferMoneySettingModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 金额，不带"￥" */
	public String money = "0.00";

	/** 是否显示"查看零钱" */
	public boolean isShowSeeWallet = true;

	/** 收钱人，空时只显示"已收钱" */
	public String receiver_name;

	/** 保存的为"yyyy-MM-dd HH:mm:ss"；预览传入时原样显示 */
	public String transfer_time;
	/**
	 * Follows the same format rule as transfer_time.
	 */
	public String receive_time;
}
