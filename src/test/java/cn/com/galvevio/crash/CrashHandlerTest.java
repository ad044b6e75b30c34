/*
 * Checks that CrashHandler, once initialised, stores an uncaught worker-thread exception as one
 * CrashTable row and then hands the exception to the default handler that was set before init. The
 * test installs a recording handler first so it is the one passed on to; the @After method puts
 * back the handler captured when the test object was created.
 */
package cn.com.galvevio.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.com.galvevio.locallog.db.CrashTable;
import cn.com.galvevio.locallog.db.LocalLogTestSupport;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	/**
	 * Captured at construction, before the test replaces the default handler.
	 */
	private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();

	@After
	public void restore() {
		Thread.setDefaultUncaughtExceptionHandler(saved);
	}

	@Test
	public void uncaughtExceptionWritesCrashRowThenPreviousHandlerRuns() throws Exception {
		LocalLogTestSupport.freshLogManager();
		final AtomicReference<Throwable> passedOn = new AtomicReference<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				passedOn.set(e);
			}
		});
		// init runs after the recording handler is installed, so that handler receives the
		// exception once the crash row is written.
		CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());

		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("boom in worker");
			}
		});
		worker.start();
		// join returns only after the thread's uncaught-exception handling has run, so the row
		// exists when the table is read.
		worker.join();

		JSONArray rows = CrashTable.getCrash();
		assertEquals(1, rows.length());
		assertTrue(rows.getJSONObject(0).getString(CrashTable.REPORT).contains("boom in worker"));
		// Only the stored date's length, ten characters, is checked.
		assertEquals(10, rows.getJSONObject(0).getString(CrashTable.DATE).length());
		assertSame(IllegalStateException.class, passedOn.get().getClass());
	}
}
