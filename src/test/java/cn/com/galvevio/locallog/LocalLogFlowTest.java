/*
 * Drives the example MainActivity through a click, a pause and a crashing worker thread, then
 * reads the log database directly to check the launch, events, activities, terminate and crash
 * tables. The upload tests point LogManager and a CrashManager at an UploadServer, read the JSON
 * bodies it received, and check that rows are deleted only after a successful upload of an ended
 * session. setUp rebuilds LogManager over a new database and starts the server; tearDown stops it
 * and restores the default uncaught-exception handler.
 */
package cn.com.galvevio.locallog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import cn.com.galvevio.crash.CrashManager;
import cn.com.galvevio.locallog.db.LocalLogTestSupport;
import cn.com.galvevio.locallog.manager.LogManager;

import example.server.UploadServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The library's example start (MainActivity, under the manifest's application, whose onCreate sets the
 * CrashHandler): what a run writes into the log tables, and how the log and crash uploads to the
 * stand-in server clear or keep those rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalLogFlowTest {

	/**
	 * Taken before any test body runs, since starting the example installs a crash handler as the
	 * default.
	 */
	private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
	private UploadServer server;

	@Before
	public void setUp() throws Exception {
		LocalLogTestSupport.freshLogManager();
		server = new UploadServer();
	}

	@After
	public void tearDown() {
		server.stop();
		Thread.setDefaultUncaughtExceptionHandler(saved);
	}

	@Test
	public void launchVisitEventAndCrashLandInTables() throws Exception {
		visitMainActivityAndCrash();

		// The single launch row gives the session id that ties the events and activities rows to
		// it.
		String sid = query("select session_id from launch").get(0);
		// Ordered by rowid, so events come back in insertion order: the launch event, then the
		// click's event.
		assertEquals("[launch, newstext_comment]",
				query("select event_id from events where session_id=? order by rowid", sid).toString());
		assertEquals("[MainActivity]", query("select name from activities where session_id=?", sid).toString());
		// One terminate row exists for the session before any exit call.
		assertEquals(1, count("terminate"));
		assertTrue(query("select report from crash").get(0).contains("boom in worker"));
	}

	@Test
	public void uploadsReachServerAndClearUploadedRows() throws Exception {
		visitMainActivityAndCrash();
		LogManager.onExitApp();
		// The exit refreshes the session's terminate row instead of adding a second one.
		assertEquals(1, count("terminate"));

		// Both URLs point at the running server, so both uploads succeed.
		upload(server.url("/mstat"), server.url("/upload"));

		JSONObject log = new JSONObject(server.bodies("/mstat").get(0));
		JSONObject header = log.getJSONObject("header");
		assertEquals("YOUR_APP_KEY", header.getString("appkey"));
		assertEquals("YOUR_WM_ID", header.getString("wm"));
		assertEquals("Android OS", header.getString("os"));
		// device_id is checked only for its length, sixteen characters.
		assertEquals(16, header.getString("device_id").length());
		JSONObject body = log.getJSONObject("body");
		assertEquals(1, body.getJSONArray("launch").length());
		// Index 1 is the click event; index 0 is the launch event, matching the table order in the
		// first test.
		assertEquals("newstext_comment", body.getJSONArray("event").getJSONObject(1).getString("event_id"));
		JSONArray terminate = body.getJSONArray("terminate");
		// The terminate entry carries the session's activity visits, here the one MainActivity
		// visit.
		assertEquals("MainActivity", terminate.getJSONObject(0).getJSONArray("activities").getJSONObject(0).getString("name"));

		JSONObject crash = new JSONObject(server.bodies("/upload").get(0));
		assertEquals("1.0.0", crash.getJSONObject("header").getString("sdk_version"));
		assertTrue(crash.getJSONObject("body").getJSONArray("crash").getJSONObject(0).getString("report").contains("boom in worker"));

		// Both uploads succeeded after the session ended, so every table is emptied.
		for (String table : new String[] { "launch", "events", "activities", "terminate", "crash" }) {
			assertEquals(table, 0, count(table));
		}
	}

	@Test
	public void failedUploadsKeepRows() throws Exception {
		visitMainActivityAndCrash();
		LogManager.onExitApp();
		String logUrl = server.url("/mstat");
		String crashUrl = server.url("/upload");
		// The URLs are read while the server is up; stopping it then makes both uploads fail.
		server.stop();

		upload(logUrl, crashUrl);

		// Counts match what the visit wrote, so a failed upload deletes nothing.
		assertEquals(1, count("launch"));
		assertEquals(2, count("events"));
		assertEquals(1, count("activities"));
		assertEquals(1, count("terminate"));
		assertEquals(1, count("crash"));
	}

	@Test
	public void uploadDuringTheSessionKeepsItsRows() throws Exception {
		visitMainActivityAndCrash();

		upload(server.url("/mstat"), server.url("/upload"));

		// The running session goes with a later upload, none of its rows now.
		JSONObject body = new JSONObject(server.bodies("/mstat").get(0)).getJSONObject("body");
		// The terminate array is sent but empty while the session still runs.
		assertEquals(0, body.getJSONArray("terminate").length());
		assertEquals(1, count("launch"));
		assertEquals(2, count("events"));
		assertEquals(1, count("activities"));
		assertEquals(1, count("terminate"));
	}

	/** Starts the example, clicks (one event), leaves it (one visit) and crashes a worker thread. */
	private void visitMainActivityAndCrash() throws Exception {
		// setup runs create, start and resume, which begins the session and the MainActivity
		// visit.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The listener is called directly with a null view; it records the newstext_comment event
		// seen in the tables.
		controller.get().mClickListener.onClick(null);
		// Pausing ends the visit, which writes the activities row.
		controller.pause();

		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("boom in worker");
			}
		});
		worker.start();
		// join returns after the crash handler has run, so the crash row exists when this method
		// returns.
		worker.join();
	}

	/**
	 * The crash upload waits for the end of a log upload: start it, let it wait, upload the log and
	 * wait for the crash thread to finish (the log upload's callback has run by then).
	 */
	private void upload(String logUrl, String crashUrl) throws Exception {
		LogManager lm = LogManager.getInstance();
		lm.setLogServerUrl(logUrl);
		CrashManager crashManager = new CrashManager();
		crashManager.setCrashServerUrl(crashUrl);
		// The crash upload runs on its own thread, found by class name in the helper below.
		crashManager.uploadCrashInfo2Server();
		Thread crashThread = crashUploadThread();
		long deadline = System.nanoTime() + 5000000000L;
		// Polls every 10 ms for at most five seconds (5,000,000,000 ns) until the crash thread is
		// WAITING, so the log upload starts only once the crash upload is waiting on it.
		while (crashThread.getState() != Thread.State.WAITING && System.nanoTime() < deadline) {
			Thread.sleep(10);
		}
		lm.uploadLogData();
		// Waits up to ten seconds; the assertion after it fails if the crash thread is still
		// running.
		crashThread.join(10000);
		assertFalse(crashThread.isAlive());
	}

	private static Thread crashUploadThread() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Matches any live thread whose class is nested in CrashManager (name prefix
			// CrashManager$), such as an anonymous Thread subclass; the first match found is
			// returned.
			if (t.getClass().getName().startsWith(CrashManager.class.getName() + "$") && t.isAlive()) {
				return t;
			}
		}
		throw new AssertionError("no crash upload thread");
	}

	private static SQLiteDatabase db() {
		// Reads the same database LogManager writes to, through its helper.
		return LogManager.getDatabaseHelper().getDatabase();
	}

	private static long count(String table) {
		return DatabaseUtils.queryNumEntries(db(), table);
	}

	/**
	 * Returns the first column of each row as a string, in cursor order; args fill the ?
	 * placeholders in sql.
	 */
	private static List<String> query(String sql, String... args) {
		List<String> values = new ArrayList<String>();
		Cursor c = db().rawQuery(sql, args);
		while (c.moveToNext()) {
			values.add(c.getString(0));
		}
		c.close();
		return values;
	}
}
