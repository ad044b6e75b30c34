/*
 * Builds the editable field list for the receive record from three parallel string arrays, and
 * sends each tap to the matching editor.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class AliPayReceiveSettingActivity extends AliPayBaseSettingActivity {

	protected List<ItemModel> getAliPayList() {

		List<ItemModel> list = new ArrayList<ItemModel>();
		String[] keyArr = getResources().getStringArray(R.array.alipay_receive_key);
		String[] titleArr = getResources().getStringArray(R.array.alipay_receive_title);
		String[] textArr = getResources().getStringArray(R.array.alipay_receive_default);
		// The key array sets the count, so the title and default arrays need at least as many
		// entries.
		int len = keyArr.length;
		SharedPreferences sp = getSharedPreferences("alipay_receive",
				Activity.MODE_PRIVATE);
		for (int i = 0; i < len; i++) {
			ItemModel itemModel = new ItemModel();
			itemModel.setKey(keyArr[i]);
			itemModel.setTitle(titleArr[i]);
			// A stored value takes precedence over the array default for the same key.
			itemModel.setText(sp.getString(keyArr[i], textArr[i]));
			// Only the createTime key is marked as a time item, which sends it to the time editor.
			if ("createTime".equals(keyArr[i])) {
				itemModel.setType(ItemModel.Type.time);
			}
			list.add(itemModel);
		}
		return list;
	}

	protected void gotoAliPayItemSetting(ItemModel model) {
		if (model.getType() == ItemModel.Type.time) {
			model.setShared("alipay_receive");
			IntentUtils.intentToTimeItemSettingAct(this, model, REFRESH);
		} else {
			IntentUtils.intentToAliPayReceiveItemSettingAct(this, model,
					REFRESH);
		}
	}
}
