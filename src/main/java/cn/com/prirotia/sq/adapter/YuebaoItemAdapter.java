package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.ItemModel;

import java.util.List;

/**
 * 设置列表:每行左边标题,右边当前值。
 */
public class YuebaoItemAdapter extends BaseAdapter {

	private List<ItemModel> mList;
	private LayoutInflater mInflater;

	public YuebaoItemAdapter(Context context, List<ItemModel> list) {
		mList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public ItemModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_item, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ItemModel item = getItem(position);
		holder.title.setText(item.getTitle());
		holder.text.setText(item.getText());
		return convertView;
	}

	static class ViewHolder {
		TextView title;
		TextView text;
	}
}
