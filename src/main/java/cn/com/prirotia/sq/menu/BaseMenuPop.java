/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a list of menu items that a
 * subclass supplies and a cancel button. The constructor builds the content view, and that step
 * calls the abstract getMenuItemList once and keeps the returned list. A tap on a row maps the row
 * back into that list and hands the item to the registered listener. Cancel only dismisses the
 * dialog.
 */
package cn.com.prirotia.sq.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.com.galvevio.core.util.android.DensityUtil;
import cn.com.prirotia.sq.MenuItemVO;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.MenuItemAdapter;

import java.util.List;

/**
 * 从底部弹出的菜单对话框
 */
public abstract class BaseMenuPop extends Dialog{
	
	private MenuItemAdapter menuItemAdapter;
	private Button cancelBtn;
	private ListView listView;
	
	public BaseMenuPop(Context context) {
		super(context,R.style.editmenu_dialog);
		// init runs from this constructor, so a subclass's getMenuItemList executes before the
		// subclass's own field initializers and constructor body. It must not depend on subclass
		// instance fields.
		init(context);
	}
	
	private void init(Context context) {
		// Android requires window features to be requested before content is added, so this call
		// has to come before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(this.initContentView(context));
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// Width fills the screen and height wraps the list plus the cancel button, so with bottom
		// gravity the menu sits flush against the screen's bottom edge.
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		//修改动画
		window.setWindowAnimations(R.style.view_animation);
	}
	
	/**
	 * This is the list the click handler indexes into, so it must stay aligned with the rows the
	 * adapter shows.
	 */
	private List<MenuItemVO> mMenuItemList;
	/**
	 * 初始化view
	 */
	private View initContentView(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.editmenu_pop, null);
		listView = (ListView)view.findViewById(R.id.common_listview);
		// The divider is one density-independent pixel, converted to pixels for this screen.
		listView.setDividerHeight(DensityUtil.dip2px(getContext(), 1));
		
		mMenuItemList = this.getMenuItemList();
		
		menuItemAdapter = new MenuItemAdapter(getContext(), mMenuItemList, true);
		menuItemAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
		listView.setAdapter(menuItemAdapter);
		cancelBtn = (Button)view.findViewById(R.id.editmenu_pop_cancel_btn);
		this.setListener();
		return view;
	}
	
	
	//以便供listView使用进行刷新，和获得item的值等
	protected abstract List<MenuItemVO> getMenuItemList();
	
	/**
	 * Listener
	 */
	private void setListener(){
		
		//listView的item监听事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//回调
				if(mOnMenuItemClickListener != null){
					// The position counts header rows, so headers are subtracted first. With no
					// headers, position 2 maps to list index 2. If nothing is registered, taps are
					// ignored.
					mOnMenuItemClickListener.onMenuItemClick(
							mMenuItemList.get(position - listView.getHeaderViewsCount())
					);
				}
			}
		});
		
		//cancel的监听
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	
	//BaseMenuPop的回调接口
	public static interface OnMenuItemClickListener{
		public void onMenuItemClick(MenuItemVO menuItemVO);
	}
	
	/**
	 * set Listener
	 */
	private OnMenuItemClickListener mOnMenuItemClickListener;
	
	public void setOnMenuItemClickListener(
			OnMenuItemClickListener listener){
		// Passing null turns item-click callbacks off; the dialog still shows and cancel still
		// dismisses.
		this.mOnMenuItemClickListener = listener;
	}

}
