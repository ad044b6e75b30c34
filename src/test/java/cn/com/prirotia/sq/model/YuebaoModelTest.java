/*
 * Checks YuebaoModel's money formatting and profit rule, the defaults readLocalData falls back to
 * and how a stored total replaces them, and what getServerHistoryData returns before and after a
 * server reply is saved. Each Robolectric test starts with empty shared preferences, so the second
 * test sees the defaults first.
 */
package cn.com.prirotia.sq.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.prirotia.sq.R;

/** 余额宝模型: 收益 = 总额 * 万份收益 / 10000, 本地默认值, 历史数据与默认曲线的日期 */
@RunWith(RobolectricTestRunner.class)
public class YuebaoModelTest {

	@Test
	public void profitIsTotalTimesWfsyPerTenThousand() {
		YuebaoModel model = new YuebaoModel();
		model.mYuebaoData.totalMoney = 20000f;
		model.mYuebaoData.wfsy = 1.5f;
		model.mYuebaoData.ljsy = 1234.5f;
		// 20000 * 1.5 / 10000 = 3, shown with two decimals.
		assertEquals("3.00", model.getProfit());
		assertEquals("20,000.00", model.getTotalmoney());
		// wfsy keeps four decimals, while the other amounts use two decimals and thousands
		// separators.
		assertEquals("1.5000", model.getWfsy());
		assertEquals("1,234.50", model.getLjsy());
	}

	@Test
	public void readsLocalDataAndHistory() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		YuebaoModel model = new YuebaoModel();
		model.readLocalData(ctx);
		assertEquals(19213.34f, model.mYuebaoData.totalMoney, 0f);
		assertEquals(955.23f, model.mYuebaoData.ljsy, 0f);
		// The key comes from a string resource, so the test writes under the same key the model
		// reads.
		SharedPreferenceData.writeFloatSp(ctx, ctx.getString(R.string.key_sharedpreference_totalmoney), 5f);
		model.readLocalData(ctx);
		assertEquals(5f, model.mYuebaoData.totalMoney, 0f);

		// 没有历史: 不要默认时为 null, 要默认时取 assets, 日期改成到今天为止的 7 天
		assertNull(model.getServerHistoryData(ctx, false));
		JSONArray date = model.getServerHistoryData(ctx, true).getJSONObject("data").getJSONArray("date");
		Calendar day = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1, and the dates carry month and day only.
		assertEquals(String.format("%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)), date.get(6));
		day.add(Calendar.DATE, -6);
		assertEquals(String.format("%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)), date.get(0));

		// 存过的服务器回复原样返回
		model.saveServerData(ctx, new JSONObject("{\"status\":0,\"data\":{\"date\":[\"2015-09-01\"]}}"));
		// The saved reply keeps its full year-month-day date, so it is not re-dated the way the
		// bundled default curve is.
		assertEquals("2015-09-01", model.getServerHistoryData(ctx, true).getJSONObject("data").getJSONArray("date").get(0));
	}
}
