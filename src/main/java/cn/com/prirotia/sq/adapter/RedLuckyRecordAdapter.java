/*
 * Binds RedLucky records to rows for one of two lists, chosen by the Type given at construction.
 * For sent records the title follows the pin flag and a count line is shown; otherwise the title
 * is the name from the record's user data and the count line is hidden. Time, the amount with a
 * fixed suffix, and the pin marker are bound the same way in both cases.
 */
package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.RedLucky;

import java.util.List;

public class RedLuckyRecordAdapter extends
		AbsListAdapter<RedLucky, RedLuckyViewHolder> {

	/**
	 * Only sent has its own binding branch, so reveived and a null type both take the other
	 * branch.
	 */
	public static enum Type {
		sent, reveived
	};

	private Type type;

	public RedLuckyRecordAdapter(Context mcontext, List<RedLucky> list, Type type) {
		super(mcontext, list);
		this.type = type;
	}

	@Override
	protected int getItemViewLayout() {
		return R.layout.redlucky_item;
	}

	@Override
	protected RedLuckyViewHolder buildItemViewHolder(View convertView) {
		RedLuckyViewHolder holder = new RedLuckyViewHolder();

		holder.titleView = (TextView) convertView
				.findViewById(R.id.redlucky_item_titleview);
		holder.timeView = (TextView) convertView
				.findViewById(R.id.redlucky_item_timeview);
		holder.accountView = (TextView) convertView
				.findViewById(R.id.redlucky_item_accountview);
		holder.desView = (TextView) convertView
				.findViewById(R.id.redlucky_item_desview);
		holder.pinView = convertView.findViewById(R.id.redlucky_item_pinview);

		return holder;
	}

	@Override
	protected void bindDataToView(RedLucky redLucky, RedLuckyViewHolder holder) {
		holder.timeView.setText(redLucky.getTime());
		holder.accountView.setText(new StringBuilder()
				.append(redLucky.getAccount())
				.append("元").toString());

		if (Type.sent.equals(type)) {
			holder.titleView
					.setText(redLucky.isPin() ? "拼手气红包"
							: "普通红包");
			holder.desView
					.setText(new StringBuilder().append(redLucky.getNum())
							.append("/").append(redLucky.getNum()).append("个")
							.toString());
			holder.desView.setVisibility(View.VISIBLE);
		} else {
			// Records in this branch need non-null user data, since its name is read directly.
			holder.titleView.setText(redLucky.getUserData().getName());
			holder.desView.setVisibility(View.GONE);
		}
		// Set in both branches so that a recycled row does not keep the marker of an earlier
		// record.
		holder.pinView.setVisibility(redLucky.isPin() ? View.VISIBLE
				: View.GONE);
	}
}
