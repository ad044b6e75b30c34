/*
 * Logs the end of each session with the current date and time and a duration measured from the
 * launch time, and exports these records as JSON. getTerminate nests that session's activity list
 * from ActivitiesTable into each record, so one terminate object carries the session's visits.
 * update overwrites every row of a session, or inserts one when none exists.
 */
package cn.com.galvevio.locallog.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.galvevio.locallog.manager.LogManager;
import cn.com.galvevio.locallog.manager.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用程序结束日志表
 */
public class TerminateTable extends AbsTable {
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getFieldInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append(SESSION_ID).append(FIELDTYPE_TEXT);
		sb.append(DATE).append(FIELDTYPE_TEXT);
		sb.append(TIME).append(FIELDTYPE_TEXT);
		sb.append(DURATION).append(FIELDTYPE_INTEGER); 		// 自启动至结束的时长
		return sb.toString();
	}

	public static final String TABLE_NAME = "terminate";
	public static final String SESSION_ID = "session_id";
	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String DURATION = "duration";

	public static long insert(String session_id, long launch_datatime) {
		// An empty session_id returns 0 without writing; otherwise the result is the row id, or -1
		// if the insert fails.
		long l = 0;
		if (TextUtils.isEmpty(session_id)) {
			l = 0;
		} else {
			ContentValues cValues = new ContentValues();
			cValues.put(SESSION_ID, session_id);
			cValues.put(DATE, LogUtils.getDateNowString());
			cValues.put(TIME, LogUtils.getTimeNowString());
			cValues.put(DURATION, LogUtils.getDuration(launch_datatime, false));

			l = insert(cValues, TABLE_NAME);
		}

		return l;
	}

	public static long delete(ArrayList<String> arrayListSid) {
		return deleteIn(TABLE_NAME, SESSION_ID + " in ", arrayListSid);
	}

	/**
	 * Like launch and events, rows of curSid are left out. Every other session id is collected in
	 * arrayListSid, which must not be null.
	 */
	public static JSONArray getTerminate(ArrayList<String> arrayListSid,
			String curSid) {
		// For each row, getActivities runs a second query while this cursor is still open.
		JSONArray jsonArray = new JSONArray();
		SQLiteDatabase db = LogManager.getDatabaseHelper().getDatabase();
		String sql = "select * from " + TABLE_NAME;

		Cursor cursors = db.rawQuery(sql, null);
		if (cursors != null) {
			while (cursors.moveToNext()) {
				String session_id = cursors.getString(cursors
						.getColumnIndex(SESSION_ID));
				if (session_id != null && session_id.equals(curSid)) {
					continue;
				}
				String date = cursors.getString(cursors
						.getColumnIndex(DATE));
				String time = cursors.getString(cursors
						.getColumnIndex(TIME));
				Long duration = cursors.getLong(cursors
						.getColumnIndex(DURATION));

				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put(SESSION_ID, session_id);
					jsonObject.put(DATE, date);
					jsonObject.put(TIME, time);
					jsonObject.put(DURATION, duration);
					// The nested array is stored under the key "activities" and holds only the
					// name and duration of each visit. It is empty when the session has no
					// activity rows.
					jsonObject.put(ActivitiesTable.TABLE_NAME,
							ActivitiesTable.getActivities(session_id));

					jsonArray.put(jsonObject);
					// Each exported session id is added once, so the list can be passed to delete
					// here and in the other session tables.
					if (!arrayListSid.contains(session_id)) {
						arrayListSid.add(session_id);
					}
				} catch (JSONException e) {
				}
			}
			cursors.close();
		} else {
			return jsonArray;
		}

		return jsonArray;
	}
	
	public static long update(String session_id, long launch_datatime) {
		long res;
		if (TextUtils.isEmpty(session_id)) {
			res = 0;
		} else {
			ContentValues cValues = new ContentValues();
			cValues.put(SESSION_ID, session_id);
			cValues.put(DATE, LogUtils.getDateNowString());
			cValues.put(TIME, LogUtils.getTimeNowString());
			cValues.put(DURATION, LogUtils.getDuration(launch_datatime, false));

			SQLiteDatabase db = LogManager.getDatabaseHelper().getDatabase();
			
			// The match is on session id alone, so all rows of that session receive the new date,
			// time and duration.
			res = db.update(TABLE_NAME, cValues, SESSION_ID + "=?",
					new String[] { session_id });

			// 如果更新失败，则插入
			if (res <= 0) {
				// The result is the updated row count, or after this fallback the new row id or
				// -1.
				res = db.insert(TABLE_NAME, null, cValues);
			}
		}
		return res;
	}
}
