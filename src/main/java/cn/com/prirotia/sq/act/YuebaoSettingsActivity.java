/*
 * Edits the stored total money and ljsy values as two number items. getAliPayList builds them once
 * from YuebaoModel's local data and reuses them afterwards. Each tap opens a simple edit screen
 * with its own request code, and onActivityResult copies the returned text into the matching item.
 * The values reach shared preferences only when the top right button is pressed, which writes both
 * under the items' keys and closes the screen.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.galvevio.core.util.FloatUtils;
import cn.com.galvevio.core.util.NumberFormatUtil;
import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.YuebaoModel;
import cn.com.prirotia.sq.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class YuebaoSettingsActivity extends AliPayBaseSettingActivity {
	
	private ItemModel item_total_money;
	private ItemModel item_ljsy;

	/**
	 * Request codes that tell onActivityResult which item a returned edit belongs to.
	 */
	private final int TOTAL_MONEY = 1001;
	private final int RECEIVER_MONEY = 1002;
	
	@Override
	public void setTopRightButton(TextView btnTopRight) {
		super.setTopRightButton(btnTopRight);
		btnTopRight.setText("完成");
		btnTopRight.setVisibility(View.VISIBLE);
		btnTopRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An unset or empty text (a stored zero shows empty) is saved as 0. Parsing stops
				// at the first non-numeric text. If total money fails neither value is written; if
				// ljsy fails, total money is already stored. The screen closes in every case.
				try {
					// 保存数据
					if(item_total_money != null && item_ljsy != null){
						float value = TextUtils.isEmpty(item_total_money.getText()) ? 0 : Float.parseFloat(item_total_money.getText());
						SharedPreferenceData.writeFloatSp(getApplicationContext(), item_total_money.getKey(), value);
						value = TextUtils.isEmpty(item_ljsy.getText()) ? 0 : Float.parseFloat(item_ljsy.getText());
						SharedPreferenceData.writeFloatSp(getApplicationContext(), item_ljsy.getKey(), value);
					}
				}catch(Exception e){
				}
				finish();
			}
		});
	}
	
	@Override
	public void setTextViewOne(TextView tvOne) {
		super.setTextViewOne(tvOne);
		tvOne.setText("总金额和累计收益");
		tvOne.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected List<ItemModel> getAliPayList() {
		List<ItemModel> aliPayList = null;
		// Once built, the same two items are returned, so text that was edited but not yet saved
		// is kept when the list is fetched again.
		if(item_total_money != null && item_ljsy != null){
			// 重新生成Activity时不需要初始化数据
			aliPayList = new ArrayList<ItemModel>();
			aliPayList.add(item_total_money);
			aliPayList.add(item_ljsy);
		}else{
			// 初始化数据，仅一次
			YuebaoModel yuebaoModel = new YuebaoModel();
			yuebaoModel.readLocalData(getApplicationContext());
			
			aliPayList = new ArrayList<ItemModel>();

			// 总金额
			item_total_money = new ItemModel();
			// Keys come from string resources and are the same keys the done button writes to.
			item_total_money.setKey(getResources().getString(R.string.key_sharedpreference_totalmoney));
			item_total_money.setTitle("总金额");
			// A stored value not above FloatUtils.EPSILON, negative values included, leaves the
			// text unset, so it shows empty.
			if(yuebaoModel.mYuebaoData.totalMoney > FloatUtils.EPSILON)
				item_total_money.setText(NumberFormatUtil.formatFloat(yuebaoModel.mYuebaoData.totalMoney, 2));
			item_total_money.setType(ItemModel.Type.number);
			aliPayList.add(item_total_money);

			// 累计收益
			item_ljsy = new ItemModel();
			item_ljsy.setKey(getResources().getString(R.string.key_sharedpreference_ljsy));
			item_ljsy.setTitle("累计收益");
			if(yuebaoModel.mYuebaoData.ljsy > FloatUtils.EPSILON)
				item_ljsy.setText(NumberFormatUtil.formatFloat(yuebaoModel.mYuebaoData.ljsy, 2));
			item_ljsy.setType(ItemModel.Type.number);
			aliPayList.add(item_ljsy);
		}
		
		return aliPayList;
	}

	@Override
	protected void gotoAliPayItemSetting(ItemModel itemModel) {
		String strKey = itemModel.getKey();
		
		// The item's key picks the request code; any other key opens nothing.
		if (getResources().getString(R.string.key_sharedpreference_totalmoney).equals(strKey)) {
			IntentUtils.intentToSimpleEditAct(this, itemModel, TOTAL_MONEY);
		}else if (getResources().getString(R.string.key_sharedpreference_ljsy).equals(strKey)) {
			IntentUtils.intentToSimpleEditAct(this, itemModel, RECEIVER_MONEY);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled edits leave the items unchanged. The edited text is only held
		// in the item until the done button persists it.
		if(resultCode == RESULT_OK){
			String text = null;
			switch (requestCode) {
			case TOTAL_MONEY:
				// The edit screen returns its text in the "intent-obj" extra; it is not checked
				// here as a number.
				text = data.getStringExtra("intent-obj");
				if(item_total_money != null)
					item_total_money.setText(text);
				break;
			case RECEIVER_MONEY:
				text = data.getStringExtra("intent-obj");
				if(item_ljsy != null)
					item_ljsy.setText(text);
				break;
			}
			// Called for any RESULT_OK, including request codes that match neither case.
			setAliPayList();
		}
	}
}
