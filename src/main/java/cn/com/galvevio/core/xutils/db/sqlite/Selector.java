/*
 * Describes a query as an entity class plus at most one WHERE condition, built fluently as
 * from(type).where(column, op, value).
 */
package cn.com.galvevio.core.xutils.db.sqlite;

/**
 * 查询条件：实体类及可选的 WHERE 条件
 */
public class Selector {

	private final Class<?> entityType;
	private WhereBuilder whereBuilder;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	/**
	 * Each call replaces the previous condition; conditions are never combined.
	 */
	public Selector where(String columnName, String op, Object value) {
		this.whereBuilder = WhereBuilder.b(columnName, op, value);
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/**
	 * 没有条件时为 null
	 */
	public WhereBuilder getWhereBuilder() {
		return whereBuilder;
	}
}
