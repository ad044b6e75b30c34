/*
 * Binds a list of RedLucky items to rows of redlucky_setting_item, and the Type given at
 * construction decides the row titles and what the first cell shows and opens. Each row's two
 * tappable layouts open an edit or contact screen through IntentUtils, using the stored Activity
 * and passing the item's id and a request code. The switch writes the pin flag straight into the
 * item and then redraws the list.
 */
package cn.com.prirotia.sq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.galvevio.view.widgets.SwitchView;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.RedLucky;
import cn.com.prirotia.sq.utils.IntentUtils;

import java.util.List;

public class YearSettingAdapter extends
		AbsListAdapter<RedLucky, RedLuckySettingHolder> {
	/**
	 * Held as the Activity that every click handler passes to IntentUtils to start the next
	 * screen.
	 */
	private Activity mActivity;

	/**
	 * Chooses the row text: sent rows show the count in the first cell and reveived rows show the
	 * user name; a null type gets no titles set and binds like sent.
	 */
	public static enum Type {
		sent, reveived
	}

	private Type type;

	public YearSettingAdapter(Activity mcontext, List<RedLucky> list, Type type) {
		super(mcontext, list);
		this.mActivity = mcontext;
		this.type = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row and holder on each call instead of reusing convertView, so the
		// type-specific titles from buildItemViewHolder appear on every returned row.
		convertView = mLayoutInflater.inflate(getItemViewLayout(), null);
		RedLuckySettingHolder holder = buildItemViewHolder(convertView);
		convertView.setTag(holder);
		bindDataToView(getItem(position), holder);
		return convertView;
	}

	@Override
	protected int getItemViewLayout() {
		return R.layout.redlucky_setting_item;
	}

	@Override
	protected RedLuckySettingHolder buildItemViewHolder(View convertView) {
		RedLuckySettingHolder holder = new RedLuckySettingHolder();
		holder.nameView = (TextView) convertView
				.findViewById(R.id.redlucky_setting_item_nickname);
		holder.accountView = (TextView) convertView
				.findViewById(R.id.redlucky_setting_item_account);
		holder.oneLayout = (ViewGroup) convertView
				.findViewById(R.id.redlucky_setting_item_one_layout);
		holder.twoLayout = (ViewGroup) convertView
				.findViewById(R.id.redlucky_setting_item_two_layout);
		holder.slipBtn = (SwitchView) convertView
				.findViewById(R.id.redlucky_setting_item_slipbtn);
		holder.titleView1 = (TextView) convertView
				.findViewById(R.id.redlucky_setting_item_title1);
		holder.titleView2 = (TextView) convertView
				.findViewById(R.id.redlucky_setting_item_title2);
		holder.titleView3 = (TextView) convertView
				.findViewById(R.id.redlucky_setting_item_title3);
		// Titles depend only on the adapter's type, never on the bound item, and only sent and
		// reveived have titles here.
		if (Type.sent.equals(type)) {
			holder.titleView1.setText("红包总数");
			holder.titleView2.setText("发放金额");
			holder.titleView3.setText("拼手气红包");
		} else if (Type.reveived.equals(type)) {
			holder.titleView1.setText("发红包人");
			holder.titleView2.setText("红包金额");
			holder.titleView3.setText("拼手气红包");
		}
		return holder;
	}

	@Override
	protected void bindDataToView(RedLucky redLucky, RedLuckySettingHolder holder) {
		// Only reveived rows take the first cell from the item's user data and open the contact
		// screen; any other type shows the count with a 个 suffix (3 shows as 3个) and opens a
		// simple editor for it.
		if (Type.reveived.equals(type)) {
			holder.nameView.setText(redLucky.getUserData().getName());
			holder.oneLayout.setOnClickListener(onOneBtnClickListener(redLucky));
		} else {
			holder.nameView.setText(redLucky.getNum() + "个");
			holder.oneLayout.setOnClickListener(onNumBtnClickListener(redLucky));
		}
		holder.accountView.setText(redLucky.getAccount());
		// The listeners are new objects on each bind and capture this item, so a tap acts on the
		// item the row was last bound to.
		holder.twoLayout.setOnClickListener(onTwoBtnClickListener(redLucky));
		// The switch mirrors the item's pin flag; a toggle becomes visible because
		// notifyDataSetChanged rebuilds the rows and this line runs again.
		holder.slipBtn.setOpened(redLucky.isPin());
		holder.slipBtn.setOnStateChangedListener(onSwitchBtnClickListener(redLucky));
	}

	private View.OnClickListener onTwoBtnClickListener(final RedLucky redLucky) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The last argument is the request code: the account here, the count and the
				// contact data below.
				IntentUtils.intentToSimpleEditAct(mActivity, redLucky.getAccount(),
						redLucky.getId(), Constant.INTENT_REQUEST_ACCOUNT);
			}
		};
	}

	/**
	 * Used only for reveived rows: it opens the contact screen with the item's user data, its id
	 * and the role request code.
	 */
	private View.OnClickListener onOneBtnClickListener(final RedLucky redLucky) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.intentToContactAct(mActivity, redLucky.getUserData(),
						redLucky.getId(), Constant.INTENT_REQUEST_ROLE);
			}
		};
	}

	/**
	 * Used for every row that is not reveived: it edits the item's count under the count request
	 * code.
	 */
	private View.OnClickListener onNumBtnClickListener(final RedLucky redLucky) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.intentToSimpleEditAct(mActivity, redLucky.getNum(),
						redLucky.getId(), Constant.INTENT_REQUEST_NUM);
			}
		};
	}

	// 拼手气打开
	private SwitchView.OnStateChangedListener onSwitchBtnClickListener(final RedLucky redLucky) {
		// Both directions update the model first and then call notifyDataSetChanged, so getView
		// runs again and each row rebinds from the items with the new pin value.
		return new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn(View view) {
				redLucky.setPin(true);
				YearSettingAdapter.this.notifyDataSetChanged();
			}

			@Override
			public void toggleToOff(View view) {
				redLucky.setPin(false);
				YearSettingAdapter.this.notifyDataSetChanged();
			}
		};
	}
}
