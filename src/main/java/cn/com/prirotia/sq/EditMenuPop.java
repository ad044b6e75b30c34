/*
 * Shows a bottom-anchored dialog with two menu rows, change role and edit role, plus a cancel
 * button. A caller creates it with an activity and optionally a source flag, then calls a show
 * overload to store the user or user list. Tapping a row picks an IntentUtils launch based on
 * whether a flag was set and a list is present, sends the matching request code, and dismisses the
 * dialog.
 */
package cn.com.prirotia.sq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.com.galvevio.core.util.android.DensityUtil;
import cn.com.prirotia.sq.adapter.MenuItemAdapter;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         use sample : EditMenuPop pop=new EditMenuPop(Activity);
 *         pop.show(userData);
 */
public class EditMenuPop extends Dialog implements
		AdapterView.OnItemClickListener, OnClickListener {
	public enum EditType {
		changeRole, editRole
	};

	private static final int Item_Change_Role = 0;
	private static final int Item_Edit_Role = 1;

	private ListView listView;
	private MenuItemAdapter menuItemAdapter;
	private Activity mActivity;
	private UserData mUserData;
	private ArrayList<String> mUserList;
	private Button cancelBtn;
	/**
	 * -1 means no source flag was given; onItemClick then uses the launch overloads without a
	 * flag.
	 */
	private int source_flag = -1;

	/**
	 * Requests no title before setContentView, as Android requires, then pins the window to the
	 * bottom at full width.
	 */
	public EditMenuPop(Activity activity) {
		super(activity, R.style.editmenu_dialog);
		this.mActivity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(initContentView(activity));

		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.view_animation);
	}

	/**
	 * Same setup as the one-argument constructor, but stores flag so row clicks use the flagged
	 * launch overloads.
	 */
	public EditMenuPop(Activity activity, int flag) {
		super(activity, R.style.editmenu_dialog);
		this.mActivity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(initContentView(activity));

		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.view_animation);

		source_flag = flag;
	}

	private View initContentView(Context context) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.editmenu_pop, null);

		listView = (ListView) view.findViewById(R.id.common_listview);
		listView.setDividerHeight(DensityUtil.dip2px(getContext(), 1));
		// Row ids come from getList and onItemClick switches on them, so both must use the same
		// constants.
		menuItemAdapter = new MenuItemAdapter(getContext(), getList(), true);
		menuItemAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
		listView.setAdapter(menuItemAdapter);
		listView.setOnItemClickListener(this);

		cancelBtn = (Button) view.findViewById(R.id.editmenu_pop_cancel_btn);
		cancelBtn.setOnClickListener(this);
		return view;
	}

	public void setSource_flag(int flag) {
		this.source_flag = flag;
	}

	@Override
	public void onClick(View v) {
		// Only the cancel button reports to this listener; other views are ignored.
		if (cancelBtn.equals(v)) {
			dismiss();
		}
	}

	private List<MenuItemVO> getList() {
		List<MenuItemVO> list = new ArrayList<MenuItemVO>();
		list.add(new MenuItemVO(Item_Change_Role, 0, "更换角色"));
		list.add(new MenuItemVO(Item_Edit_Role, 0, "编辑角色"));
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Switches on the row's id, not its position.
		MenuItemVO item = (MenuItemVO) parent.getItemAtPosition(position);
		switch (item.getId()) {
		case Item_Change_Role:
			if (source_flag == -1) {
				// A non-empty list from show(userList, userData) takes precedence over the single
				// user; without a flag the list launch still passes 0 as the flag.
				if (mUserList != null && mUserList.size() > 0) {
					IntentUtils.intentToContactAct(mActivity, mUserList,
							0, Constant.INTENT_REQUEST_ROLE);
				} else {
					IntentUtils.intentToContactAct(mActivity, mUserData,
							Constant.INTENT_REQUEST_ROLE);
				}
			} else if (mUserList != null && mUserList.size() > 0) {
				IntentUtils.intentToContactAct(mActivity, mUserList,
						source_flag, Constant.INTENT_REQUEST_ROLE);
			} else {
				IntentUtils.intentToContactAct(mActivity, mUserData,
						source_flag, Constant.INTENT_REQUEST_ROLE);
			}
			break;
		case Item_Edit_Role:
			if (source_flag == -1) {
				IntentUtils.intentToUserEditAct(mActivity, mUserData,
						Constant.INTENT_REQUEST_EDIT_ROLE);
			} else {
				IntentUtils.intentToUserEditAct(mActivity, mUserData,
						source_flag, Constant.INTENT_REQUEST_EDIT_ROLE);
			}
			break;
		}
		// Dismisses after any row tap, including one with an unknown id.
		dismiss();
	}

	/**
	 * Shows first and stores the data afterwards; the fields are read only when a row is tapped.
	 */
	public void show(ArrayList<String> userList, UserData userData) {
		super.show();
		mUserData = userData;
		mUserList = userList;
	}

	public void show(UserData userData) {
		super.show();
		mUserData = userData;
		// Empties in place the list kept from an earlier show call, the same object that caller
		// passed in, so Change Role falls back to the single user.
		if (mUserList != null) {
			mUserList.clear();
		}
	}
}
