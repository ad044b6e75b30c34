/*
 * Binds RedLuckyGroupEntity items to rows showing name, avatar, message, date, amount and an
 * optimal marker. The current user is looked up once in the constructor and compared with each
 * entry's user id; that comparison decides how an empty message and the time row are shown.
 * RedLuckyGroupSettingAdapter extends this class and reuses its holder and bindDataToView.
 */
package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.galvevio.core.util.StringUtil;
import cn.com.galvevio.view.widgets.CircleImageView;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.RedLuckyGroupEntity;
import cn.com.prirotia.sq.utils.SQUtils;
import cn.com.prirotia.sq.utils.WXGroupHongbaoUtils;

import java.util.List;

public class RedLuckyGroupAdapter extends
		AbsListAdapter<RedLuckyGroupEntity, RedLuckyGroupAdapter.ViewHolder> {

	protected Context mContext;

	/**
	 * Loaded once at construction; bindDataToView reads its id for every entry, so it has to be
	 * non-null by the time rows are bound.
	 */
	protected UserData mDefaultUser;

	public RedLuckyGroupAdapter(Context mcontext, List<RedLuckyGroupEntity> list) {
		super(mcontext, list);
		mContext = mcontext;
		mDefaultUser = WXGroupHongbaoUtils.getMyselfUserData(mcontext);
	}

	@Override
	protected int getItemViewLayout() {
		return R.layout.redlucky_group_item;
	}

	@Override
	protected ViewHolder buildItemViewHolder(View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.mHeadPortrait = (CircleImageView) convertView
				.findViewById(R.id.head_portrait);
		holder.mMsg = (TextView) convertView.findViewById(R.id.msg);
		holder.mName = (TextView) convertView.findViewById(R.id.name);
		holder.mMyself = (TextView) convertView.findViewById(R.id.myself);
		holder.mTimeLayout = (ViewGroup) convertView
				.findViewById(R.id.time_layout);
		holder.mDate = (TextView) convertView.findViewById(R.id.date);
		holder.mTime = (TextView) convertView.findViewById(R.id.time);
		holder.mAccount = (TextView) convertView.findViewById(R.id.account);
		holder.mOptimal = (ViewGroup) convertView
				.findViewById(R.id.optimal_layout);
		return holder;
	}

	@Override
	protected void bindDataToView(RedLuckyGroupEntity redLucky, ViewHolder holder) {
		holder.mName.setText(redLucky.getName());

		String msg = redLucky.getMsg();
		// With no message, the line is hidden for other people's entries; for the current user's
		// own entry it shows the placeholder string in its own colour instead, and the time row is
		// hidden.
		if (StringUtil.isEmpty(msg)) {
			holder.mMsg.setVisibility(View.GONE);
			if (redLucky.getUserId().equals(mDefaultUser.getId())) {// 自己的红包
				holder.mMsg.setVisibility(View.VISIBLE);
				holder.mMsg.setTextColor(0xff5171b0);
				holder.mMsg.setText(mContext
						.getString(R.string.wxgroup_leave_msg));
				holder.mTimeLayout.setVisibility(View.GONE);
			}
		} else {
			holder.mMsg.setVisibility(View.VISIBLE);
			holder.mMsg.setText(msg);
			holder.mMsg.setTextColor(0xff999999);
			// For a real message, only the bottom padding is changed, set to zero; the other three
			// sides are kept.
			holder.mMsg
					.setPadding(holder.mMsg.getPaddingLeft(),
							holder.mMsg.getPaddingTop(),
							holder.mMsg.getPaddingRight(),
							0);
		}

		SQUtils.setAssetsImageLoader(redLucky.getLogo(), holder.mHeadPortrait);

		// The time row is shown again for any entry that has a message or belongs to someone else,
		// because a recycled row may have hidden it for an own entry; an exception in this block
		// leaves the date text unchanged, and binding carries on.
		try {
			if (!StringUtil.isEmpty(msg)
					|| !redLucky.getUserId().equals(mDefaultUser.getId())) {
				holder.mTimeLayout.setVisibility(View.VISIBLE);
			}
			String timeStr = redLucky.getTime();
			holder.mDate.setText(timeStr);
		} catch (Exception e) {
		}

		// The wxgroup_account string resource must hold a format specifier that String.format
		// fills with the account value.
		holder.mAccount.setText(String.format(
				mContext.getString(R.string.wxgroup_account),
				redLucky.getAccount()));

		holder.mOptimal.setVisibility(redLucky.isOptimal() ? View.VISIBLE
				: View.GONE);

	}

	/**
	 * mMsg, mMyself and mTimeLayout are not private because RedLuckyGroupSettingAdapter changes
	 * them after the base binding.
	 */
	static class ViewHolder {
		private CircleImageView mHeadPortrait;
		protected TextView mMsg;
		private TextView mName;
		protected TextView mMyself;
		protected ViewGroup mTimeLayout;
		private TextView mDate;
		private TextView mTime;
		private TextView mAccount;
		private ViewGroup mOptimal;
	}

}
