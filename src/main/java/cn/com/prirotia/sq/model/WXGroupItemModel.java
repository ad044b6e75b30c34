/*
 * Adds an image string and a switch flag to ItemModel, serialized together with the base fields
 * under its own serialVersionUID.
 */
package cn.com.prirotia.sq.model;

/**
 * 微信群红包设置项:另有头像(person类型)和开关状态(sw类型)。
 */
public class WXGroupItemModel extends ItemModel {

	private static final long serialVersionUID = 1L;

	private String image;
	private boolean sw;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean isSw() {
		return sw;
	}

	public void setSw(boolean sw) {
		this.sw = sw;
	}
}
