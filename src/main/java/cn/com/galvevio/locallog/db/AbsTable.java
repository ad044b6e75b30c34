/*
 * Builds the schema for the local log tables and runs their basic writes. Each subclass supplies a
 * table name and a column list, and getSQLofCreate turns these into a CREATE TABLE IF NOT EXISTS
 * statement. The TABLES registry lets onCreate create all five tables and lets getTable find one
 * by name. The static helpers fetch the writable database through LogManager's helper on each
 * call.
 */
package cn.com.galvevio.locallog.db;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import cn.com.galvevio.locallog.manager.LogManager;

import java.util.ArrayList;

public abstract class AbsTable {
	public abstract String getTableName();
	public abstract String getFieldInfo();

	static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ";
	/**
	 * Each type suffix ends in ", " so column fragments can simply be concatenated.
	 */
	static final String FIELDTYPE_BLOB = " BLOB, ";
	static final String FIELDTYPE_INTEGER = " INTEGER, ";
	static final String FIELDTYPE_INTEGERPRIMARYKEY = " INTEGER PRIMARY KEY, ";
	static final String FIELDTYPE_INTEGERPRIMARYKEY_AUTOINCREMENT = " INTEGER PRIMARY KEY AUTOINCREMENT, ";
	static final String FIELDTYPE_TEXT = " TEXT, ";

	private static final AbsTable[] TABLES = { new LaunchTable(),
			new TerminateTable(), new ActivitiesTable(), new EventsTable(),
			new CrashTable() };

	protected static void onCreate(SQLiteDatabase db) {
		for (AbsTable table : TABLES) {
			db.execSQL(table.getSQLofCreate());
			Log.i(table.getTableName(), table.getSQLofCreate());
		}
	}

	public String getSQLofCreate() {
		final StringBuilder sb = new StringBuilder();
		sb.append(CREATE_TABLE);
		sb.append(getTableName());
		sb.append('(');

		final String fieldinfo = getFieldInfo();
		if (TextUtils.isEmpty(fieldinfo)) {
			throw new RuntimeException(getTableName()
					+ " table must have one field");
		}

		sb.append(getFieldInfo());
		// Strips the trailing ", " of the last column, so "duration INTEGER, " becomes "duration
		// INTEGER" before the closing parenthesis.
		sb.delete(sb.length() - 2, sb.length());
		sb.append(')');
		return sb.toString();
	}

	protected static long insert(ContentValues values, String tableName) {
		SQLiteDatabase db = LogManager.getDatabaseHelper().getDatabase();
		return db.insert(tableName, null, values);
	}

	protected static long delete(String tableName, String whereClause,
			String[] whereArgs) {
		SQLiteDatabase db = LogManager.getDatabaseHelper().getDatabase();
		return db.delete(tableName, whereClause, whereArgs);
	}

	/**
	 * Appends an escaped list to whereClause: "session_id in " with ids a and b gives "session_id
	 * in ('a','b')". Returns the deleted count, or -1 without any query when the list is null or
	 * empty.
	 */
	protected static long deleteIn(String tableName, String whereClause,
			ArrayList<String> arrayListSid) {
		if (arrayListSid != null && arrayListSid.size() > 0) {
			StringBuffer sb = new StringBuffer(whereClause);
			sb.append("(");

			for (String sid : arrayListSid) {
				sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(sid))).append(",");
			}
			sb.replace(sb.length() - 1, sb.length(), ")");
			return delete(tableName, sb.toString(), null);
		}

		return -1;
	}

	/**
	 * Matching ignores case, and an empty or unknown name returns null.
	 */
	public static AbsTable getTable(String name) {
		AbsTable table = null;
		if (!TextUtils.isEmpty(name)) {
			for (AbsTable absTable : TABLES) {
				if (name.equalsIgnoreCase(absTable.getTableName())) {
					table = absTable;
					break;
				}
			}
		}
		return table;
	}
}
