/*
 * Holds one comment: its author, its styled text, and the time it was created, stamped in
 * milliseconds when the constructor runs.
 */
package cn.com.prirotia.sq.model;

import android.text.Spanned;

import cn.com.prirotia.sq.data.UserData;

/**
 * feed评论或者回复对象
 */
public class CommentModle {
	//评论人
	public UserData userData;
	//评论内容
	public Spanned commentContent;
	//评论时间
	public long commitTime;
	
	public CommentModle(UserData userData,Spanned sp){
		this.userData = userData;
		this.commentContent = sp;
		this.commitTime = System.currentTimeMillis();
	}
}
