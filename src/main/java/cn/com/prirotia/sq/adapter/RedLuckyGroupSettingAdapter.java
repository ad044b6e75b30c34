/*
 * Reuses the group row binding, then always shows the message line and the time row, putting the
 * placeholder string in place of an empty message, and shows the myself label only on the current
 * user's own entry. super must run first, because these settings overwrite what the base binding
 * chose.
 */
package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.view.View;

import cn.com.galvevio.core.util.StringUtil;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.entity.RedLuckyGroupEntity;

import java.util.List;

public class RedLuckyGroupSettingAdapter extends RedLuckyGroupAdapter {

	public RedLuckyGroupSettingAdapter(Context mcontext,
			List<RedLuckyGroupEntity> list) {
		super(mcontext, list);
	}

	@Override
	protected void bindDataToView(RedLuckyGroupEntity redLucky,
			ViewHolder holder) {
		super.bindDataToView(redLucky, holder);
		holder.mMyself
				.setVisibility(redLucky.getUserId().equals(mDefaultUser.getId()) ? View.VISIBLE
						: View.GONE);
		String msg = redLucky.getMsg();
		if (StringUtil.isEmpty(msg)) {
			msg = mContext.getString(R.string.wxgroup_leave_msg);
		}
		holder.mMsg.setVisibility(View.VISIBLE);
		holder.mTimeLayout.setVisibility(View.VISIBLE);
		holder.mMsg.setText(msg);
	}
	
}
