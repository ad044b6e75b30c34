/*
 * Tests the fund screen's network path against local HTTP servers. Their address is given through
 * the yuebao.fund.url system property, which setUp points at a port with no listener unless the
 * test starts a server. Replies are handled on a network thread, so waitForText pumps the main
 * looper until a view shows the expected text. The screen keeps the last accepted reply in shared
 * preferences, read back by stored(). The tests check what is shown and stored for the defaults, a
 * good reply, a dead server and a reply with a non-zero status, plus the settings screen editing
 * the totals.
 */
package cn.com.prirotia.sq.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.caifu.FundServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.prirotia.sq.R;

/** 余额宝: 默认值, 替身服务器的数据, 服务器不可用或 status 非 0 时用历史数据, 设置页改总额 */
@RunWith(RobolectricTestRunner.class)
public class YuebaoTest {

	/**
	 * The query asks for seven days; with the port swapped in, this path forms the whole request
	 * URL.
	 */
	private static final String PATH = "/trade/fund/zst?fund_code=000198&before=7&fund_type=0";
	/**
	 * Seven days whose last dwjz is 0.5. A screen that falls back to this stored reply shows it
	 * with four decimals as "0.5000".
	 */
	private static final String HISTORY = "{\"status\":0,\"data\":{\"date\":[\"h1\",\"h2\",\"h3\",\"h4\",\"h5\",\"h6\",\"h7\"],"
			+ "\"dwjz\":[1,1,1,1,1,1,0.5],\"ljjz\":[3,3,3,3,3,3,3]}}";

	private FundServer fundServer;
	private HttpServer statusServer;
	/**
	 * Holds the property as it was before the test, so tearDown can restore it or clear it.
	 */
	private String savedUrl;

	@Before
	public void setUp() throws Exception {
		savedUrl = System.getProperty("yuebao.fund.url");
		// 默认指向一个没有服务的端口: 任何运行都不访问代码里写的地址
		ServerSocket free = new ServerSocket(0);
		pointAt(free.getLocalPort());
		free.close();
	}

	@After
	public void tearDown() {
		// System properties outlive the test, so the old value is put back or cleared to keep it
		// from reaching other tests in the same JVM.
		if (savedUrl == null) System.clearProperty("yuebao.fund.url");
		else System.setProperty("yuebao.fund.url", savedUrl);
		// JUnit makes a new instance for each test, so these fields are set only in the test that
		// started that server.
		if (fundServer != null) fundServer.stop();
		if (statusServer != null) statusServer.stop(0);
	}

	static void pointAt(int port) {
		System.setProperty("yuebao.fund.url", "http://127.0.0.1:" + port + PATH);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** 等网络线程的回调到达主线程 */
	static void waitForText(Activity a, int id, String expected) throws Exception {
		// Up to 500 rounds of 20 ms, about ten seconds, before the final assertEquals reports the
		// mismatch.
		for (int i = 0; i < 500 && !expected.equals(text(a, id)); i++) {
			// Runs the tasks posted to the main looper, where the network callback updates the
			// views.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(expected, text(a, id));
	}

	static String stored() {
		return SharedPreferenceData.getStringSp(RuntimeEnvironment.getApplication(), R.string.key_sharedpreference_profits);
	}

	@Test
	public void showsDefaultsThenServerData() throws Exception {
		// Ten data days after a header line. Day d has dwjz 1.000d (day 10 gives 1.0010) and ljjz
		// 3.d.
		File data = File.createTempFile("fund", ".csv");
		StringBuilder days = new StringBuilder("# date,dwjz,ljjz\n");
		for (int d = 1; d <= 10; d++) {
			days.append(String.format("2015-09-%02d,1.%04d,3.%d\n", d, d, d));
		}
		FileOutputStream out = new FileOutputStream(data);
		out.write(days.toString().getBytes("UTF-8"));
		out.close();
		// Port 0 is passed in, and the actual port is read back with getPort to point the property
		// at it.
		fundServer = new FundServer(data, 0);
		fundServer.start();
		pointAt(fundServer.getPort());

		// 请求在 onResume 发出; 之前显示本地默认值与 assets 里的默认曲线
		ActivityController<YuebaoActivity> c = Robolectric.buildActivity(YuebaoActivity.class).create().start();
		YuebaoActivity a = c.get();
		assertEquals("19,213.34", text(a, R.id.alipay_yuebao_totalmoney));
		assertEquals("955.23", text(a, R.id.alipay_yuebao_ljsy));
		assertEquals("0.9310", text(a, R.id.alipay_yuebao_wfsy));
		assertEquals("1.79", text(a, R.id.alipay_yuebao_profit));
		// No reply has been stored before the request.
		assertEquals("", stored());

		c.resume().visible();
		// 服务器给出最后 7 天 (9 月 4 日到 10 日)
		waitForText(a, R.id.alipay_yuebao_wfsy, "1.0010");
		assertEquals("1.92", text(a, R.id.alipay_yuebao_profit));
		// The stored reply holds the fourth day's date but not the third's, so only days four to
		// ten, seven in all, were kept.
		assertTrue(stored().contains("\"2015-09-04\""));
		assertTrue(!stored().contains("\"2015-09-03\""));
		assertEquals(7, a.mYuebaoController.mYuebaoModel.mYuebaoData.yuebaoProfitAry.size());
		// 曲线也换成服务器的 7 天
		assertTrue(drawnTexts(a.findViewById(R.id.alipay_yuebao_profits_chart)).contains("09-10"));
	}

	static List<String> drawnTexts(View chart) {
		final List<String> texts = new ArrayList<String>();
		// The chart needs a size from layout before draw, or it has no area to draw in.
		chart.layout(0, 0, 600, 400);
		// The canvas subclass records every drawText string instead of rendering it, so axis
		// labels such as the last day's month-day can be checked.
		chart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	@Test
	public void fallsBackToHistoryWhenServerIsDown() throws Exception {
		// No server is started, so the request to the port from setUp fails.
		ActivityController<YuebaoActivity> c = Robolectric.buildActivity(YuebaoActivity.class).create().start();
		YuebaoActivity a = c.get();
		assertEquals("0.9310", text(a, R.id.alipay_yuebao_wfsy));
		// 请求失败后重读历史数据: 此时已存有一次服务器回复
		SharedPreferenceData.writeStringSp(a, R.string.key_sharedpreference_profits, HISTORY);
		c.resume();
		waitForText(a, R.id.alipay_yuebao_wfsy, "0.5000");
	}

	/** status 非 0 的回复按失败处理: 不用也不存它的数据, 改用历史数据 */
	@Test
	public void replyWithNonZeroStatusIsAFailure() throws Exception {
		// Binding to port 0 gives a free port, which is read back from getAddress.
		statusServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		statusServer.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				// The reply is HISTORY with status 1 and the last dwjz raised to 2.5. Seeing
				// "0.5000" and HISTORY still stored proves the reply was neither shown nor saved.
				byte[] body = HISTORY.replace("\"status\":0", "\"status\":1").replace("0.5]", "2.5]").getBytes("UTF-8");
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		statusServer.start();
		pointAt(statusServer.getAddress().getPort());

		ActivityController<YuebaoActivity> c = Robolectric.buildActivity(YuebaoActivity.class).create().start();
		YuebaoActivity a = c.get();
		SharedPreferenceData.writeStringSp(a, R.string.key_sharedpreference_profits, HISTORY);
		c.resume();
		waitForText(a, R.id.alipay_yuebao_wfsy, "0.5000");
		assertEquals(HISTORY, stored());
	}

	@Test
	public void settingsChangeTheTotals() {
		// setup runs the screen through resume, so the totals are shown before the click.
		ActivityController<YuebaoActivity> c = Robolectric.buildActivity(YuebaoActivity.class).setup();
		YuebaoActivity a = c.get();
		a.findViewById(R.id.alipay_yuebao_totalmoney).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		YuebaoSettingsActivity settings = Robolectric.buildActivity(YuebaoSettingsActivity.class, started).setup().get();
		assertEquals("完成", text(settings, R.id.tv_top_right));

		// Row 0 is the total and row 1 the cumulative profit. editRow first checks that the editor
		// opens with the current value, in plain form without grouping.
		editRow(settings, 0, "19213.34", "30000");
		editRow(settings, 1, "955.23", "1000.5");
		// The top right "完成" button saves the rows and finishes the settings screen.
		settings.findViewById(R.id.tv_top_right).performClick();
		assertTrue(settings.isFinishing());

		// Pause then resume makes the screen read the saved totals again. 30000 shows as
		// "30,000.00", with grouping and two decimals.
		c.pause().resume();
		assertEquals("30,000.00", text(a, R.id.alipay_yuebao_totalmoney));
		assertEquals("1,000.50", text(a, R.id.alipay_yuebao_ljsy));
		assertEquals("2.79", text(a, R.id.alipay_yuebao_profit));
	}

	/** 总金额存为 0 时其行没有文字: 只改累计收益, 完成后也要存下 */
	@Test
	public void settingsKeepProfitWhenTotalIsZero() {
		ActivityController<YuebaoActivity> c = Robolectric.buildActivity(YuebaoActivity.class).setup();
		YuebaoActivity a = c.get();
		// The total is stored as a float 0 under the key's string before the settings open.
		SharedPreferenceData.writeFloatSp(a, a.getString(R.string.key_sharedpreference_totalmoney), 0f);
		// Clicking the cumulative profit also opens the settings screen.
		a.findViewById(R.id.alipay_yuebao_ljsy).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		YuebaoSettingsActivity settings = Robolectric.buildActivity(YuebaoSettingsActivity.class, started).setup().get();
		editRow(settings, 1, "955.23", "1000.5");
		settings.findViewById(R.id.tv_top_right).performClick();

		c.pause().resume();
		// The total stays at zero, because only row 1 was edited and saved.
		assertEquals("0.00", text(a, R.id.alipay_yuebao_totalmoney));
		assertEquals("1,000.50", text(a, R.id.alipay_yuebao_ljsy));
	}

	static void editRow(YuebaoSettingsActivity settings, int row, String shown, String value) {
		ListView list = (ListView) settings.findViewById(R.id.alipay_listview);
		// The click passes a null view, with the row index used as both position and id.
		list.performItemClick(null, row, row);
		Intent started = shadowOf(settings).getNextStartedActivity();
		SimpleEditActivity editor = Robolectric.buildActivity(SimpleEditActivity.class, started).setup().get();
		EditText edit = (EditText) editor.findViewById(R.id.alipay_edit);
		assertEquals(shown, edit.getText().toString());
		edit.setText(value);
		// Saving sets the editor's result and finishes it. Robolectric does not pass results
		// between activities built apart, so the next line hands the result over by hand.
		editor.findViewById(R.id.alipay_save).performClick();
		shadowOf(settings).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}
}
