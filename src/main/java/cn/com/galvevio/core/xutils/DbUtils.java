/*
 * Maps plain Java objects to SQLite tables by reflection. Each entity class gets a TableInfo,
 * built once and cached, that lists its id column and its other columns with one converter each,
 * and create hands out one DbUtils per database path. Save methods create the table when needed
 * and bind every value as a statement argument, while find, delete and the public update first
 * check sqlite_master and return null or do nothing when the table is missing. Query rows become
 * entities through the no-argument constructor, with cursor columns matched by name.
 */
package cn.com.galvevio.core.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.com.galvevio.core.xutils.db.annotation.Column;
import cn.com.galvevio.core.xutils.db.annotation.Id;
import cn.com.galvevio.core.xutils.db.converter.ColumnConverter;
import cn.com.galvevio.core.xutils.db.converter.ColumnConverterFactory;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.galvevio.core.xutils.db.sqlite.WhereBuilder;
import cn.com.galvevio.core.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 以反射把实体类存入 SQLite 的工具（数据库 xUtils.db）。
 * 表名为类全名（'.' 换成 '_'），类及父类中有转换器的非 static、非 transient 字段为列；
 * 主键为 @Id 字段，没有时为名为 id 或 _id 的字段，int 主键自增。表在第一次保存时建立。
 * 值一律以绑定参数传给 SQL。
 */
public class DbUtils {

	private static final String DB_NAME = "xUtils.db";

	/**
	 * Instances keyed by database file path; access is guarded by synchronizing on the map itself.
	 */
	private static final HashMap<String, DbUtils> daoMap = new HashMap<String, DbUtils>();

	/**
	 * Per-class schema cache shared by all instances and guarded by its own lock.
	 */
	private static final HashMap<Class<?>, TableInfo> tableMap = new HashMap<Class<?>, TableInfo>();

	private final SQLiteDatabase database;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * 同一数据库文件共用一个实例
	 */
	public static DbUtils create(Context context) {
		String path = context.getDatabasePath(DB_NAME).getPath();
		synchronized (daoMap) {
			DbUtils dao = daoMap.get(path);
			// A closed database gets a new connection that replaces the stale entry.
			if (dao == null || !dao.database.isOpen()) {
				dao = new DbUtils(context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
				daoMap.put(path, dao);
			}
			return dao;
		}
	}

	public boolean tableIsExist(Class<?> entityType) throws DbException {
		TableInfo table = TableInfo.get(entityType);
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
					new String[] { "table", table.tableName });
			// COUNT(*) returns one row, so the table exists when that count is above 0; the table
			// name is bound, not spliced into the SQL.
			return cursor.moveToNext() && cursor.getInt(0) > 0;
		} catch (Throwable e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 插入一行；自增主键的值在插入后写回实体
	 */
	public void save(Object entity) throws DbException {
		TableInfo table = TableInfo.get(entity.getClass());
		// CREATE TABLE IF NOT EXISTS runs on every save, so the first save of a class creates its
		// table.
		createTableIfNotExist(table);
		insert(table, entity, "INSERT");
	}

	/**
	 * 自增主键：有值（非 0）时按主键更新全部列，否则插入；其他主键：同主键的行被替换
	 */
	public void saveOrUpdate(Object entity) throws DbException {
		TableInfo table = TableInfo.get(entity.getClass());
		createTableIfNotExist(table);
		if (table.id.autoIncrement) {
			Object idValue = table.id.getColumnValue(entity);
			// Integer.valueOf(0).equals covers both int and Integer ids, since reflection boxes
			// them; null or 0 means not yet stored, so the entity is inserted. Id 7 becomes an
			// UPDATE with the id column set to ? and the argument "7"; if no row has id 7, nothing
			// changes and nothing is inserted.
			if (idValue != null && !Integer.valueOf(0).equals(idValue)) {
				update(table, entity, table.idWhereSql(), new String[] { String.valueOf(idValue) },
						table.columns.values());
			} else {
				insert(table, entity, "INSERT");
			}
		} else {
			// REPLACE deletes any row with the same primary key and inserts the new one.
			insert(table, entity, "REPLACE");
		}
	}

	/**
	 * @return 表不存在或没有该行时为 null
	 */
	public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
		TableInfo table = TableInfo.get(entityType);
		if (!tableIsExist(entityType)) {
			return null;
		}
		List<T> list = query(table, " WHERE " + table.idWhereSql() + " LIMIT 1",
				new String[] { String.valueOf(table.id.toColumnValue(idValue)) });
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * @return 表不存在或没有符合条件的行时为 null
	 */
	@SuppressWarnings("unchecked")
	public <T> T findFirst(Selector selector) throws DbException {
		if (!tableIsExist(selector.getEntityType())) {
			return null;
		}
		// With no WhereBuilder the tail is just " LIMIT 1" and args are null, giving the table's
		// first row.
		List<Object> list = query(TableInfo.get(selector.getEntityType()), whereSql(selector.getWhereBuilder())
				+ " LIMIT 1", whereArgs(selector.getWhereBuilder()));
		return list.isEmpty() ? null : (T) list.get(0);
	}

	/**
	 * @return 表不存在时为 null
	 */
	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	/**
	 * @return 表不存在时为 null
	 */
	public <T> List<T> findAll(Selector selector) throws DbException {
		if (!tableIsExist(selector.getEntityType())) {
			return null;
		}
		return query(TableInfo.get(selector.getEntityType()), whereSql(selector.getWhereBuilder()),
				whereArgs(selector.getWhereBuilder()));
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		if (!tableIsExist(entityType)) {
			return;
		}
		execNonQuery("DELETE FROM " + quote(TableInfo.get(entityType).tableName), new Object[0]);
	}

	public void deleteById(Class<?> entityType, Object idValue) throws DbException {
		if (!tableIsExist(entityType)) {
			return;
		}
		TableInfo table = TableInfo.get(entityType);
		execNonQuery("DELETE FROM " + quote(table.tableName) + " WHERE " + table.idWhereSql(),
				new Object[] { table.id.toColumnValue(idValue) });
	}

	/**
	 * 把实体中 updateColumnNames 所列列的值写入符合条件的行；不列列名时写入全部非主键列
	 */
	public void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
		if (!tableIsExist(entity.getClass())) {
			return;
		}
		TableInfo table = TableInfo.get(entity.getClass());
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		// Names are matched against column names (the @Column value or the field name), not field
		// names, and the id is not in table.columns, so this method cannot change it.
		Set<String> names = new HashSet<String>(Arrays.asList(updateColumnNames));
		for (ColumnInfo column : table.columns.values()) {
			if (names.isEmpty() || names.contains(column.name)) {
				columns.add(column);
			}
		}
		// If no listed name matches, the private update returns without touching the database.
		update(table, entity, whereBuilder.getSql(), whereBuilder.getArgs(), columns);
	}

	private void createTableIfNotExist(TableInfo table) throws DbException {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
		sql.append(quote(table.tableName)).append(" (").append(quote(table.id.name)).append(' ');
		// int or Integer ids become INTEGER PRIMARY KEY AUTOINCREMENT so SQLite assigns them;
		// other id types use their converter's column type.
		sql.append(table.id.autoIncrement ? "INTEGER PRIMARY KEY AUTOINCREMENT" : table.id.converter.getColumnDbType()
				+ " PRIMARY KEY");
		for (ColumnInfo column : table.columns.values()) {
			sql.append(", ").append(quote(column.name)).append(' ').append(column.converter.getColumnDbType());
		}
		sql.append(')');
		execNonQuery(sql.toString(), new Object[0]);
	}

	/**
	 * @param verb "INSERT" 或 "REPLACE"
	 */
	private void insert(TableInfo table, Object entity, String verb) throws DbException {
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>(table.columns.values());
		// An autoincrement id is left out so SQLite picks it, and any other id is bound first: for
		// a String id with columns name and age, the SQL lists the id, name and age columns with
		// three ? values.
		if (!table.id.autoIncrement) {
			columns.add(0, table.id);
		}
		StringBuilder sql = new StringBuilder(verb).append(" INTO ").append(quote(table.tableName)).append(" (");
		StringBuilder values = new StringBuilder();
		for (int i = 0; i < columns.size(); i++) {
			sql.append(i == 0 ? "" : ", ").append(quote(columns.get(i).name));
			values.append(i == 0 ? "?" : ", ?");
		}
		sql.append(") VALUES (").append(values).append(')');

		SQLiteStatement statement = null;
		try {
			statement = database.compileStatement(sql.toString());
			for (int i = 0; i < columns.size(); i++) {
				// Statement parameters are 1-based, hence i + 1; bindObjectToProgram picks the
				// bind type from the value's class, and null binds NULL.
				DatabaseUtils.bindObjectToProgram(statement, i + 1, columns.get(i).getColumnValue(entity));
			}
			long rowId = statement.executeInsert();
			// executeInsert returns -1 when no row was inserted.
			if (rowId == -1) {
				throw new DbException("insert into " + table.tableName + " failed");
			}
			if (table.id.autoIncrement) {
				// For an INTEGER PRIMARY KEY column the rowid is the id, so it is written back,
				// narrowed to int.
				table.id.field.set(entity, (int) rowId);
			}
		} catch (DbException e) {
			throw e;
		} catch (Throwable e) {
			throw new DbException(e);
		} finally {
			if (statement != null) {
				statement.close();
			}
		}
	}

	private void update(TableInfo table, Object entity, String whereSql, String[] whereArgs,
			Iterable<ColumnInfo> columns) throws DbException {
		StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table.tableName)).append(" SET ");
		List<Object> args = new ArrayList<Object>();
		for (ColumnInfo column : columns) {
			// An empty args list marks the first column, which gets no leading comma.
			sql.append(args.isEmpty() ? "" : ", ").append(quote(column.name)).append(" = ?");
			args.add(column.getColumnValue(entity));
		}
		// With no columns there is nothing to set, so no SQL runs.
		if (args.isEmpty()) {
			return;
		}
		sql.append(" WHERE ").append(whereSql);
		// SET values come first, then WHERE values, matching the order of the ? marks in the SQL.
		args.addAll(Arrays.asList((Object[]) whereArgs));
		execNonQuery(sql.toString(), args.toArray());
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> query(TableInfo table, String tail, String[] args) throws DbException {
		List<T> result = new ArrayList<T>();
		Cursor cursor = null;
		try {
			// tail carries WHERE and LIMIT, and args bind only the ? marks in that tail.
			cursor = database.rawQuery("SELECT * FROM " + quote(table.tableName) + tail, args);
			while (cursor.moveToNext()) {
				result.add((T) table.newEntity(cursor));
			}
		} catch (DbException e) {
			throw e;
		} catch (Throwable e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	private void execNonQuery(String sql, Object[] bindArgs) throws DbException {
		try {
			database.execSQL(sql, bindArgs);
		} catch (Throwable e) {
			throw new DbException(e);
		}
	}

	private static String whereSql(WhereBuilder whereBuilder) {
		return whereBuilder == null ? "" : " WHERE " + whereBuilder.getSql();
	}

	private static String[] whereArgs(WhereBuilder whereBuilder) {
		return whereBuilder == null ? null : whereBuilder.getArgs();
	}

	/**
	 * Double quotes mark SQLite identifiers, so names that are SQL keywords still work.
	 */
	private static String quote(String name) {
		return "\"" + name + "\"";
	}

	/**
	 * 一列：字段、列名和转换器
	 */
	private static class ColumnInfo {
		final Field field;
		final String name;
		@SuppressWarnings("rawtypes")
		final ColumnConverter converter;

		ColumnInfo(Field field, ColumnConverter<?> converter) {
			this.field = field;
			this.converter = converter;
			Column column = field.getAnnotation(Column.class);
			// An empty @Column name falls back to the field name.
			this.name = column != null && column.column().length() > 0 ? column.column() : field.getName();
			// setAccessible lets private fields be read and written.
			field.setAccessible(true);
		}

		Object getColumnValue(Object entity) throws DbException {
			try {
				return toColumnValue(field.get(entity));
			} catch (IllegalAccessException e) {
				throw new DbException(e);
			}
		}

		@SuppressWarnings("unchecked")
		Object toColumnValue(Object fieldValue) {
			// null stays SQL NULL without reaching the converter.
			return fieldValue == null ? null : converter.fieldValue2ColumnValue(fieldValue);
		}

		void setValue(Object entity, Cursor cursor, int index) throws IllegalAccessException {
			Object value = converter.getFieldValue(cursor, index);
			// 基本类型的字段遇到 NULL 时保持默认值
			if (value != null || !field.getType().isPrimitive()) {
				field.set(entity, value);
			}
		}
	}

	/**
	 * 主键列
	 */
	private static class IdInfo extends ColumnInfo {
		final boolean autoIncrement;

		IdInfo(Field field, ColumnConverter<?> converter) {
			super(field, converter);
			// Only int and Integer ids count as autoincrement; ids of other types are stored as
			// supplied.
			this.autoIncrement = field.getType() == int.class || field.getType() == Integer.class;
		}
	}

	/**
	 * 一个实体类对应的表
	 */
	private static class TableInfo {
		final Class<?> entityType;
		final String tableName;
		final IdInfo id;
		/** 非主键列，按列名 */
		final Map<String, ColumnInfo> columns = new LinkedHashMap<String, ColumnInfo>();

		private TableInfo(Class<?> entityType) throws DbException {
			this.entityType = entityType;
			// A class a.b.User gets the table a_b_User.
			this.tableName = entityType.getName().replace('.', '_');
			Field idField = findIdField(entityType);
			if (idField == null) {
				throw new DbException(entityType.getName() + " has no id field");
			}
			ColumnConverter<?> idConverter = ColumnConverterFactory.getColumnConverter(idField.getType());
			if (idConverter == null) {
				throw new DbException("unsupported id type: " + idField.getType().getName());
			}
			this.id = new IdInfo(idField, idConverter);
			// Walks from the class up to, but not including, Object, so subclass fields come first
			// and win on name clashes.
			for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.equals(idField)) {
						continue;
					}
					ColumnConverter<?> converter = ColumnConverterFactory.getColumnConverter(field.getType());
					if (converter != null) {
						ColumnInfo column = new ColumnInfo(field, converter);
						// A duplicate column name keeps the first field found, and a field whose
						// column name equals the id's is dropped.
						if (!columns.containsKey(column.name) && !column.name.equals(id.name)) {
							columns.put(column.name, column);
						}
					}
				}
			}
		}

		static TableInfo get(Class<?> entityType) throws DbException {
			synchronized (tableMap) {
				TableInfo table = tableMap.get(entityType);
				if (table == null) {
					table = new TableInfo(entityType);
					tableMap.put(entityType, table);
				}
				return table;
			}
		}

		/**
		 * 先在本类找 @Id 字段，再找 id/_id 字段，都没有时到父类找
		 */
		private static Field findIdField(Class<?> entityType) {
			// Reaching Object or null means no class in the chain has an id field.
			if (entityType == null || entityType == Object.class) {
				return null;
			}
			Field[] fields = entityType.getDeclaredFields();
			// @Id beats an id or _id field in the same class, and any id in a subclass beats one
			// in a parent.
			for (Field field : fields) {
				if (field.getAnnotation(Id.class) != null) {
					return field;
				}
			}
			for (Field field : fields) {
				if ("id".equals(field.getName()) || "_id".equals(field.getName())) {
					return field;
				}
			}
			return findIdField(entityType.getSuperclass());
		}

		String idWhereSql() {
			return quote(id.name) + " = ?";
		}

		Object newEntity(Cursor cursor) throws Exception {
			// Entities need a no-argument constructor; it may be private because it is made
			// accessible.
			Constructor<?> constructor = entityType.getDeclaredConstructor();
			constructor.setAccessible(true);
			Object entity = constructor.newInstance();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				String name = cursor.getColumnName(i);
				// Cursor columns are matched by name, and a column with no matching field, such as
				// one left over from an earlier class shape, is skipped.
				ColumnInfo column = name.equals(id.name) ? id : columns.get(name);
				if (column != null) {
					column.setValue(entity, cursor, i);
				}
			}
			return entity;
		}
	}
}
