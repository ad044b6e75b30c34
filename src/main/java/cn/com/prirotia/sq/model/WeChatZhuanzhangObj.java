package cn.com.prirotia.sq.model;

/**
 * Class name :WeChatZhuanzhangObj <br>
 * Function :微信转账对象<br>
 */
public class WeChatZhuanzhangObj extends WeChatObj{

	private static final long serialVersionUID = 1L;
	
	/**
	 * The amount is text here, unlike the float mMoney in WeChatHongbaoObj.
	 */
	public String mMoney;
	public boolean isReceived = false;
	public boolean isSend = false;
	
	
	/**
	 * WeChatZhuanzhangObj constructor
	 */
	public WeChatZhuanzhangObj(){
		this.mDataType = DATA_TYPE_ZHUANZHANG;
	}
}
