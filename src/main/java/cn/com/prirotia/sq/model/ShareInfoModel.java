/*
 * Plain Serializable holder; its public field names must match the JSON keys that Gson reads into
 * them.
 */
package cn.com.prirotia.sq.model;

import java.io.Serializable;

/**
 * 分享配置,由ShareInfoParser用Gson从接口的"data"对象填入。
 */
public class ShareInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title;
	public String content;
	public String url;
	public String img;
}
