/*
 * Stores per-session activity visits (session id, name, start time in milliseconds and duration)
 * and exports them as JSON. insert and update both return 0 and write nothing for an empty session
 * id. update rewrites a row matched by session, name and start time, or adds a row when none
 * matches. getActivities returns the name and duration of each row of one session, and
 * TerminateTable nests that array into each terminate record.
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
 * Activity访问日志表
 */
public class ActivitiesTable extends AbsTable {
	public static final String TABLE_NAME = "activities";
	public static final String NAME = "name";
	public static final String SESSION_ID = "session_id";
	public static final String CURRENTTIMEMILLIS = "currentTimeMillis";
	public static final String DURATION = "duration";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getFieldInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append(SESSION_ID).append(FIELDTYPE_TEXT);
		sb.append(NAME).append(FIELDTYPE_TEXT);
		sb.append(CURRENTTIMEMILLIS).append(FIELDTYPE_INTEGER);
		sb.append(DURATION).append(FIELDTYPE_INTEGER);
		return sb.toString();
	}

	public static long insert(String session_id, String name,
			long open_activity_datetime) {
		// Returns the new row id, -1 if SQLite rejects the insert, or 0 when session_id is empty
		// and nothing is written.
		long l = 0;
		if (TextUtils.isEmpty(session_id)) {
			l = 0;
		} else {
			ContentValues cValues = new ContentValues();
			cValues.put(SESSION_ID, session_id);
			cValues.put(NAME, name);
			cValues.put(CURRENTTIMEMILLIS, open_activity_datetime);
			cValues.put(DURATION,
					LogUtils.getDuration(open_activity_datetime, true));

			l = insert(cValues, TABLE_NAME);
		}

		return l;
	}

	public static long update(String session_id, String name,
			long open_activity_datetime) {
		long res;
		if (TextUtils.isEmpty(session_id)) {
			res = 0;
		} else {
			ContentValues cValues = new ContentValues();
			cValues.put(SESSION_ID, session_id);
			cValues.put(NAME, name);
			cValues.put(CURRENTTIMEMILLIS, open_activity_datetime);
			cValues.put(DURATION,
					LogUtils.getDuration(open_activity_datetime, true));

			SQLiteDatabase db = LogManager.getDatabaseHelper().getDatabase();

			// The row is keyed by all three values, so the same activity name with a different
			// start time adds a new row instead of overwriting an old one.
			res = db.update(TABLE_NAME, cValues, SESSION_ID + "=? and " + NAME
					+ "=? and " + CURRENTTIMEMILLIS + "=?", new String[] {
					session_id, name, Long.toString(open_activity_datetime) });

			// 如果更新失败，则插入
			if (res <= 0) {
				// The result is therefore either the count of updated rows or, after this
				// fallback, a new row id or -1.
				res = db.insert(TABLE_NAME, null, cValues);
			}
		}
		return res;
	}

	public static long delete(ArrayList<String> arrayListSid) {
		return deleteIn(TABLE_NAME, SESSION_ID + " in ", arrayListSid);
	}

	public static JSONArray getActivities(String sid) {
		JSONArray jsonArray = new JSONArray();
		SQLiteDatabase db = LogManager.getDatabaseHelper().getDatabase();
		String sql = "select * from " + TABLE_NAME + " where " + SESSION_ID
				+ " = ?";
		// String.valueOf turns a null sid into the text "null", and that text is what gets
		// matched.
		Cursor cursors = db.rawQuery(sql, new String[] { String.valueOf(sid) });
		if (cursors != null) {
			while (cursors.moveToNext()) {
				String name = cursors.getString(cursors
						.getColumnIndex(NAME));
				Long duration = cursors.getLong(cursors
						.getColumnIndex(DURATION));
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put(NAME, name);
					jsonObject.put(DURATION, duration);

					// A row that fails JSON conversion is left out, and the loop goes on to the
					// next row.
					jsonArray.put(jsonObject);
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
