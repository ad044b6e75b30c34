package cn.com.galvevio.locallog.db;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import cn.com.galvevio.locallog.manager.LogManager;
import cn.com.galvevio.locallog.manager.LogParams;
import cn.com.galvevio.locallog.manager.LogUtils;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * Gives each test a fresh LogManager over the current test's database: the library keeps
 * LogManager, DatabaseHelper and LogUtils as static singletons, which outlive a Robolectric test.
 */
public class LocalLogTestSupport {

	public static LogManager freshLogManager() throws Exception {
		// All four singletons are nulled before createInstance, so none keeps the previous test's
		// database.
		clear(LogManager.class, "logManager");
		clear(LogManager.class, "mDBHelper");
		clear(DatabaseHelper.class, "helper");
		clear(LogUtils.class, "logUtils");

		Application app = RuntimeEnvironment.getApplication();
		// Granted before LogParams and LogManager are created, so they run with the permission
		// held.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		LogParams params = new LogParams(app);
		params.setDbName("test-locallog.db");
		// With auto upload off, rows stay until a test uploads them.
		params.setUploadLogDataAuto(false);
		return LogManager.createInstance(params);
	}

	/**
	 * Sets a static field to null. A missing field name throws here.
	 */
	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}
}
