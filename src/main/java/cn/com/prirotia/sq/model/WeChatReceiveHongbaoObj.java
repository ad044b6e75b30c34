package cn.com.prirotia.sq.model;

/**
 * Class name :WeChatReceiveHongbaoObj <br>
 * Function :微信抢红包对象<br>
 */
public class WeChatReceiveHongbaoObj extends WeChatObj{

	private static final long serialVersionUID = 1L;
	
	/**
	 * WeChatReceiveHongbaoObj constructor
	 */
	public WeChatReceiveHongbaoObj(){
		// Only fixes the type; any text goes in the inherited mContent.
		this.mDataType = DATA_TYPE_GET_HONGBAO;
	}
}
