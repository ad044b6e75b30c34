/*
 * getPYIndexStr decides a name's letter from its first character alone, sending non-ASCII
 * characters through getHanziLetter's GB2312 range lookup. sortList orders users by the upper-case
 * form of that same letter, so the sorted order always matches the letters shown.
 */
package cn.com.prirotia.sq.utils;

import cn.com.prirotia.sq.data.UserData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 联系人索引字母:名字第一个字符的拼音首字母(英文字母取其本身),其他字符归入"#"。
 * 汉字按GB2312一级汉字的区位码区间取声母,二级汉字归入"#"。
 */
public class FirstLetterUtils {

	private static FirstLetterUtils instance;

	/** GB2312一级汉字中各声母第一个字的区位码,最后一项为一级汉字结束处 */
	private static final int[] SEC_POS_VALUES = { 1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590 };
	/** 与上表各区间对应的声母(没有以I、U、V开头的拼音) */
	private static final char[] FIRST_LETTERS = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
			'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z' };

	private static final char OTHER = '#';

	public static synchronized FirstLetterUtils getInstance() {
		if (instance == null) {
			instance = new FirstLetterUtils();
		}
		return instance;
	}

	/**
	 * 取str第一个字符的索引字母
	 * 
	 * @param str
	 *            名字
	 * @param upperCase
	 *            true为大写字母,false为小写
	 * @return 一个字符的字符串,字母或"#"
	 */
	public String getPYIndexStr(String str, boolean upperCase) {
		char index = OTHER;
		// A null or empty name keeps '#', which toLowerCase leaves unchanged.
		if (str != null && str.length() > 0) {
			char c = str.charAt(0);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
				index = Character.toUpperCase(c);
			} else {
				index = getHanziLetter(c);
			}
		}
		if (!upperCase) {
			index = Character.toLowerCase(index);
		}
		return String.valueOf(index);
	}

	private char getHanziLetter(char c) {
		byte[] bytes;
		try {
			bytes = String.valueOf(c).getBytes("GB2312");
		} catch (UnsupportedEncodingException e) {
			return OTHER;
		}
		// 不能编码的字符变为单字节的'?'
		if (bytes.length != 2) {
			return OTHER;
		}
		// Each byte minus 160 gives the row and the cell, joined as row*100+cell; e.g. bytes 0xB0
		// 0xA1 give 16*100+1 = 1601.
		int secPos = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
		// SEC_POS_VALUES holds one more entry than FIRST_LETTERS, so i+1 stays in bounds; e.g.
		// 1700 lies in [1637, 1833) and gives 'B', while codes below 1601 or from 5590 up return
		// '#'.
		for (int i = 0; i < FIRST_LETTERS.length; i++) {
			if (secPos >= SEC_POS_VALUES[i] && secPos < SEC_POS_VALUES[i + 1]) {
				return FIRST_LETTERS[i];
			}
		}
		return OTHER;
	}

	/**
	 * 按索引字母A-Z排序,"#"排在最后;同一字母内保持原来的顺序。
	 * 
	 * @return 排好序的新列表
	 */
	public List<UserData> sortList(List<UserData> list) {
		List<UserData> sorted = new ArrayList<UserData>(list);
		Collections.sort(sorted, new Comparator<UserData>() {
			@Override
			public int compare(UserData lhs, UserData rhs) {
				// Keys lie between 'A' and Character.MAX_VALUE, so the difference cannot overflow
				// int; Collections.sort is stable, and that is what keeps equal letters in input
				// order.
				return sortKey(lhs) - sortKey(rhs);
			}
		});
		return sorted;
	}

	private int sortKey(UserData userData) {
		char index = getPYIndexStr(userData.getName(), true).charAt(0);
		// '#' becomes Character.MAX_VALUE, above every letter, so those names sort last.
		return index == OTHER ? Character.MAX_VALUE : index;
	}
}
