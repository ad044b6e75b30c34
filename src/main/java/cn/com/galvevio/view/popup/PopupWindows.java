/*
 * Base for popups. A subclass supplies the content view and window settings, preShow applies them
 * in that order, and the subclass then shows mWindow itself. The dismiss listener and dismiss pass
 * straight through to the same PopupWindow.
 */
package cn.com.galvevio.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow 的外壳：子类给出内容视图（getRootViewLayout）和窗口参数（setWindowLayoutParam），
 * 显示前调 preShow()，再用 mWindow 显示。
 */
public abstract class PopupWindows {
	protected Context mContext;
	protected PopupWindow mWindow;

	public PopupWindows(Context context) {
		mContext = context;
		mWindow = new PopupWindow(context);
	}

	/** 弹窗的内容视图 */
	protected abstract View getRootViewLayout();

	/** 设置宽高、动画等窗口参数 */
	protected abstract void setWindowLayoutParam();

	/** 装入内容、设置窗口参数；可获得焦点，点外部即关闭（透明背景使外部点击生效） */
	protected void preShow() {
		mWindow.setContentView(getRootViewLayout());
		setWindowLayoutParam();
		// Set after the subclass hook, so this transparent background replaces any background the
		// hook set.
		mWindow.setBackgroundDrawable(new ColorDrawable(0));
		mWindow.setTouchable(true);
		mWindow.setFocusable(true);
		mWindow.setOutsideTouchable(true);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		mWindow.setOnDismissListener(listener);
	}

	public void dismiss() {
		mWindow.dismiss();
	}
}
