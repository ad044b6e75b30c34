/*
 * Single-wheel picker that inflates its layout into the base class's content container. It
 * forwards adapter, position, looping and selection settings directly to the WheelView, and
 * attaches the given click listeners to the submit and cancel views unchanged.
 */
package cn.com.galvevio.view.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.galvevio.view.R;
import cn.com.galvevio.view.pickerview.adapter.WheelAdapter;
import cn.com.galvevio.view.pickerview.lib.WheelView;
import cn.com.galvevio.view.pickerview.listener.OnItemSelectedListener;
import cn.com.galvevio.view.pickerview.view.BasePickerView;

/**
 * 单滚轮选择器（pickerview_wheel）：滚轮停稳即回调 OnItemSelectedListener；
 * 确定、取消按钮只执行调用方给的监听，收起由调用方 dismiss()。
 */
public class ItemPickerView extends BasePickerView {

	private final WheelView wheelView;
	private final View btnSubmit;
	private final View btnCancel;

	public ItemPickerView(Context context) {
		super(context);
		// Inflation must come before the findViewById calls below, because those views exist only
		// in the layout added here.
		LayoutInflater.from(context).inflate(R.layout.pickerview_wheel, contentContainer);
		wheelView = (WheelView) findViewById(R.id.wheel_view);
		btnSubmit = findViewById(R.id.btnSubmit);
		btnCancel = findViewById(R.id.btnCancel);
	}

	public void setAdapter(WheelAdapter<?> adapter) {
		wheelView.setAdapter(adapter);
	}

	public void setCurrentItem(int currentItem) {
		wheelView.setCurrentItem(currentItem);
	}

	public void setCyclic(boolean cyclic) {
		wheelView.setCyclic(cyclic);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		wheelView.setOnItemSelectedListener(listener);
	}

	public void setOnSubmitClickListener(View.OnClickListener listener) {
		// Replaces any earlier listener on the button; passing null leaves the button with no
		// action.
		btnSubmit.setOnClickListener(listener);
	}

	public void setOnCancelClickListener(View.OnClickListener listener) {
		btnCancel.setOnClickListener(listener);
	}
}
