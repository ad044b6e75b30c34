/*
 * Splits a red-packet total into random per-person amounts and builds sample RedLucky records from
 * stored users. getList draws every share except the last from a range sized to what is left,
 * rounds it to two decimals, and gives the remainder to the last person. calculateRedLucky pairs
 * those shares with users whose ids are drawn by randomCommon, and keeps at most ten records.
 */
package cn.com.prirotia.sq.utils;

import android.content.Context;

import cn.com.galvevio.core.exception.LogUtil;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.RedLucky;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 红包随机金额工具类
 */
public class RandomCalculateUtils {

	/**
	 * 将红包总额随机拆分为各人拿到的金额
	 * 
	 * @param redLuckyAmt
	 * @param redLuckyNum
	 * @return
	 */
	public static List<Float> getList(float redLuckyAmt, int redLuckyNum) {
		List<Float> list = new ArrayList<Float>();
		// A single person gets the whole amount. A count of 0 or less skips the loop and returns
		// an empty list.
		if(redLuckyNum==1){
			list.add(redLuckyAmt);
		}else{
			float total = redLuckyAmt;
			// 区间右边界
			float max = 0.01f;
			// 人分别拿到的随机数
			float accNum = 0;
			for (int i = 1; i < redLuckyNum; i++) {
				// 保存每人可拿到的额度最大值的除数
				float ave = 1;
				// The bound first sets aside 0.01 for each of redLuckyNum + 1 people, then is
				// divided by ave. For 10.00 among 3 people, the first draw is capped at (10 -
				// 0.04) / 2 = 4.98.
				max = total - (redLuckyNum + 1) * 0.01f;
				// Integer division, e.g. 2 for 5 people. The last two draws before the remainder
				// use divisors 2 and then 1.
				ave = (redLuckyNum - 1) / 2;

				if (redLuckyNum - i <= 2) {
					ave = redLuckyNum - i;
				}
				if (total <= redLuckyNum * 0.01f * 2) {
					// When the total is at most 0.02 per person, the bound only reserves 0.01 for
					// each person who comes after this one.
					max = total - (redLuckyNum - i) * 0.01f;
				}
				max = max / ave;
				int amt = 1;
				if (max == 0.01f || max < 0.01f) {
					// A bound at or below 0.01 gives exactly one cent.
					accNum = 0.01f * 100;
				} else {
					// 上限过大时缩小,并记下放大倍数
					if(max>100000000){
						// Bounds above 100,000,000 are divided by 10 until they fit, and amt
						// counts the factor that is multiplied back in below.
						while (max>100000000) {
							amt = amt * 10;
							max = max / 10;
						}
					}
					// Draws a whole number of cents. getRandomNumber needs max * 100 to be
					// positive.
					accNum = getRandomNumber((int) (0.01f * 100),
							(int) (max * 100));
				}

				// Converts cents back to currency units, times amt; e.g. 250 cents with amt 1
				// gives 2.5.
				accNum = accNum * amt / 100;
				// 减去随机拿到的钱额剩余红包总额
				total = total - accNum;
				// Formats with US symbols so the '.' separator parses back with Float.parseFloat
				// in any locale. The total was reduced by the unrounded share before both are
				// rounded.
				DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
				accNum = Float.parseFloat(df.format(accNum));
				list.add(accNum);
				total = Float.parseFloat(df.format(total));
				LogUtil.i("RandomCalculateUtils", "第" + i + "个人拿到" + accNum + "剩余"
						+ total);
				// After the last draw, the rounded remainder becomes the final share, so the list
				// holds redLuckyNum entries.
				if (i + 1 == redLuckyNum) {
					LogUtil.i("RandomCalculateUtils", "最后一个人拿到" + total);
					list.add(total);
				}
			}
		}

		return list;
	}

	/**
	 * 从min到max 生成一个随机数
	 * 
	 * @param min
	 *            最小数
	 * @param max
	 *            最大数
	 * @return
	 */
	private static float getRandomNumber(int min, int max) {
		Random random = new Random();
		// nextInt(max) gives 0 to max-1 and throws unless max is positive. The modulo and +min
		// shift it into min..max; with min 1 and max 498, a raw 497 gives 497 % 498 + 1 = 498.
		return random.nextInt(max) % (max - min + 1) + min;
	}
	/**
	 * 在区间内生成n个不重复的随机数(Math.random)
	 * @param min
	 * @param max
	 * @param n
	 * @return
	 */
	public static int[] randomCommon(int min, int max, int n){
		// Returns null when min..max holds fewer than n values or the range is reversed; e.g. min
		// 1, max 0 gives null. An n of 0 with a valid range gives an empty array.
		if (n > (max - min + 1) || max < min) {
			return null;
		}
		int[] result = new int[n];
		int count = 0;
		// Draws already taken are rejected, so the values returned are distinct. Both ends of the
		// range can be drawn.
		while(count < n) {
			int num = (int) (Math.random() * (max - min + 1)) + min;
			boolean flag = true;
			for (int j = 0; j < count; j++) {
				if(num == result[j]){
					flag = false;
					break;
				}
			}
			if(flag){
				result[count] = num;
				count++;
			}
		}
		return result;
	}
	
	/**
	 * 按金额和数目生成本地红包数据,随机分配数据库中的用户
	 * @return
	 */
	public static List<RedLucky> calculateRedLucky(Context context,float amout, int redLuckyNum) {
		List<RedLucky> redList = new ArrayList<RedLucky>();
		// Shares are computed for all redLuckyNum people, though at most ten are used below.
		List<Float> list = getList(amout, redLuckyNum);
		List<UserData> userList = SQUtils.getDbUserList(context);
		if (userList != null && !userList.isEmpty()) {
			int size = userList.size();
			int[] indexs = null;
			// Up to 20 distinct candidate ids are drawn from 1 to size-1; id 0, the first stored
			// user, is left out.
			if(size>20){
				indexs = randomCommon(1, size-1,20);
			}else{
				// With one stored user, this asks for 0 values from 1 to 0, which returns null, so
				// the result is empty.
				indexs = randomCommon(1, size-1,size-1);
			}
			if(indexs!=null){
				// Takes the smaller of the share count and the candidate count, capped at 10; e.g.
				// 5 shares and 20 ids give 5 records.
				int min = Math.min(redLuckyNum, indexs.length);
				if(min>10){
					min = 10;
				}
				for (int i = 0; i < min; i++) {
					RedLucky redLucky = new RedLucky();
					redLucky.setAccount(SQUtils.getFormatMoneyNumStr(list.get(i)));
					// Record ids run 0 to min-1 in draw order; a dropped user leaves a gap.
					redLucky.setId(i);
					redLucky.setTime(SQUtils.getCurrentFormateDate());
					redLucky.setPin(false);
					redLucky.setNum("6");
					
					UserData tempUserData = new UserData();
					tempUserData.set_id(indexs[i]);
					// indexOf matches through UserData.equals against a probe that holds only the
					// drawn _id. When nothing matches, the record is dropped, so fewer than min
					// records can come back.
					int indexOf = userList.indexOf(tempUserData);
					if(indexOf!=-1){
						UserData userData = userList.get(indexOf);
						redLucky.setUserData(userData);
						redList.add(redLucky);
					}
				}
				
			}
		}
		return redList;
	}

}
