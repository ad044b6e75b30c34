package cn.com.prirotia.sq.model;

/**
 * Class name :WeChatHongbaoObj <br>
 * Function :微信红包对象<br>
 */
public class WeChatHongbaoObj extends WeChatObj{

	private static final long serialVersionUID = 1L;
	
	public float mMoney;
	
	public boolean isReceived = false;
	
	/**
	 * WeChatHongbaoObj constructor
	 */
	public WeChatHongbaoObj(){
		// Marks this as a sent red packet; isReceived starts false.
		this.mDataType = DATA_TYPE_SEND_HONGBAO;
	}
}
