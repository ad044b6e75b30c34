/*
 * Keeps crash reports (id, date, time and report text) in one table that has no session column.
 * insert writes nothing for an empty crash id, and getCrash exports every row as JSON. delete
 * clears the whole table rather than selected rows.
 */
package cn.com.galvevio.locallog.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.galvevio.locallog.manager.LogManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用程序crash日志表
 */
public class CrashTable extends AbsTable {

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getFieldInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append(CRASH_ID).append(FIELDTYPE_TEXT);
		sb.append(DATE).append(FIELDTYPE_TEXT);
		sb.append(TIME).append(FIELDTYPE_TEXT);
		sb.append(REPORT).append(FIELDTYPE_TEXT);
		return sb.toString();
	}

	/**
	 * 崩溃信息表名
	 */
	public static final String TABLE_NAME = "crash";
	public static final String CRASH_ID = "crash_id";
	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String REPORT = "report";
	
	public static long insert(String crash_id, String date, String time, String report){
		// Returns the new row id, -1 on a failed insert, or 0 when crash_id is empty.
		long l = 0;
		if(TextUtils.isEmpty(crash_id)){
			l = 0;
		}
		else{
			ContentValues cValues = new ContentValues();
			cValues.put(CRASH_ID, crash_id);
			cValues.put(DATE, date);
			cValues.put(TIME, time);
			cValues.put(REPORT, report);
			
			l = insert(cValues, TABLE_NAME);
		}
		
		return l;
	}
	
	public static long delete(){
		// A null where clause deletes every row, and the return value is the number of rows
		// removed.
		return delete(TABLE_NAME, null, null);
	}
	
	public static JSONArray getCrash(){
		JSONArray jsonArray = new JSONArray();
		SQLiteDatabase db = LogManager.getDatabaseHelper().getDatabase();
		// No filter or ordering is applied, so all stored crashes are read in one pass.
		String sql = "select * from " + TABLE_NAME;
		
		Cursor cursors = db.rawQuery(sql, null);
		if(cursors != null){
			while(cursors.moveToNext()){
				String crash_id = cursors.getString(cursors.getColumnIndex(CRASH_ID));
				String date = cursors.getString(cursors.getColumnIndex(DATE));
				String time = cursors.getString(cursors.getColumnIndex(TIME));
				String report = cursors.getString(cursors.getColumnIndex(REPORT));
				JSONObject jsonObject = new JSONObject();
				try {
					// putOpt skips null values, so a column stored as NULL has no key in its JSON
					// object.
					jsonObject.putOpt(CRASH_ID, crash_id);
					jsonObject.putOpt(DATE, date);
					jsonObject.putOpt(TIME, time);
					jsonObject.putOpt(REPORT, report);
					
					jsonArray.put(jsonObject);
				} catch (JSONException e) {}
			}
			cursors.close();
		}
		else{
			return jsonArray;
		}
		
		return jsonArray;
	}

}
