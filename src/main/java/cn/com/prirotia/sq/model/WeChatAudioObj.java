package cn.com.prirotia.sq.model;

/**
 * Class name :WeChatAudioObj <br>
 * Function :微信语音对象<br>
 */
public class WeChatAudioObj extends WeChatObj{

	private static final long serialVersionUID = 1L;
	
	//语音时长
	public int mDuration;
	
	/**
	 * WeChatAudioObj constructor
	 */
	public WeChatAudioObj(){
		// Fixes the message type; mDuration stays 0 until it is set.
		this.mDataType = DATA_TYPE_AUDIO;
	}
}
