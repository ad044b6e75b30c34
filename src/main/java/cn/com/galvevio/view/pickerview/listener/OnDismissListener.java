/*
 * Single callback that BasePickerView fires once its overlay has left the window.
 */
package cn.com.galvevio.view.pickerview.listener;

/**
 * 选择器收起（退出动画结束、视图移除）后回调，o 为该选择器。
 */
public interface OnDismissListener {
	void onDismiss(Object o);
}
