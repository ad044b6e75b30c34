/*
 * Lets the user pick a voice-message length with a seek bar and returns it as a whole-second
 * string. The label is set once in onCreate and again on every progress change, both times through
 * getDuration. OK puts the value under DURTION in a result intent and finishes; the back icon
 * finishes without setting a result.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.galvevio.app.LogBaseFragmentActivity;
import cn.com.prirotia.sq.R;

/**
 * 语音时长设置：1-60秒，以整秒字符串返回
 */
public class WeChatAudioSettingActivity extends LogBaseFragmentActivity implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Extra key read by the caller, spelled as it stands; both sides must use the same string.
     */
    public static final String DURTION = "durtion";

    private SeekBar mSeekBar;
    private TextView mNumText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_audio_setting);
        findViewById(R.id.iv_goback).setOnClickListener(this);
        findViewById(R.id.btn_wechat_audio_setting_ok).setOnClickListener(this);
        mNumText = (TextView) findViewById(R.id.num_tv);
        mSeekBar = (SeekBar) findViewById(R.id.seekBar1);
        mSeekBar.setOnSeekBarChangeListener(this);
        // Label starts from the seek bar's initial progress, for example progress 0 shows 1".
        mNumText.setText(getDuration() + "\"");
    }

    /**
     * 进度 0-59 对应 1-60 秒
     */
    private int getDuration() {
        // Example: progress 14 gives 15, which the label shows as 15".
        return mSeekBar.getProgress() + 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.btn_wechat_audio_setting_ok:
                // setResult only carries this intent's extras back to the caller; the named target
                // class does not route the result.
                Intent intent = new Intent(this, WechatActivity.class);
                intent.putExtra(DURTION, String.valueOf(getDuration()));
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mNumText.setText(getDuration() + "\"");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
