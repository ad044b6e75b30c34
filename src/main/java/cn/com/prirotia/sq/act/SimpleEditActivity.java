/*
 * Edits one value of a serialized ItemModel in a single text field and hands the result back to
 * the caller. onCreate reads the model through initData and stops early when it is missing.
 * Otherwise initView shapes the field from the model: its initial text, a length limit, a numeric
 * keyboard and a filter on digits after the decimal point. The save button runs saveAliPay, which
 * checks numeric ranges, pads decimals to two places, passes the value to the save hook and
 * returns it in the launch intent. The back button finishes with no result set.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.util.StringUtil;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.ItemModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Edits one ItemModel value passed in the "itemModel" extra. The edited text goes back under
 * "intent-obj" with RESULT_OK.
 */
public class SimpleEditActivity extends AbsBaseActivity {

    private EditText mAlipayEdit;
    private TextView mSave;
    private ImageView mback;
    private ItemModel mItemModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Asks for the soft keyboard to be shown when the window opens, so typing can start at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        super.onCreate(savedInstanceState);
        // The bar from the base activity is hidden here and again in initView.
        navBarLayout.setVisibility(View.GONE);
        setContentView(R.layout.act_alipay_item_setting);
        initData();
        // finish() in initData does not end onCreate, so there is no view to set up.
        if(mItemModel == null){
            return;
        }
        initView();
    }

    private void initView() {
        navBarLayout.setVisibility(View.GONE);

        mback = (ImageView) findViewById(R.id.iv_nav_back);
        mSave = (TextView) findViewById(R.id.alipay_save);
        mAlipayEdit = (EditText) findViewById(R.id.alipay_edit);
        final String text = mItemModel.getText();
        mAlipayEdit.setText(text);
        if(text != null){
            // Puts the caret at the end of the loaded text.
            mAlipayEdit.setSelection(mItemModel.getText().length());
        }

        int maxLength = mItemModel.getMaxLength();
        // Any negative maxLength leaves the length unlimited, while zero would block all typing.
        if(maxLength > -1){
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            mAlipayEdit.setFilters(filters);
        }
        // Type number gets a digits-only keyboard with no decimal point.
        if(mItemModel.getType() == ItemModel.Type.number){
            mAlipayEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if(mItemModel.getType() == ItemModel.Type.numberDecimal){
            mAlipayEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            final  int decimal = mItemModel.getDecimal();
            // With decimal at zero or below, no fraction filter is added and the LengthFilter set
            // above stays on its own.
            if(decimal > 0){
                // Limits digits after the dot to `decimal`. Example: decimal 2, field "1.23",
                // caret after the dot. Then diff = 2 + 1 - 2 = 1, so one typed char becomes an
                // empty sequence and is dropped; pasted digits are cut to those that still fit.
                InputFilter inputFilter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Returning null keeps the typed text as it is, per the InputFilter
                        // contract.
                        CharSequence result = null;
                        // An empty source is a deletion and always passes.
                        if (!"".equals(source.toString())) {
                            String dValue = dest.toString();
                            // The limit -1 keeps trailing empty parts, so "12." splits into two
                            // parts and counts as having a dot with no digits after it.
                            String[] splitArray = dValue.split("\\.", -1);
                            if (splitArray.length > 1) {
                                String dotValue = splitArray[1];
                                int diff = dotValue.length() + (end - start) - decimal;
                                if (diff > 0) {
                                    // The cut applies only when the caret sits after the dot, so
                                    // typing in front of the dot passes even when the fraction is
                                    // full.
                                    if (mAlipayEdit.getSelectionStart() > dValue.indexOf(".")) {
                                        // Math.max keeps the end from falling below start when
                                        // diff exceeds the inserted length.
                                        result = source.subSequence(start, Math.max(start, end - diff));
                                    }
                                }
                            }
                        }
                        return result;

                    }
                };
                // setFilters replaces the whole array, so the LengthFilter above is set again with it.
                InputFilter[] filters = maxLength > -1 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength), inputFilter}
                        : new InputFilter[]{inputFilter};
                mAlipayEdit.setFilters(filters);

                if(text != null && text.contains(".")){
                    // Places the caret just before the dot, so editing starts in the integer part.
                    mAlipayEdit.setSelection(text.indexOf("."));
                }
            }
        }

        setListener() ;
    }

    private void initData() {
        mItemModel = (ItemModel) getIntent().getSerializableExtra("itemModel");
        if(mItemModel == null){
            finish();
        }
    }

    private void setListener() {
        mback.setOnClickListener(mOnClickListener);
        mSave.setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_nav_back:
                    finish();
                    break;
                case R.id.alipay_save:
                    saveAliPay();
                    break;
            }
        }
    };

    //保存编辑后的值
    private void saveAliPay() {
        String text = mAlipayEdit.getText().toString();
        // The range check runs only for number and numberDecimal values that StringUtil.isDouble
        // accepts; other text goes straight on to saving.
        if(StringUtil.isDouble(text) && (mItemModel.getType() == ItemModel.Type.number || mItemModel
                .getType() == ItemModel.Type.numberDecimal)){

            // Both bounds at -1 mean there is no range. Example: with min 0 and max 100, the text
            // "150" fails the check, shows maxHint and keeps the screen open.
            boolean hasRange = !(mItemModel.getMax() == -1.0 && mItemModel.getMin() == -1.0);
            if(hasRange && (Double.parseDouble(text) > mItemModel.getMax() || Double.parseDouble(text) < mItemModel.getMin())){

                // When maxHint passes StringUtil.isEmail, the out-of-range value is rejected with
                // no toast.
                if(StringUtil.isEmail(mItemModel.getMaxHint())){
                    return;
                }
                Toast.makeText(this, mItemModel.getMaxHint(), Toast.LENGTH_SHORT).show();
                return;
            }

        }

        String save = text;
        // Empty text is saved only when minLength is zero; otherwise the click does nothing and
        // the screen stays open.
        if(!StringUtil.isEmpty(save)){
            if(mItemModel.getType() == ItemModel.Type.numberDecimal && StringUtil.isDouble(save)){
                double value = Double.parseDouble(save);
                // This pattern with US symbols always gives two fraction digits and a dot
                // separator. So "3" becomes "3.00", and "0.5" becomes ".50", which the next step
                // turns into "0.50".
                DecimalFormat df=new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                save = df.format(value);
                if(save.startsWith(".")){
                    save = "0" + save;
                }

            }

            // The hook runs before the result is set, so a subclass can store the value first.
            save(mItemModel, save);
            // Because the launch intent is reused, the result also carries the original itemModel
            // extra.
            Intent intent = getIntent();
            intent.putExtra("intent-obj",save);
            setResult(RESULT_OK, intent);
            finish();


        }else if(mItemModel.getMinLength() == 0){

            save(mItemModel, "");
            Intent intent = getIntent();
            intent.putExtra("intent-obj","");
            setResult(RESULT_OK, intent);
            finish();

        }



    }

    /**
     * Empty hook, called with the final text on each successful save; subclasses may persist the
     * value here.
     */
    protected void save(ItemModel mItemModel, String save) {

    }
}
