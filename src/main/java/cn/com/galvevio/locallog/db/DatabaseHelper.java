/*
 * Opens the local log database as a single shared helper and manages its schema version. On first
 * creation all tables come from AbsTable.onCreate. An upgrade applies version steps chosen by the
 * old version number, and a downgrade drops every table and recreates it empty. Errors during
 * these schema steps are caught and ignored.
 */
package cn.com.galvevio.locallog.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 数据库操作类
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static volatile DatabaseHelper helper = null;
	private SQLiteDatabase db = null;

	private static int DateBase_Version = 5;
	
	private DatabaseHelper(Context context, String dbName) {
		super(context, dbName, null, DateBase_Version);
	}

	/**
	 * Double-checked locking on the volatile field creates one instance. Only the first call uses
	 * context and dbName, and it keeps the application context rather than the caller's.
	 */
	public static DatabaseHelper getInstance(Context context, String dbName) {

		if (helper == null) {
			synchronized (DatabaseHelper.class) {
				if (helper == null) {
					if (context != null) {
						context = context.getApplicationContext();
					}
					helper = new DatabaseHelper(context, dbName);
				}
			}
		}

		return helper;
	}

	public SQLiteDatabase getDatabase() {
		db = helper.getWritableDatabase();
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try{
			AbsTable.onCreate(db);
		}catch(Exception e){
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(DatabaseHelper.class.getSimpleName(), "DatabaseHelper onDowngrade " + oldVersion + "/" + newVersion);
		try {
			dropClientLogTable(db);
			db.execSQL("DROP TABLE IF EXISTS " + CrashTable.TABLE_NAME);
			onCreate(db);
		} catch (Exception e) {
		}
	}
	
	private void dropClientLogTable(SQLiteDatabase db){
		db.execSQL("DROP TABLE IF EXISTS " + EventsTable.TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + ActivitiesTable.TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TerminateTable.TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + LaunchTable.TABLE_NAME);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(DatabaseHelper.class.getSimpleName(), "DatabaseHelper onUpgrader " + oldVersion + "/" + newVersion);
		// The steps run in order: an upgrade from version 3 applies both, and one from version 4
		// applies only the crash step.
		version3(oldVersion, db);
		version4(oldVersion, db);
	}

	private void version3(int oldVersion, SQLiteDatabase db) {
		if (oldVersion < 4) {
			try{
				dropClientLogTable(db);
				// Recreation uses IF NOT EXISTS, so the crash table, which was not dropped, stays
				// untouched and only the four dropped tables come back.
				onCreate(db);
			}catch(Exception e){}
		} else {
			return;
		}
	}

	private void version4(int oldVersion, SQLiteDatabase db) {
		if (oldVersion < 5) {
			try{
				db.execSQL("DROP TABLE IF EXISTS " + CrashTable.TABLE_NAME);
				db.execSQL(AbsTable.getTable(CrashTable.TABLE_NAME).getSQLofCreate());
			}catch(Exception e){}
		} else {
			return;
		}
	}
	
	private void version5(int oldVersion, SQLiteDatabase db){}
}
