/*
 * Lets the user pick one string from the intent's "data" array on a wheel. Scrolling previews the
 * choice in mItemText, submit commits it to mValue, and every dismissal resets the text and the
 * wheel to the committed value, so getValue reports the last submitted choice. initView reads
 * mData and mItemModel, so initData must run before it.
 */
package cn.com.prirotia.sq.act;

import android.view.View;

import cn.com.galvevio.view.pickerview.ItemPickerView;
import cn.com.galvevio.view.pickerview.adapter.WheelAdapter;
import cn.com.galvevio.view.pickerview.listener.OnDismissListener;
import cn.com.galvevio.view.pickerview.listener.OnItemSelectedListener;

public class WheelItemSettingActivity extends BaseItemSettingActivity {

	private String[] mData;
	private ItemPickerView mItemPickerView;
	private String mValueTmp;
	private String mValue;

	@Override
	protected void initView() {
		super.initView();
		
		mItemPickerView = new ItemPickerView(this);
		// Starts the wheel on the item's current text. The loop does not stop at a match, so the
		// last equal entry wins: with data {"A","B","A"} and text "A" the wheel starts at 2. No
		// match leaves it at 0.
		int currentItem = 0;
		int len = mData.length;
		for (int i = 0; i < len; i++) {
			if (mItemModel.getText().equals(mData[i])) {
				currentItem = i;
			}
		}

		// 设置不是循环的
		mItemPickerView.setCyclic(false);
		// 设置可以取消
		mItemPickerView.setCancelable(true);

		// 设置初始化
		mItemPickerView.setCurrentItem(currentItem);

		mItemPickerView.setAdapter(new WheelAdapter<String>() {
			@Override
			public int getItemsCount() {
				return mData.length;
			}

			@Override
			public String getItem(int index) {
				return mData[index];
			}

			@Override
			public int indexOf(String o) {
				int len = mData.length;
				for (int i = 0; i < len; i++) {
					if (o.equals(mData[i])) {
						return i;
					}
				}

				// Strings not found in mData map to the first entry.
				return 0;
			}
		});
		setListener();
	}

	private void setListener() {
		mItemPickerView.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				mValueTmp = mData[index];
				mItemText.setText(mValueTmp);
			}
		});

		mItemPickerView.setOnSubmitClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			    // Only submit moves the preview into mValue; the dismiss listener then redraws
			    // from it.
			    mValue = mValueTmp;
				 mItemPickerView.dismiss();
			}
		});

		mItemPickerView.setOnCancelClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mItemPickerView.dismiss();
			}
		});

		// 当picker dismiss时，将画面的设置为选中的值
		mItemPickerView.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(Object o) {
				// Runs after submit, cancel or outside dismissal. It resets the text, the preview and
				// the wheel to the committed mValue, so cancel undoes any preview.
				mValueTmp = mValue;
				mItemText.setText(mValue);
				int currentItem = 0;
				int len = mData.length;
				for (int i = 0; i < len; i++) {
					if (mValue.equals(mData[i])) {
						currentItem = i;
					}
				}
				mItemPickerView.setCurrentItem(currentItem);
			}
		});
	}

	@Override
	protected void initData() {
		super.initData();
		mData = getIntent().getStringArrayExtra("data");
		mValue = mItemModel.getText();
		mValueTmp = mValue;
	}

	@Override
	protected void handleItemClick() {
		mItemPickerView.show();
	}

	@Override
	protected String getValue() {
		// Reads the shown text, which matches mValue once the picker has been dismissed.
		return mItemText.getText().toString();
	}

}
