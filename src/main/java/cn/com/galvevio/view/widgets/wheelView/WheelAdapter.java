/*
 * Supplies wheel items by index, their count and maximum length.
 */
package cn.com.galvevio.view.widgets.wheelView;

public interface WheelAdapter
{
	String getItem(int index);
	
	int getItemsCount();
	int getMaximumLength();
}
