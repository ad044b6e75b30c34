/*
 * WheelTime puts one instance on both its year and month wheels to rebuild the day wheel.
 */
package cn.com.galvevio.view.pickerview.listener;

/**
 * 滚轮停稳后回调，index 为停在中间的条目位置。
 */
public interface OnItemSelectedListener {
	void onItemSelected(int index);
}
