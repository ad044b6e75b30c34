/*
 * Shows ItemModel settings through the AbsListAdapter hooks: a layout id, a holder with title and
 * value views, and a bind step that copies getTitle and getText into those views.
 */
package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.ItemModel;

import java.util.List;

/**
 * 设置列表:每行左边标题,右边当前值。
 */
public class YuebaoItemAdapter extends AbsListAdapter<ItemModel, YuebaoItemAdapter.ViewHolder> {

	public YuebaoItemAdapter(Context context, List<ItemModel> list) {
		super(context, list);
	}

	@Override
	protected int getItemViewLayout() {
		return R.layout.item_item;
	}

	@Override
	protected ViewHolder buildItemViewHolder(View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.title = (TextView) convertView.findViewById(R.id.title);
		holder.text = (TextView) convertView.findViewById(R.id.text);
		return holder;
	}

	@Override
	protected void bindDataToView(ItemModel item, ViewHolder holder) {
		holder.title.setText(item.getTitle());
		// A null text shows an empty value, since TextView.setText accepts null.
		holder.text.setText(item.getText());
	}

	/**
	 * Caches the two views of a row so bindDataToView only sets text.
	 */
	static class ViewHolder {
		TextView title;
		TextView text;
	}
}
