/*
 * Records custom events per session with a tag, the current date and time, an event id and
 * optional key/value attributes. insert packs the attributes into one text column as "key:value"
 * pairs joined by commas. When getEvents exports rows, putAttributes unpacks that text into a
 * nested JSON object. getEvents skips the current session and adds each exported session id once
 * to the caller's list, which is the kind of list delete accepts.
 */
package cn.com.galvevio.locallog.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.galvevio.locallog.manager.LogManager;
import cn.com.galvevio.locallog.manager.LogUtils;

import java.util.ArrayList;

import junit.framework.Assert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义事件记录表
 */
public class EventsTable extends AbsTable {
	public static final String TABLE_NAME = "events";

	private static final String KEYVALUE_SEPERATOR = ":";
	private static final String ATTRIBUTES_SEPERATOR = ",";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getFieldInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append(SESSION_ID).append(FIELDTYPE_TEXT);
		sb.append(TAG).append(FIELDTYPE_TEXT);
		sb.append(DATE).append(FIELDTYPE_TEXT);
		sb.append(TIME).append(FIELDTYPE_TEXT);
		sb.append(EVENT_ID).append(FIELDTYPE_TEXT);
		sb.append(ATTRIBUTES).append(FIELDTYPE_TEXT);
		return sb.toString();
	}

	public static final String TAG = "tag";
	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String EVENT_ID = "event_id";
	public static final String ATTRIBUTES = "attributes";
	public static final String SESSION_ID = "session_id";

	public static long insert(String session_id, String logType, String funId,
			String... extraString) {
		long l = 0;
		if (TextUtils.isEmpty(session_id)) {
			l = 0;
		} else {
			ContentValues cValues = new ContentValues();
			cValues.put(SESSION_ID, session_id);
			cValues.put(TAG, logType);
			cValues.put(DATE, LogUtils.getDateNowString());
			cValues.put(TIME, LogUtils.getTimeNowString());
			cValues.put(EVENT_ID, funId);

			if (extraString != null && extraString.length > 0) {
				// Arguments must alternate key and value. An odd count fails this junit assertion
				// and throws before anything is written.
				Assert.assertEquals("key-value对必须成对出现", true,
						(extraString.length) % 2 == 0);

				StringBuilder sb = new StringBuilder();

				int i = 0;
				// Joins all but the last pair, each followed by a comma, and then adds the last
				// pair without one. For example ("a","1","b","2") gives "a:1,b:2", and a single
				// pair skips the loop entirely.
				for (; i < extraString.length - 2; i += 2) {
					sb.append(extraString[i]).append(KEYVALUE_SEPERATOR)
							.append(extraString[i + 1])
							.append(ATTRIBUTES_SEPERATOR);
				}
				sb.append(extraString[i]).append(KEYVALUE_SEPERATOR)
						.append(extraString[i + 1]);

				// Without extra arguments this column is never set and stays NULL.
				cValues.put(ATTRIBUTES, sb.toString());
			}

			l = insert(cValues, TABLE_NAME);
		}

		return l;
	}

	public static long delete(ArrayList<String> arrayListSid) {
		return deleteIn(TABLE_NAME, SESSION_ID + " in ", arrayListSid);
	}

	public static JSONArray getEvents(ArrayList<String> arrayListSid,
			String curSid) {
		JSONArray jsonArray = new JSONArray();
		SQLiteDatabase db = LogManager.getDatabaseHelper().getDatabase();
		String sql = "select * from " + TABLE_NAME;

		Cursor cursors = db.rawQuery(sql, null);
		if (cursors != null) {
			while (cursors.moveToNext()) {
				String session_id = cursors.getString(cursors
						.getColumnIndex(SESSION_ID));
				// Every row is read, and rows of curSid are skipped here rather than in SQL; a
				// null session id passes this check.
				if (session_id != null && session_id.equals(curSid)) {
					continue;
				}
				String tag = cursors.getString(cursors
						.getColumnIndex(TAG));
				String date = cursors.getString(cursors
						.getColumnIndex(DATE));
				String time = cursors.getString(cursors
						.getColumnIndex(TIME));
				String event_id = cursors.getString(cursors
						.getColumnIndex(EVENT_ID));
				String attributes = cursors.getString(cursors
						.getColumnIndex(ATTRIBUTES));

				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put(SESSION_ID, session_id);
					jsonObject.put(TAG, tag);
					jsonObject.put(DATE, date);
					jsonObject.put(TIME, time);
					jsonObject.put(EVENT_ID, event_id);
					putAttributes(jsonObject, attributes);

					jsonArray.put(jsonObject);
					// arrayListSid must not be null. Each session id is added once, and only after
					// its row has been placed in the array.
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

	/**
	 * Splits on "," and then on ":", and puts each pair as a string into a nested object under
	 * "attributes". A piece without ":" is dropped, so "a:1,b" yields {"a":"1"}. Null or empty
	 * text adds no key.
	 */
	private static void putAttributes(JSONObject jsonObject, String attributes)
			throws JSONException {
		if (jsonObject == null || TextUtils.isEmpty(attributes)) {
			return;
		}

		final String[] extraString = attributes.split(ATTRIBUTES_SEPERATOR);
		if (extraString != null) {
			JSONObject attributeJsonObject = new JSONObject();
			for (String keyValueStr : extraString) {
				if (!TextUtils.isEmpty(attributes)) {
					final String[] keyValues = keyValueStr
							.split(KEYVALUE_SEPERATOR);
					if (keyValues != null && keyValues.length > 1)
						attributeJsonObject.put(keyValues[0], keyValues[1]);
				}
			}
			jsonObject.put(ATTRIBUTES, attributeJsonObject);
		}
	}

}
