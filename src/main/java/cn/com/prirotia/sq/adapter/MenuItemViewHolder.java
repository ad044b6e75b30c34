package cn.com.prirotia.sq.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView View Holder Pattern
 */
public class MenuItemViewHolder {

	/** Logo */
	public ImageView logoView;

	/** Title */
	public TextView titleView;

	/** 整体Layout */
	public ViewGroup viewLayout;

}
