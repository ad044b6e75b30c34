/*
 * Focus-image entry read from a JSON object, rejected when it has no image address.
 */
package cn.com.prirotia.sq.data;

import org.json.JSONObject;

/**
 * 焦点图数据项
 */
public class FocusItem {

	private String img;
	private String title;

	/**
	 * 解析一项焦点图数据,填入本对象并返回它;没有图片地址的项返回null。
	 */
	public FocusItem parserItem(JSONObject obj) {
		// A null fallback keeps a missing key null instead of an empty string.
		img = obj.optString("img", null);
		title = obj.optString("title", null);
		// Fields are already set even when null is returned, so the object keeps the rejected
		// values.
		if (img == null || img.length() == 0) {
			return null;
		}
		return this;
	}

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}
}
