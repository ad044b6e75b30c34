/*
 * Date-time picker in which WheelTime drives the wheels, and the view itself handles clicks on
 * both buttons. The constructor builds the wheels and then shows the current time. setRange keeps
 * the shown moment across a change of year bounds by reading it before the change and writing it
 * back afterwards.
 */
package cn.com.galvevio.view.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import cn.com.galvevio.view.R;
import cn.com.galvevio.view.pickerview.view.BasePickerView;
import cn.com.galvevio.view.pickerview.view.WheelTime;

/**
 * 时间选择器：底部弹出，确定时把滚轮上的日期时间交给 OnTimeSelectListener 并收起，取消只收起。
 * 初始为当前时间，年份范围默认 1900-2100。
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

	public enum Type {
		/** 年月日时分 */
		ALL,
		/** 月日时分，不显示年 */
		MONTH_DAY_HOUR_MIN
	}

	private final WheelTime wheelTime;
	private final View btnSubmit;
	private final View btnCancel;
	private OnTimeSelectListener timeSelectListener;

	public TimePickerView(Context context, Type type) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
		btnSubmit = findViewById(R.id.btnSubmit);
		btnCancel = findViewById(R.id.btnCancel);
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		// WheelTime must exist before setTime below, because setTime writes the calendar fields
		// into it.
		wheelTime = new WheelTime(findViewById(R.id.timepicker), type);
		setTime(null);
	}

	/** 设置年份范围；当前显示的时间保留，年份超出范围时停在最近的一端 */
	public void setRange(int startYear, int endYear) {
		// Captured before the bounds change so that the same moment can be applied again
		// afterwards.
		Date shown = wheelTime.getTime();
		wheelTime.setStartYear(startYear);
		wheelTime.setEndYear(endYear);
		setTime(shown);
	}

	/** 设置显示的时间，null 为当前时间 */
	public void setTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			calendar.setTime(date);
		}
		// Calendar.MONTH is zero-based, so March reaches setPicker as 2, while the day of month
		// stays one-based and the hour uses the 24-hour clock.
		wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE));
	}

	public void setCyclic(boolean cyclic) {
		wheelTime.setCyclic(cyclic);
	}

	@Override
	public void onClick(View v) {
		// If no listener is set, submit behaves exactly like cancel.
		if (v == btnSubmit && timeSelectListener != null) {
			timeSelectListener.onTimeSelect(wheelTime.getTime());
		}
		dismiss();
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
		this.timeSelectListener = timeSelectListener;
	}
}
