package cn.com.prirotia.sq.act;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The time labels of the system message: day band and clock today, weekday this week, full date earlier. */
@RunWith(RobolectricTestRunner.class)
public class WeChatSystemMsgSettingTest {

    /**
     * The default zone is taken before a test changes it and is restored after each test, since it
     * is JVM-wide.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Seconds and milliseconds keep their current values. Only the day, hour and minute are set,
     * all in the local zone.
     */
    private static Date at(int daysBack, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    /**
     * Stands in for a clock set to a weekday: a zone the given hours plus whole days east of UTC,
     * chosen so that the local calendar now reads that weekday on the 8th of the month or later.
     */
    private static void zoneOn(int weekday, int hours) {
        // Each extra day moves the offset 24 h east and the local date one day on. From the 8th
        // on, seven days back stay in the same month.
        for (int days = 0; ; days++) {
            TimeZone.setDefault(new SimpleTimeZone((days * 24 + hours) * 3600000, "east"));
            Calendar now = Calendar.getInstance();
            if (now.get(Calendar.DAY_OF_WEEK) == weekday && now.get(Calendar.DAY_OF_MONTH) >= 8) {
                return;
            }
        }
    }

    private static Object label(Date date) throws Exception {
        WeChatSystemMsgSetting s = Robolectric.buildActivity(WeChatSystemMsgSetting.class).setup().get();
        // getTimeString is private, so it is reached by reflection on a built screen.
        Method label = WeChatSystemMsgSetting.class.getDeclaredMethod("getTimeString", Date.class);
        label.setAccessible(true);
        return label.invoke(s, date);
    }

    @Test
    public void sundayLabelsEarlierDays() throws Exception {
        zoneOn(Calendar.SUNDAY, 0);
        // With weeks starting on Monday, Saturday is still this week and gets a weekday. Seven
        // days back is last week and gets the date.
        assertEquals("周六 上午08:00", label(at(1, 8, 0)));
        Date lastSunday = at(7, 8, 0);
        assertEquals(new SimpleDateFormat("MM月dd日 ").format(lastSunday) + "上午08:00", label(lastSunday));
    }

    @Test
    public void daysChangeAtLocalMidnightEastOfUtc() throws Exception {
        // UTC midnight falls at 08:00 here: whatever the hour, one of the two lies across it
        zoneOn(Calendar.WEDNESDAY, 8);
        assertEquals("周二 晚上20:00", label(at(1, 20, 0)));
        assertEquals("上午07:00", label(at(0, 7, 0)));
    }

    @Test
    public void labels() throws Exception {
        // a fixed zone, so the labels do not depend on the machine's
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        WeChatSystemMsgSetting s = Robolectric.buildActivity(WeChatSystemMsgSetting.class).setup().get();
        Method label = WeChatSystemMsgSetting.class.getDeclaredMethod("getTimeString", Date.class);
        label.setAccessible(true);

        assertEquals("凌晨05:59", label.invoke(s, at(0, 5, 59)));
        assertEquals("上午09:30", label.invoke(s, at(0, 9, 30)));
        assertEquals("中午13:05", label.invoke(s, at(0, 13, 5)));
        assertEquals("下午17:00", label.invoke(s, at(0, 17, 0)));
        assertEquals("晚上23:10", label.invoke(s, at(0, 23, 10)));

        // Every year has at most 366 days, so 366 days back always falls in an earlier year and
        // the year is shown.
        Date lastYear = at(366, 20, 0);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 ").format(lastYear) + "晚上20:00",
                label.invoke(s, lastYear));

        // Wednesday gives 3. Yesterday is then Tuesday, names[2].
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1; // 0 = Sunday
        if (weekday >= 2) { // yesterday lies in this week (Monday first)
            String[] names = {"", "周一 ", "周二 ", "周三 ", "周四 ", "周五 ", "周六 "};
            assertEquals(names[weekday - 1] + "上午08:00", label.invoke(s, at(1, 8, 0)));
        }
    }
}
