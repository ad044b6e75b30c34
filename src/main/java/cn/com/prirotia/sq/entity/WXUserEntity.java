/*
 * Describes one stored user row: @Column binds each field to a column of the same name, and s9id
 * also carries @Id as the row's identifying key. The accessors only read and write the fields,
 * with no checks, so null and empty values pass through as they are.
 */
package cn.com.prirotia.sq.entity;

import cn.com.galvevio.core.xutils.db.annotation.Column;
import cn.com.galvevio.core.xutils.db.annotation.Id;

public class WXUserEntity extends EntityBase {
	@Column(column = "userName")
	private String userName;

	@Column(column = "indexString")
	private String indexString;

	@Column(column = "logoImage")
	private String logoImage;

	/**
	 * The unread count is kept as a String, so a caller that needs a number has to parse it.
	 */
	@Column(column = "unReadCount")
	private String unReadCount;

	@Column(column = "chatImage")
	private String chatImage;

	@Column(column = "s9id")
	@Id
	private String s9id;

	/**
	 * 获取用户名
	 * 
	 * @return
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * 设置用户名
	 * 
	 * @param userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 获取indexString
	 * 
	 * @return
	 */
	public String getIndexString() {
		return indexString;
	}

	/**
	 * 设置indexString
	 * 
	 * @param indexString
	 */
	public void setIndexString(String indexString) {
		this.indexString = indexString;
	}

	/**
	 * 获取头像
	 * 
	 * @return
	 */
	public String getLogoImage() {
		return logoImage;
	}

	/**
	 * 设置头像
	 * 
	 * @param logoImage
	 */
	public void setLogoImage(String logoImage) {
		this.logoImage = logoImage;
	}

	/**
	 * 获取未读数
	 * 
	 * @return
	 */
	public String getUnReadCount() {
		return unReadCount;
	}

	/**
	 * 设置未读数
	 * 
	 * @param unReadCount
	 */
	public void setUnReadCount(String unReadCount) {
		this.unReadCount = unReadCount;
	}

	/**
	 * 获取最新一条聊天内容图片
	 * 
	 * @return
	 */
	public String getChatImage() {
		return chatImage;
	}

	/**
	 * 设置最新一条聊天内容
	 * 
	 * @param chatImage
	 */
	public void setChatImage(String chatImage) {
		this.chatImage = chatImage;
	}

	/**
	 * 获取用户标志
	 * 
	 * @return
	 */
	public String getS9id() {
		return s9id;
	}

	/**
	 * 设置用户标志
	 */
	public void setS9id(String s9id) {
		this.s9id = s9id;
	}

}
