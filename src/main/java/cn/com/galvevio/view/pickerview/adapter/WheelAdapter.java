/*
 * Contract a wheel uses to count, read and locate its items.
 */
package cn.com.galvevio.view.pickerview.adapter;

/**
 * 滚轮的数据源：条目数、按位置取条目、按条目取位置。
 */
public interface WheelAdapter<T> {

	int getItemsCount();

	T getItem(int index);

	int indexOf(T o);
}
