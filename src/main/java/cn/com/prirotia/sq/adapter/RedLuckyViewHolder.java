/*
 * Caches the row views that RedLuckyRecordAdapter finds once and then rebinds.
 */
package cn.com.prirotia.sq.adapter;

import android.view.View;
import android.widget.TextView;

public class RedLuckyViewHolder {
	TextView titleView;
	TextView timeView;
	TextView accountView;
	TextView desView;
	View pinView;
}
