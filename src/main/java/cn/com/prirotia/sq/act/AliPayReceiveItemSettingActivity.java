/*
 * Stores each edited item's content in the "alipay_receive" preference file under the item's key,
 * the same key the receive screen reads when it reloads.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.com.prirotia.sq.model.ItemModel;

public class AliPayReceiveItemSettingActivity extends SimpleEditActivity {

	protected void save(ItemModel itemModel, String content) {
		SharedPreferences sp = getSharedPreferences("alipay_receive",
				Activity.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(itemModel.getKey(), content);
		editor.commit();
	}
}
