package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.galvevio.app.LogBaseFragmentActivity;
import cn.com.galvevio.view.pickerview.TimePickerView;
import cn.com.prirotia.sq.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 选择时间
 *
 */

public class WeChatSystemMsgSetting extends LogBaseFragmentActivity implements View.OnClickListener {


    public static final String MESSAGE = "message";
    private String time;
    private Date mDate = new Date();
    private TextView textTime;
    private EditText mEditText;


    private TimePickerView mTimePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_system_setting);
        mEditText = (EditText) findViewById(R.id.et_wechat_system_msg);
        findViewById(R.id.iv_goback).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        textTime = (TextView) findViewById(R.id.choosetime_text);
        // Seeded with the current time, so OK can return a time string even if the picker is never
        // opened.
        time = getTimeString(mDate);
        textTime.setText(time);
        findViewById(R.id.layout_choosetime).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_choosetime:
                // The picker is built once and reused, so later opens keep its last position.
                if (mTimePicker == null) {
                    mTimePicker = new TimePickerView(this, TimePickerView.Type.ALL);
                    try {
                        // The picker starts at the date the label was built from.
                        mTimePicker.setTime(mDate);
                    } catch (Exception e) {
                    }
                    mTimePicker.setCyclic(false);
                    mTimePicker.setCancelable(true);
                    mTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            try {
                                time = getTimeString(date);
                                textTime.setText(time);

                            } catch (Exception e) {
                            }
                        }
                    });
                }
                mTimePicker.show();
                break;
            case R.id.iv_goback:
                finish();
                break;
            case R.id.btn_ok:
                Intent intent = new Intent(this, WechatActivity.class);
                String editString =mEditText.getText().toString().trim();

                // Blank or whitespace-only input falls back to the formatted time. Either way the
                // result goes back under MESSAGE with RESULT_OK.
                if (TextUtils.isEmpty(editString)) {
                    intent.putExtra(MESSAGE, time);
                } else {
                    intent.putExtra(MESSAGE, editString);
                }

                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Builds a label such as "周二 上午09:30": a weekday or date prefix for past days, then a
     * time-of-day band and HH:mm. A null date gives "".
     */
    private String getTimeString(Date date) {
        String result = "";
        if (date == null) {
            return result;
        }

        StringBuilder sb = new StringBuilder();
        int[] today = new int[3];
        int[] thatDay = new int[3];
        Date currDate = new Date();
        today[0] = currDate.getYear();
        today[1] = currDate.getMonth();
        today[2] = currDate.getDate();
        // getDay() is 0 for Sunday; Sunday counts as 7, the last day of a week that starts on Monday.
        int currWeek = currDate.getDay() == 0 ? 7 : currDate.getDay();

        thatDay[0] = date.getYear();
        thatDay[1] = date.getMonth();
        thatDay[2] = date.getDate();
        int thatWeek = date.getDay();
        // A positive diff means date lies on an earlier day. Today and future dates get no prefix.
        // Days are counted on the local clock, so they change at local midnight.
        int diff = daysOfTwo(date, currDate);
        if (diff != 0 && diff > 0) {
            // Example: today is Thursday (4) and diff is 2, which gives 2, "周二". When diff
            // reaches currWeek, the day lies before this week's Monday and a date is shown
            // instead.
            if (currWeek > diff) {
                switch (currWeek - diff) {
                    case 1:
                        sb.append("周一 ");
                        break;
                    case 2:
                        sb.append("周二 ");
                        break;
                    case 3:
                        sb.append("周三 ");
                        break;
                    case 4:
                        sb.append("周四 ");
                        break;
                    case 5:
                        sb.append("周五 ");
                        break;
                    case 6:
                        sb.append("周六 ");
                        break;
                    case 7:
                        sb.append("周日 ");
                        break;
                }
            } else {
                // An earlier year shows the full date, and an earlier day of this year shows
                // month and day.
                if (thatDay[0] < today[0]) {
                    result = new SimpleDateFormat("yyyy年MM月dd日 ").format(date);
                    sb.append(result);
                } else {
                    if (thatDay[1] <= today[1]) {
                        result = new SimpleDateFormat("MM月dd日 ").format(date);
                        sb.append(result);
                    }
                }
            }
        }
        // Hour bands are 0–5, 6–10, 11–13, 14–17 and 18–23. Example: 13:05 gives "中午13:05".
        int hour = date.getHours();
        if (hour >= 0 && hour < 6) {
            sb.append("凌晨");
        } else if (hour >= 6 && hour < 11) {
            sb.append("上午");
        } else if (hour >= 11 && hour < 14) {
            sb.append("中午");
        } else if (hour >= 14 && hour < 18) {
            sb.append("下午");
        } else if (hour >= 18 && hour < 24) {
            sb.append("晚上");
        }
        sb.append(new SimpleDateFormat("HH:mm").format(date));
        result = sb.toString();
        return result;
    }

    /*
         日期计算
     */
    private int daysOfTwo(Date fDate, Date oDate) {
        // The zone's offset puts each time on the local clock. Integer division then truncates to
        // whole local days since epoch, so a local time 172800000 ms after it is day 2.
        long day1 = (fDate.getTime() + TimeZone.getDefault().getOffset(fDate.getTime())) / 1000 / 60 / 60 / 24;
        long day2 = (oDate.getTime() + TimeZone.getDefault().getOffset(oDate.getTime())) / 1000 / 60 / 60 / 24;
        return (int) (day2 - day1);
    }

}
