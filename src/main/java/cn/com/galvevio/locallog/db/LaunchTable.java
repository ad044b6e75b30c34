/*
 * Logs each session launch with the date and time of insertion and exports the stored launches as
 * JSON. getLaunch reads the whole table, skips the current session and records every exported
 * session id once in the caller's list. delete removes the rows for such a list of ids.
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
 * 应用程序启动日志表
 */
public class LaunchTable extends AbsTable {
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
		return sb.toString();
	}

	public static final String TABLE_NAME = "launch";
	public static final String SESSION_TIMES = "launch_times";
	public static final String SESSION_ID = "session_id";
	public static final String DATE = "date";
	public static final String TIME = "time";

	public static long insert(String session_id) {
		// Returns the new row id, -1 if the insert fails, or 0 without writing when session_id is
		// empty.
		long l = 0;
		if (TextUtils.isEmpty(session_id)) {
			l = 0;
		} else {
			ContentValues cValues = new ContentValues();
			cValues.put(SESSION_ID, session_id);
			// Date and time come from LogUtils at the moment of the call, not from the caller.
			cValues.put(DATE, LogUtils.getDateNowString());
			cValues.put(TIME, LogUtils.getTimeNowString());

			l = insert(cValues, TABLE_NAME);
		}

		return l;
	}

	public static long delete(ArrayList<String> arrayListSid) {
		return deleteIn(TABLE_NAME, SESSION_ID + " in ", arrayListSid);
	}

	public static JSONArray getLaunch(ArrayList<String> arrayListSid,
			String curSid) {
		JSONArray jsonArray = new JSONArray();
		SQLiteDatabase db = LogManager.getDatabaseHelper().getDatabase();
		String sql = "select * from " + TABLE_NAME;

		Cursor cursors = db.rawQuery(sql, null);
		if (cursors != null) {
			while (cursors.moveToNext()) {
				String session_id = cursors.getString(cursors
						.getColumnIndex(SESSION_ID));
				// The current session's launch is held back, but a null session id is not
				// filtered.
				if (session_id != null && session_id.equals(curSid)) {
					continue;
				}

				String date = cursors.getString(cursors
						.getColumnIndex(DATE));
				String time = cursors.getString(cursors
						.getColumnIndex(TIME));
				
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put(SESSION_ID, session_id);
					jsonObject.put(DATE, date);
					jsonObject.put(TIME, time);

					jsonArray.put(jsonObject);
					// arrayListSid must be non-null, and it collects the distinct session ids of
					// the rows returned.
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
}
