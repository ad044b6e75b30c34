/*
 * Builds a toast from a custom layout with an icon and text, centered on screen for the short
 * duration. The two public methods differ only in the icon.
 */
package cn.com.galvevio.view.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.galvevio.view.R;

/**
 * 带图标的居中短提示（view_toast）：成功、警告两种图标。
 */
public class NFToast {

	public static void toastSuccess(Context context, String msg) {
		show(context, msg, R.drawable.view_toast_icon_success);
	}

	public static void toastWarnning(Context context, String msg) {
		show(context, msg, R.drawable.view_toast_icon_warnning);
	}

	private static void show(Context context, String msg, int iconResId) {
		// Inflated without a parent, so the root layout params from view_toast are dropped.
		View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
		((ImageView) view.findViewById(R.id.expand_toast_iv)).setImageResource(iconResId);
		((TextView) view.findViewById(R.id.expand_toast_tv)).setText(msg);
		Toast toast = new Toast(context.getApplicationContext());
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
