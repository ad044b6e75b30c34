/*
 * Lists menu entries as title rows on top of AbsListAdapter: the flag given at construction picks
 * one of two row layouts, and each row's title view takes the adapter's current gravity when its
 * holder is built.
 */
package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.prirotia.sq.MenuItemVO;
import cn.com.prirotia.sq.R;

import java.util.List;

public class MenuItemAdapter extends
		AbsListAdapter<MenuItemVO, MenuItemViewHolder> {

	private boolean isEditMenu;
	private int gravity = Gravity.LEFT;

	public MenuItemAdapter(Context mcontext, List<MenuItemVO> list,
			boolean isEditMenu) {
		super(mcontext, list);
		this.isEditMenu = isEditMenu;
	}

	public MenuItemAdapter(Context mcontext, List<MenuItemVO> list) {
		this(mcontext, list, false);
	}

	@Override
	protected int getItemViewLayout() {
		// Both layouts must contain del_dialog_item_tv, since buildItemViewHolder looks that id up
		// whichever layout is used.
		return isEditMenu ? R.layout.edit_dialog_menu_item
				: R.layout.del_dialog_menu_item;
	}

	/**
	 * Gravity is read only in buildItemViewHolder, so a change here reaches only holders built
	 * afterwards.
	 */
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	@Override
	protected MenuItemViewHolder buildItemViewHolder(View convertView) {
		MenuItemViewHolder viewHolder = new MenuItemViewHolder();
		viewHolder.titleView = (TextView) convertView
				.findViewById(R.id.del_dialog_item_tv);
		viewHolder.titleView.setGravity(gravity);

		return viewHolder;
	}

	@Override
	protected void bindDataToView(MenuItemVO menuItem, MenuItemViewHolder holder) {
		// A null entry leaves whatever title the recycled row already had.
		if (menuItem != null) {
			holder.titleView.setText(menuItem.getTitle());
		}
	}

}
