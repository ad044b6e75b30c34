/*
 * Lets the user pick a date and time for an item and stores it in SharedPreferences. initData
 * keeps the model text as mTime, initView builds a TimePickerView preset from that text, and
 * handleItemClick shows the picker. A selection is formatted as yyyy-MM-dd HH:mm into both mTime
 * and the item text. save writes the shown text under the model's preferences file and key, then
 * returns mTime to the caller.
 */
package cn.com.prirotia.sq.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.com.galvevio.core.util.StringUtil;
import cn.com.galvevio.view.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于时间选择
 */

public class TimeItemSettingActivity extends BaseItemSettingActivity {

    private TimePickerView mTimePicker;
    private String mTime;


    @Override
    protected void initView() {
        super.initView();
        mTimePicker = new TimePickerView(this, TimePickerView.Type.ALL);
        try{
            // Text that is null or does not parse with this pattern is ignored, and the picker
            // keeps its own starting time.
            mTimePicker.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse
                    (mItemModel.getText()));
        }catch(Exception e){
        }
        mTimePicker.setCyclic(false);
        mTimePicker.setCancelable(true);
        setListener();
    }

    @Override
    protected void initData() {
        super.initData();
        mTime = mItemModel.getText();

    }

    private void setListener(){
        mTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                try{
                    // The same pattern as the parse above, so a saved value can be read back into
                    // the picker.
                    mTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                    mItemText.setText(mTime);
                }catch(Exception e){

                }
            }
        });
    }

    @Override
    protected String getValue() {
        return mItemText.getText().toString();
    }

    @Override
    protected void handleItemClick() {
        mTimePicker.show();
    }

    @Override
    protected void save() {
        String value = getValue();
        // Empty shown text saves nothing and keeps the screen open.
        if (!StringUtil.isEmpty(value)) {
            SharedPreferences sp = getSharedPreferences(mItemModel.getShared(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(mItemModel.getKey(), getValue());
            // commit writes synchronously, before the result is set.
            editor.commit();
            Intent intent = new Intent();
            intent.putExtra("intent-obj",mTime);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
