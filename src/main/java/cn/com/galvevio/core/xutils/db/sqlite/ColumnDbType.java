/*
 * SQLite storage types for columns; toString yields the exact type keyword used in SQL.
 */
package cn.com.galvevio.core.xutils.db.sqlite;

/**
 * 列在 SQLite 中的类型
 */
public enum ColumnDbType {
	INTEGER("INTEGER"), TEXT("TEXT");

	private final String value;

	ColumnDbType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
