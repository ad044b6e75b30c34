/*
 * Mutable holder. The empty constructor leaves id and iconRes at 0 and title null, and iconRes can
 * be set only through the three-argument constructor.
 */
package cn.com.prirotia.sq;

/**
 * 菜单项:id为点击时区分菜单项的键,title为显示的文字。
 */
public class MenuItemVO {

	private int id;
	/** 图标资源id,0为无图标 */
	private int iconRes;
	private String title;

	public MenuItemVO() {
	}

	public MenuItemVO(int id, int iconRes, String title) {
		this.id = id;
		this.iconRes = iconRes;
		this.title = title;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
