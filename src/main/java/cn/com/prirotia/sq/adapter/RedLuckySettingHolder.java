/*
 * Holds the views of a row with two layout groups, several title, name and account text views, and
 * a switch.
 */
package cn.com.prirotia.sq.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.galvevio.view.widgets.SwitchView;

public class RedLuckySettingHolder {
	ViewGroup oneLayout;
	TextView titleView1;
	TextView nameView;
	TextView accountView;
	ViewGroup twoLayout;
	TextView titleView2;
	TextView titleView3;
	SwitchView slipBtn;
}
