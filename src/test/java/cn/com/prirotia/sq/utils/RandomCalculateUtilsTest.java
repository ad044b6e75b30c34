/*
 * Checks that RandomCalculateUtils.getList splits a total into the requested number of amounts,
 * each at least one cent, that add back to the total, also under a comma locale. It also checks
 * that randomCommon can draw a whole range.
 */
package cn.com.prirotia.sq.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
// 只测本类,不启动SqApplication
@Config(application = Application.class)
public class RandomCalculateUtilsTest {

	@Test
	public void splitsAddUpToTheTotalAndEachGetsAtLeastOneCent() {
		// Splits are random, so each case runs 20 times.
		for (int round = 0; round < 20; round++) {
			assertSplit(10f, 5);
			assertSplit(200f, 10);
		}
		// 总额刚够每人一分钱
		List<Float> tight = RandomCalculateUtils.getList(0.05f, 5);
		assertEquals(Arrays.asList(0.01f, 0.01f, 0.01f, 0.01f, 0.01f), tight);
	}

	@Test
	public void splitsUnderACommaLocale() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY); // 默认格式以逗号作小数点
		try {
			assertSplit(10f, 5);
		} finally {
			// The locale is restored in finally, so a failed assertion does not leave the German
			// locale in place for later tests.
			Locale.setDefault(locale);
		}
	}

	private static void assertSplit(float total, int num) {
		List<Float> list = RandomCalculateUtils.getList(total, num);
		assertEquals(num, list.size());
		BigDecimal sum = BigDecimal.ZERO;
		for (Float amount : list) {
			assertTrue("amount " + amount + " in " + list, amount >= 0.01f);
			// Float.toString gives the shortest decimal, such as "0.01", so the sum avoids binary
			// float error.
			sum = sum.add(new BigDecimal(amount.toString()));
		}
		assertEquals(new BigDecimal(total).setScale(2), sum.setScale(2, BigDecimal.ROUND_HALF_UP));
	}

	@Test(timeout = 5000)
	public void randomCommonDrawsDistinctValuesIncludingBothEnds() {
		// Five distinct values from 0 to 4 can only be all of them, which proves both ends are
		// inclusive; the timeout stops a draw loop that never finishes.
		int[] all = RandomCalculateUtils.randomCommon(0, 4, 5);
		Arrays.sort(all);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4 }, all);
	}
}
