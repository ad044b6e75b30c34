/*
 * Supplies an int id with a getter and setter to the entity classes that extend it.
 */
package cn.com.prirotia.sq.entity;

/**
 * 数据库实体的基类。
 * 子类没有用@Id标出主键时,以这里的int id为主键(自增);WXUserEntity用@Id标出了自己的s9id。
 */
public abstract class EntityBase {

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
