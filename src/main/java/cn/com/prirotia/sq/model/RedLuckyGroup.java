/*
 * Serializable yearly summary that holds totals as plain fields beside a list of RedLucky entries.
 * Nothing here recomputes account, num or luckyNum from the list, so they match it only if whoever
 * fills the object sets them that way.
 */
package cn.com.prirotia.sq.model;

import cn.com.prirotia.sq.data.UserData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一年的红包汇总:总金额、个数、手气最佳次数、年份、本人,以及各个红包。
 */
public class RedLuckyGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account;
	private int num;
	private int luckyNum;
	private String year;
	private UserData userData;
	/**
	 * Starts as an empty list, so getList returns null only after setList(null).
	 */
	private List<RedLucky> list = new ArrayList<RedLucky>();

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getLuckyNum() {
		return luckyNum;
	}

	public void setLuckyNum(int luckyNum) {
		this.luckyNum = luckyNum;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public UserData getUserData() {
		return userData;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}

	public List<RedLucky> getList() {
		return list;
	}

	public void setList(List<RedLucky> list) {
		this.list = list;
	}
}
