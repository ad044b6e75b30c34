/*
 * Database row for one claimant of a group red packet. Each field maps to the column named in its
 * @Column annotation, and every value except optimal is stored as text.
 */
package cn.com.prirotia.sq.entity;

import cn.com.galvevio.core.xutils.db.annotation.Column;

/**
 * 微信群红包中一个领取人的记录;主键为EntityBase的id。
 */
public class RedLuckyGroupEntity extends EntityBase {

	/**
	 * The table uses the column names given here, not the field names.
	 */
	@Column(column = "userId")
	private String userId;

	@Column(column = "name")
	private String name;

	@Column(column = "logo")
	private String logo;

	/** 留言 */
	@Column(column = "msg")
	private String msg;

	/** 领取时间 "HH:mm:ss" */
	@Column(column = "time")
	private String time;

	/** 金额 "0.00" */
	@Column(column = "account")
	private String account;

	/** 手气最佳 */
	@Column(column = "optimal")
	private boolean optimal;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * The only boolean column; every other value in this entity is a string.
	 */
	public boolean isOptimal() {
		return optimal;
	}

	public void setOptimal(boolean optimal) {
		this.optimal = optimal;
	}
}
