/*
 * Stores each edited text in the "wxgroup" preferences under the item's own key, where the group
 * red-packet screen reads it on its next load.
 */
package cn.com.prirotia.sq.act;

import android.content.SharedPreferences;

import cn.com.prirotia.sq.model.ItemModel;

/**
 * @ClassName WXGroupHongbaoItemSettingActivity
 * @Description 微信群红包项设置
 */
public class WXGroupHongbaoItemSettingActivity extends SimpleEditActivity {

    @Override protected void save(ItemModel itemModel, String text) {
        SharedPreferences sp = getSharedPreferences("wxgroup", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(itemModel.getKey(), text);
        editor.commit();
    }
}
