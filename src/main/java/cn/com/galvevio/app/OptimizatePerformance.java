/*
 * Static helpers that turn hardware acceleration on for a whole activity window, or off for one
 * view.
 */
package cn.com.galvevio.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Performance Optimizate
 */
public class OptimizatePerformance {
	
	public static void optimizate() {
	}
	
	@SuppressLint("InlinedApi")
	public static void openHardwareAccelerate(Activity activity) {
		// Passing the flag as both value and mask sets only that bit and leaves other window flags
		// unchanged.
		activity.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	}
	
	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void closeHardwareAccelerate(View view) {
		// Layer types exist from Honeycomb on, so earlier versions skip the call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}
}
