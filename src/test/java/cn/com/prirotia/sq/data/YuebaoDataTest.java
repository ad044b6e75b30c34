/*
 * Calls the fund data class directly. updateProfits takes a JSON object with date, dwjz and ljjz
 * arrays and returns whether it replaced the held data. getScaleY derives eight gridline values
 * from the ljjz range.
 */
package cn.com.prirotia.sq.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 余额宝数据: 解析 (最多 7 天, 长度不一致不替换), 日期截取, 纵坐标取整 */
@RunWith(RobolectricTestRunner.class)
public class YuebaoDataTest {

	@Test
	public void keepsSevenDaysAndRejectsUnequalArrays() {
		YuebaoData data = new YuebaoData();
		assertTrue(data.updateProfits("{\"date\":[\"2015-09-01\",\"2015-09-02\",\"2015-09-03\",\"2015-09-04\","
				+ "\"2015-09-05\",\"2015-09-06\",\"2015-09-07\",\"2015-09-08\",\"2015-09-09\"],"
				+ "\"dwjz\":[1,2,3,4,5,6,7,8,9],\"ljjz\":[1,2,3,4,5,6,7,8,9]}"));
		// Of nine days only the first seven are kept. wfsy is the seventh day's dwjz, 7, and that
		// day's date is cut to month-day.
		assertEquals(7, data.yuebaoProfitAry.size());
		assertEquals(7f, data.wfsy, 0f);
		assertEquals("09-07", data.yuebaoProfitAry.get(6).getDate());

		// Arrays of unequal length, or text that is not JSON, return false and leave the seven
		// days and wfsy as they were.
		assertFalse(data.updateProfits("{\"date\":[\"a\",\"b\"],\"dwjz\":[1],\"ljjz\":[1,2]}"));
		assertFalse(data.updateProfits("not json"));
		assertEquals(7, data.yuebaoProfitAry.size());
		assertEquals(7f, data.wfsy, 0f);
	}

	/** 上限取到 0.05 的奇数倍并留出一格, 下限让最小值落在第五条线附近 */
	@Test(timeout = 20000)
	public void scaleIsRoundedOutwards() {
		YuebaoData data = new YuebaoData();
		data.updateProfits("{\"date\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\"],\"dwjz\":[1,1,1,1,1,1,1],"
				+ "\"ljjz\":[3.521,3.498,3.476,3.462,3.441,3.425,3.417]}");
		List<Float> scale = data.getScaleY();
		// Eight values from top to bottom. The highest ljjz, 3.521, gives a top of 3.65 and the
		// lowest, 3.417, a bottom of 3.15. Index 4 sits four sevenths of the way down, so the
		// lines are evenly spaced.
		assertEquals(8, scale.size());
		assertEquals(3.65f, scale.get(0), 0.0001f);
		assertEquals(3.15f, scale.get(7), 0.0001f);
		assertEquals((3.65f * 3 + 3.15f * 4) / 7, scale.get(4), 0.0001f);

		// 上限停在 4.05 这类值时仍继续加宽 (曾经死循环)
		data.updateProfits("{\"date\":[\"1\",\"2\"],\"dwjz\":[1,1],\"ljjz\":[3.9,3.1]}");
		// A range of 3.1 to 3.9 widens to a top of 4.25 and a bottom of 2.15.
		assertEquals(4.25f, data.getScaleY().get(0), 0.0001f);
		assertEquals(2.15f, data.getScaleY().get(7), 0.0001f);

		// 下限不小于 0
		data.updateProfits("{\"date\":[\"1\"],\"dwjz\":[1],\"ljjz\":[0.02]}");
		// A single value of 0.02 gives a bottom clamped to 0 and a top of 0.05.
		assertEquals(0f, data.getScaleY().get(7), 0f);
		assertEquals(0.05f, data.getScaleY().get(0), 0.0001f);
	}
}
