/*
 * Maps each index to an integer by offsetting it from minValue.
 */
package cn.com.galvevio.view.pickerview.adapter;

/**
 * 连续整数 minValue..maxValue（含两端）的数据源，时间选择器的各个滚轮用它。
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

	private final int minValue;
	private final int maxValue;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		// Both ends are counted: 1900..2100 gives 201 items.
		return maxValue - minValue + 1;
	}

	@Override
	public Integer getItem(int index) {
		return minValue + index;
	}

	@Override
	public int indexOf(Integer o) {
		// Inverse of getItem: with minValue 1900, item 1905 is index 5. Values outside the range
		// give indices outside 0..count-1.
		return o - minValue;
	}
}
