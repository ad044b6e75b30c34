/*
 * Serializable red-packet entry in a yearly record, equal and hashed by its int id alone. userData
 * is a UserData, which has its own equality by _id.
 */
package cn.com.prirotia.sq.model;

import cn.com.prirotia.sq.data.UserData;

import java.io.Serializable;

/**
 * 年度红包记录中的一个红包;以id判断相等。
 */
public class RedLucky implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private UserData userData;
	/**
	 * Amount kept as text, not as a number.
	 */
	private String account;
	/**
	 * Held as a string here, while RedLuckyGroup keeps its num as an int.
	 */
	private String num;
	/** "MM-dd" */
	private String time;
	/** 拼手气红包 */
	private boolean pin;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UserData getUserData() {
		return userData;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isPin() {
		return pin;
	}

	public void setPin(boolean pin) {
		this.pin = pin;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RedLucky)) {
			return false;
		}
		return id == ((RedLucky) o).id;
	}

	@Override
	public int hashCode() {
		// Returning id keeps hashCode consistent with equals.
		return id;
	}
}
