/*
 * Drives five numeric wheels and converts between their positions and a Calendar date. The year
 * index counts from startYear and the month index equals Calendar.MONTH; day is the index plus
 * one, while hour and minute equal their indices. setPicker loads a date into the wheels, and a
 * shared listener on the year and month wheels recomputes the day wheel's length. getTime reads
 * all five positions back. Year bounds only take effect through the adapter built in setPicker,
 * and every year read adds startYear, so set them before setPicker.
 */
package cn.com.galvevio.view.pickerview.view;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import cn.com.galvevio.view.R;
import cn.com.galvevio.view.pickerview.TimePickerView;
import cn.com.galvevio.view.pickerview.adapter.NumericWheelAdapter;
import cn.com.galvevio.view.pickerview.lib.WheelView;
import cn.com.galvevio.view.pickerview.listener.OnItemSelectedListener;

/**
 * 年、月、日、时、分五个滚轮（pickerview_time）。年轮第 0 项是 startYear；换年或换月后日轮按当月天数重建。
 * MONTH_DAY_HOUR_MIN 隐藏年轮，年份仍取自 setPicker 给的日期。
 */
public class WheelTime {
	public static final int DEFAULT_START_YEAR = 1900;
	public static final int DEFAULT_END_YEAR = 2100;

	private final WheelView wv_year;
	private final WheelView wv_month;
	private final WheelView wv_day;
	private final WheelView wv_hours;
	private final WheelView wv_mins;
	private int startYear = DEFAULT_START_YEAR;
	private int endYear = DEFAULT_END_YEAR;

	public WheelTime(View view, TimePickerView.Type type) {
		Context context = view.getContext();
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_day = (WheelView) view.findViewById(R.id.day);
		wv_hours = (WheelView) view.findViewById(R.id.hour);
		wv_mins = (WheelView) view.findViewById(R.id.min);
		wv_year.setLabel(context.getString(R.string.pickerview_year));
		wv_month.setLabel(context.getString(R.string.pickerview_month));
		wv_day.setLabel(context.getString(R.string.pickerview_day));
		wv_hours.setLabel(context.getString(R.string.pickerview_hours));
		wv_mins.setLabel(context.getString(R.string.pickerview_minutes));
		// Month values 1 to 12 put January at index 0, which matches Calendar.JANUARY, so indices
		// go straight into Calendar.MONTH.
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
		wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
		if (type == TimePickerView.Type.MONTH_DAY_HOUR_MIN) {
			wv_year.setVisibility(View.GONE);
		}

		OnItemSelectedListener updateDays = new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				setDayRange();
			}
		};
		wv_year.setOnItemSelectedListener(updateDays);
		wv_month.setOnItemSelectedListener(updateDays);
	}

	public void setStartYear(int startYear) {
		this.startYear = startYear;
	}

	public void setEndYear(int endYear) {
		this.endYear = endYear;
	}

	/** month 从 0 起（Calendar.MONTH）；年份超出范围时停在最近的一端 */
	public void setPicker(int year, int month, int day, int hours, int minute) {
		wv_year.setAdapter(new NumericWheelAdapter(startYear, endYear));
		// The index is year minus startYear, clamped to the adapter range: with 1900 to 2100, the
		// year 2024 gives 124 and 1850 gives 0.
		wv_year.setCurrentItem(Math.max(0, Math.min(endYear - startYear, year - startYear)));
		wv_month.setCurrentItem(month);
		wv_day.setCurrentItem(day - 1);
		setDayRange();
		wv_hours.setCurrentItem(hours);
		wv_mins.setCurrentItem(minute);
	}

	/** 日轮条目数取所选年月的天数，原来的日子超出时停在月末 */
	private void setDayRange() {
		Calendar c = Calendar.getInstance();
		c.clear();
		// clear() drops the current time so only year and month count. Day 1 keeps a lenient
		// Calendar from rolling into the next month.
		c.set(wv_year.getCurrentItem() + startYear, wv_month.getCurrentItem(), 1);
		int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = wv_day.getCurrentItem();
		wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
		// Keeps the chosen day when it fits, otherwise the last day. Index 30 (the 31st) moved to
		// April's 30 days becomes 29, the 30th. February gives 29 or 28 by leap year.
		wv_day.setCurrentItem(Math.min(day, maxDay - 1));
	}

	public void setCyclic(boolean cyclic) {
		wv_year.setCyclic(cyclic);
		wv_month.setCyclic(cyclic);
		wv_day.setCyclic(cyclic);
		wv_hours.setCyclic(cyclic);
		wv_mins.setCyclic(cyclic);
	}

	public Date getTime() {
		Calendar c = Calendar.getInstance();
		// Cleared so seconds and milliseconds come out as zero.
		c.clear();
		c.set(wv_year.getCurrentItem() + startYear, wv_month.getCurrentItem(), wv_day.getCurrentItem() + 1,
				wv_hours.getCurrentItem(), wv_mins.getCurrentItem());
		return c.getTime();
	}
}
