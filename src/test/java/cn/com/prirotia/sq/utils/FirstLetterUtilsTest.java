/*
 * Checks the letter getPYIndexStr files a name under, for Latin letters, for Chinese characters at
 * both ends of the lookup table and for everything else. It also checks that sortList groups names
 * by that letter with # last.
 */
package cn.com.prirotia.sq.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.com.prirotia.sq.data.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// 只测本类,不启动SqApplication
@Config(application = Application.class)
public class FirstLetterUtilsTest {

	/**
	 * One shared instance from getInstance serves both tests.
	 */
	private final FirstLetterUtils utils = FirstLetterUtils.getInstance();

	@Test
	public void indexIsTheInitialOfTheFirstCharacter() {
		assertEquals("A", utils.getPYIndexStr("alice", true));
		// 汉字取拼音声母,表的两端:阿(第一个一级汉字)、座(最后一个)
		assertEquals("L", utils.getPYIndexStr("鹿晗", true));
		assertEquals("A", utils.getPYIndexStr("阿", true));
		assertEquals("Z", utils.getPYIndexStr("座", true));
		// false returns the same initial in lower case.
		assertEquals("l", utils.getPYIndexStr("鹿晗", false));
		// 数字、符号、空名字都归入#
		assertEquals("#", utils.getPYIndexStr("1号", true));
		assertEquals("#", utils.getPYIndexStr("★", true));
		assertEquals("#", utils.getPYIndexStr("", true));
	}

	@Test
	public void sortListOrdersByIndexWithHashLast() {
		List<UserData> list = users("张三", "1号", "bob", "鹿晗", "Alice", "安");
		List<UserData> sorted = utils.sortList(list);
		// 同一字母内保持原顺序
		assertEquals(Arrays.asList("Alice", "安", "bob", "鹿晗", "张三", "1号"), names(sorted));
		// The input list's first entry is unchanged, so sortList does not reorder the list it is
		// given.
		assertEquals("张三", list.get(0).getName());
	}

	private static List<UserData> users(String... names) {
		List<UserData> list = new ArrayList<UserData>();
		for (String name : names) {
			UserData userData = new UserData();
			userData.setName(name);
			list.add(userData);
		}
		return list;
	}

	private static List<String> names(List<UserData> list) {
		List<String> names = new ArrayList<String>();
		for (UserData userData : list) {
			names.add(userData.getName());
		}
		return names;
	}
}
