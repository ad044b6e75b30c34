package cn.com.prirotia.sq.model;

import java.io.Serializable;

/**
 * Class name :WeChatObj <br>
 * Function :微信对象<br>
 */
public class WeChatObj implements Serializable{

	private static final long serialVersionUID = 1L;
	public static final int DATA_TYPE_NULL = -1; //无意义数据
	public static final int DATA_TYPE_SYSTEM = 0; //系统数据
	public static final int DATA_TYPE_TEXT = 1; //文本
	public static final int DATA_TYPE_PIC = 2; //图片
	public static final int DATA_TYPE_AUDIO = 3; //语音
	public static final int DATA_TYPE_VIDEO = 4; //视频
	public static final int DATA_TYPE_SEND_HONGBAO = 5; //发出红包
	public static final int DATA_TYPE_GET_HONGBAO = 6; //抢的红包
	public static final int DATA_TYPE_ZHUANZHANG = 7; //转账
	
	public static final int DATA_BELONG_ME = 0; //右边（我的）
	public static final int DATA_BELONG_OTHER = 1; //左边(群里)
	
	public String mContent;
	/**
	 * Subclass constructors overwrite this; a plain WeChatObj stays DATA_TYPE_NULL until it is
	 * assigned.
	 */
	public int mDataType = DATA_TYPE_NULL;
	/**
	 * Decides which side the message is drawn on; new messages default to mine, on the right.
	 */
	public int mDataBelong = DATA_BELONG_ME;
}
