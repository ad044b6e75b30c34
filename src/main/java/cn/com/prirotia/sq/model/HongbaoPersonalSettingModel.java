/*
 * Serializable set of sender and receiver display fields, all public and starting as null. Writing
 * it out needs UserData to be serializable whenever those fields are non-null.
 */
package cn.com.prirotia.sq.model;

import cn.com.prirotia.sq.data.UserData;

import java.io.Serializable;

/**
 * 红包个性化设置的Model
 */
public class HongbaoPersonalSettingModel implements Serializable {
	
	public UserData senderUserData = null;
	public String senderMoney = null;
	public String senderMemo = null;
	
	public UserData receiverUserData = null;
	public String receiverMsg = null;
	public String receiverMsgTime = null;
	public String receiverBlueText = null;
	public String receiverBottomText = null;
}
