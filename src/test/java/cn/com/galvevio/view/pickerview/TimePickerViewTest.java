/*
 * Checks TimePickerView over the years 2015 and 2016: submit returns the time on the wheels,
 * moving the month clamps the day to that month's length, the MONTH_DAY_HOUR_MIN type hides the
 * year wheel yet keeps the year, and cancel closes without calling the time listener. The show
 * helper builds a non-cyclic picker at a given time, records any submitted Date in picked and
 * shows it; tests then drag wheels by id and click the buttons.
 */
package cn.com.galvevio.view.pickerview;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import cn.com.galvevio.view.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// the wheel's item height comes from real font metrics
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class TimePickerViewTest {
	/**
	 * Used both to parse each start time and to format the picked time, so comparisons are to the
	 * minute.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private Activity activity;
	/**
	 * Stays null unless the time listener runs.
	 */
	private Date picked;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private TimePickerView show(TimePickerView.Type type, String time) throws Exception {
		TimePickerView picker = new TimePickerView(activity, type);
		// Limits the year wheel to 2015 through 2016; both start times fall inside it.
		picker.setRange(2015, 2016);
		picker.setTime(format.parse(time));
		// Non-cyclic, so a drag stops at a wheel's end instead of wrapping.
		picker.setCyclic(false);
		picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				picked = date;
			}
		});
		picker.show();
		return picker;
	}

	@Test
	public void submitReturnsTheTimeOnTheWheels() throws Exception {
		show(TimePickerView.Type.ALL, "2016-03-15 08:05");
		activity.findViewById(R.id.btnSubmit).performClick();
		assertEquals("2016-03-15 08:05", format.format(picked));
	}

	@Test
	public void changingTheMonthKeepsTheDayInsideIt() throws Exception {
		show(TimePickerView.Type.ALL, "2016-01-31 08:05");
		// One item later on the month wheel, January to February.
		WheelDrag.drag(activity.findViewById(R.id.month), 1);
		activity.findViewById(R.id.btnSubmit).performClick();
		// 2016 is a leap year: the 31st becomes February's last day
		assertEquals("2016-02-29 08:05", format.format(picked));
	}

	@Test
	public void monthDayHourMinHidesTheYearAndKeepsIt() throws Exception {
		show(TimePickerView.Type.MONTH_DAY_HOUR_MIN, "2015-12-24 23:59");
		assertEquals(View.GONE, activity.findViewById(R.id.year).getVisibility());
		// Nine items back on the minute wheel: 59 - 9 = 50.
		WheelDrag.drag(activity.findViewById(R.id.min), -9);
		activity.findViewById(R.id.btnSubmit).performClick();
		// The year stays 2015 although its wheel is hidden.
		assertEquals("2015-12-24 23:50", format.format(picked));
	}

	@Test
	public void cancelDismissesWithoutATime() throws Exception {
		show(TimePickerView.Type.ALL, "2016-03-15 08:05");
		activity.findViewById(R.id.btnCancel).performClick();
		// Lets a second of posted work run so the dismissal completes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(picked);
		// The timepicker view is gone from the activity after cancel.
		assertNull(activity.findViewById(R.id.timepicker));
	}
}
