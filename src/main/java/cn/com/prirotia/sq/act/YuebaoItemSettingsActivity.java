/*
 * Stores the edited text as a float under the item's key; empty text is skipped and text that
 * fails to parse is dropped without writing.
 */
package cn.com.prirotia.sq.act;

import android.text.TextUtils;

import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.prirotia.sq.model.ItemModel;

public class YuebaoItemSettingsActivity extends SimpleEditActivity {

	@Override
	protected void save(ItemModel itemModel, String obj) {
		try {
			if (!TextUtils.isEmpty(obj)) {
				float value = Float.parseFloat(obj);
				SharedPreferenceData.writeFloatSp(getApplicationContext(), 
						itemModel.getKey(), value);
			}
		} catch (Exception e) {
		}
	}

}
