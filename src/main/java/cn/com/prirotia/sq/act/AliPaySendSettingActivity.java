/*
 * Builds the rows of the alipay send settings from three matched string arrays. Each row's text
 * comes from the "alipay_send" preference file, or from the array default when no value is stored.
 * A tapped row opens either the time editor or the send item editor, and both are started for the
 * REFRESH result.
 */
package cn.com.prirotia.sq.act;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * alipay发出设置
 */
public class AliPaySendSettingActivity extends AliPayBaseSettingActivity {



    @Override
    protected List<ItemModel> getAliPayList() {
        List<ItemModel> AliPayList = new ArrayList<ItemModel>();
        // The three arrays are read together by index, so their order must match; a titles or
        // defaults array shorter than keys throws ArrayIndexOutOfBoundsException in the loop.
        String[] keys = getResources().getStringArray(R.array.alipay_send_key);
        String[] titles = getResources().getStringArray(R.array.alipay_send_title);
        String[] defaults = getResources().getStringArray(R.array.alipay_send_default);
        int len = keys.length;

        SharedPreferences sp = getSharedPreferences("alipay_send", Context.MODE_PRIVATE);

        for (int i = 0; i < len; i++) {
            ItemModel itemModel = new ItemModel();
            itemModel.setKey(keys[i]);
            itemModel.setTitle(titles[i]);
            itemModel.setText(sp.getString(keys[i], defaults[i]));

            // Only the row whose key is "createTime" becomes a time row; every other row keeps the
            // model's default type.
            if ("createTime".equals(keys[i])) {
                itemModel.setType(ItemModel.Type.time);
            }

            AliPayList.add(itemModel);
        }
        return AliPayList;
    }

    @Override
    protected void gotoAliPayItemSetting(ItemModel itemModel) {


        if (itemModel.getType() == ItemModel.Type.time) {
            // Naming the file lets the item screen's save write the picked time under this row's
            // key into the same file this list reads.
            itemModel.setShared("alipay_send");
            IntentUtils.intentToTimeItemSettingAct(this, itemModel, REFRESH);
        } else {

            IntentUtils.intentToAliPaySendItemSettingAct(this, itemModel, REFRESH);
        }

    }
}
