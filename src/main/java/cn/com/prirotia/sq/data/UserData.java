/*
 * Serializable contact record that is compared and hashed only by _id. Two objects with the same
 * _id are equal even when their names or logos differ.
 */
package cn.com.prirotia.sq.data;

import java.io.Serializable;

/**
 * 联系人(角色)数据。id 为数据库中的 s9id，_id 为列表中的序号。
 * 两个对象以 _id 判断相等，RandomCalculateUtils 按 _id 在列表中查找用户。
 */
public class UserData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Has a setter but no getter; only equals and hashCode read it.
	 */
	private int _id;
	private String id;
	private String name;
	/** "file:///..." 或 assets 中的路径,如 "defaultUserLogos/x.png" */
	private String logo;

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof UserData)) {
			return false;
		}
		return _id == ((UserData) o)._id;
	}

	@Override
	public int hashCode() {
		// Returning _id keeps hashCode consistent with equals.
		return _id;
	}
}
