package cn.com.prirotia.sq.model;

import java.io.Serializable;

/**
 * <B>类名称：</B>EmotionObject<br>
 * <B>类描述：</B>表情对象类型<br>
 */
public class EmotionObject implements Serializable{

	/**
	 * Fixed at 1 so serialized instances still read back after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	//携带的文字
	public String mText;
	//drawable的id
	public int mResId;
	
	/**
	 * EmotionObject constructor
	 * @param resid   int 
	 * @param text    String
	 */
	public EmotionObject(int resid,String text){
		mText = text;
		mResId = resid;
	}
}
