/*
 * Declares public and internal setters for an empty view.
 */
package cn.com.galvevio.view.widgets.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {
	
	void setEmptyView(View emptyView);
	
	void setEmptyViewInternal(View emptyView);
	
}
