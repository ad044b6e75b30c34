package cn.com.prirotia.sq.model;

/**
 * Class name :WeChatImageObj <br>
 * Function :微信图片对象<br>
 */
public class WeChatImageObj extends WeChatObj{

	private static final long serialVersionUID = 1L;
	
	public String mImagePath;
	
	/**
	 * WeChatImageObj constructor
	 */
	public WeChatImageObj(){
		// Marks this as a picture; mImagePath stays null until set.
		this.mDataType = DATA_TYPE_PIC;
	}
}
