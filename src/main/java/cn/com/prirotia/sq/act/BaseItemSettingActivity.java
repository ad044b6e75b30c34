/*
 * Base screen for editing one ItemModel taken from the "itemModel" extra. Its text is shown in a
 * field that cannot be typed into, and subclasses supply the editor through handleItemClick and
 * the saved value through getValue. Saving stores the value in the model's named preference file
 * when one is named. It then returns the trimmed field text under "intent-obj" with RESULT_OK and
 * closes.
 */
package cn.com.prirotia.sq.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.util.StringUtil;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.ItemModel;

/**
 *
 *         Item页面的Base类
 */
public abstract class BaseItemSettingActivity extends AbsBaseActivity {

    private ImageView mback;

    private TextView mSave;

    protected EditText mItemText;

    protected ItemModel mItemModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_setting);
        // initData must run before initView, because initView reads mItemModel. handleItemClick
        // then runs once, so the editor opens without a tap.
        initData();
        initView();

        handleItemClick();
    }

    /**
     * 初始化View
     */
    protected void initView() {
        // 去掉导航条
        navBarLayout.setVisibility(View.GONE);

        mback = (ImageView) findViewById(R.id.item_back);
        mSave = (TextView) findViewById(R.id.item_save);
        mItemText = (EditText) findViewById(R.id.item_text);

        // A null key listener blocks keyboard input, so the text changes only through the subclass
        // editor; tapping the field reopens that editor.
        mItemText.setKeyListener(null);
        mItemText.setText(mItemModel.getText());

        setListener();

    }

    /**
     * 初始化数据
     */
    protected void initData() {
        mItemModel = (ItemModel) getIntent().getSerializableExtra("itemModel");
        if (mItemModel == null) {
            finish();
        }

    }

    /**
     * 设置监听
     */
    private void setListener() {
        mback.setOnClickListener(mOnClickListener);
        mSave.setOnClickListener(mOnClickListener);
        mItemText.setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.item_back:
                finish();
                break;

            case R.id.item_save:
                save();
                break;

            case R.id.item_text:
                handleItemClick();
                break;

            default:
                break;
            }

        }
    };

    protected abstract void handleItemClick();

    /**
     * 如果不想走默认的保存流程， 可以重写该方法, 重新实现保存的流程。 不需要处理返回数据和finish().
     */
    protected void save() {

        String value = getValue();

        // With an empty value nothing is stored or returned, and the screen stays open.
        if (StringUtil.isEmpty(value)) {
            return;
        }

        // Writes into the preference file named by the model's shared field, under the model's
        // key, when the model names both (the year wheels name none and only take the result).
        // commit is synchronous, so the caller sees the stored value once the result arrives.
        if (mItemModel.getShared() != null && mItemModel.getKey() != null) {
            SharedPreferences sp = getSharedPreferences(mItemModel.getShared(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(mItemModel.getKey(), value);
            editor.commit();
        }

        Intent intent = new Intent();
        // The result is the field's trimmed text, not getValue's string, so the two differ if a
        // subclass formats them differently.
        intent.putExtra("intent-obj", mItemText.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取item的值
     *
     * @return
     */
    protected abstract String getValue();

}
