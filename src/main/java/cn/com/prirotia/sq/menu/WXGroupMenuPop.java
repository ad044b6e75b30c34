/*
 * Builds the group chat menu from the wxgroup_menu string array, turning each title into a menu
 * item whose id is its array index.
 */
package cn.com.prirotia.sq.menu;

import android.content.Context;

import cn.com.prirotia.sq.MenuItemVO;
import cn.com.prirotia.sq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信群聊的点击弹出的菜单
 */
public class WXGroupMenuPop extends BaseMenuPop{
	
	/**
	 * Item ids are array indices, so these constants match the menu rows only while the string
	 * array keeps its entries in this order.
	 */
	public static final int ITEM_CHANGE_MONEY = 0;
	public static final int ITEM_CHANGE_ROLE = 1;
	public static final int ITEM_EDIT_ROLE = 2;
	public static final int ITEM_LEAVE_MESSAGE = 3;
	
	public WXGroupMenuPop(Context context) {
		super(context);
	}
	
	//以便供listView使用进行刷新，和获得item的值等
	@Override
	protected List<MenuItemVO> getMenuItemList(){
		String[] menuTitleList = this.getContext().getResources()
				.getStringArray(R.array.wxgroup_menu);
		
		List<MenuItemVO> menuItemVOList = new ArrayList<MenuItemVO>();
		for (int i = 0, len = menuTitleList.length;i < len;i++) {
			MenuItemVO menuItemVO = new MenuItemVO();
			// The id is the loop index, so the first title gets id 0 and equals ITEM_CHANGE_MONEY.
			menuItemVO.setId(i);
			menuItemVO.setTitle(menuTitleList[i]);
			menuItemVOList.add(menuItemVO);
		}
		return menuItemVOList;
	}
}
