/*
 * Key that pairs an injected value with a parent id and compares on both, so it can serve in
 * hash-based collections.
 */
package cn.com.galvevio.core.xutils.view;

public class ViewInjectInfo {
	public Object value;
	public int parentId;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof ViewInjectInfo)) {
			return false;
		}

		ViewInjectInfo that = (ViewInjectInfo) o;

		if (parentId != that.parentId) {
			return false;
		}
		if (value == null) {
			return that.value == null;
		} else {
			return value.equals(that.value);
		}
	}

	@Override
	public int hashCode() {
		int result = value != null ? value.hashCode() : 0;
		// Mixes the value hash with parentId: a value hash of 5 and a parentId of 2 give 31*5+2 =
		// 157, and a null value counts as 0.
		result = 31 * result + parentId;
		return result;
	}
}
