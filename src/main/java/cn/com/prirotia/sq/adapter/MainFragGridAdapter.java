package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.GridItemInfo;

import java.util.List;

/**
 * 主页九宫格:每格一个图标和一行文字。
 */
public class MainFragGridAdapter extends BaseAdapter {

	private List<GridItemInfo> mList;
	private LayoutInflater mInflater;

	public MainFragGridAdapter(Context context, List<GridItemInfo> list) {
		mList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public GridItemInfo getItem(int position) {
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
			convertView = mInflater.inflate(R.layout.item_main_frag_grid, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.tv_image);
			holder.text = (TextView) convertView.findViewById(R.id.tv_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GridItemInfo item = getItem(position);
		// 用Bitmap构造的项显示图片,否则显示drawableId
		if (item.getImg() != null) {
			holder.image.setImageBitmap(item.getImg());
		} else {
			holder.image.setImageResource(item.getDrawableId());
		}
		holder.text.setText(item.getText());
		return convertView;
	}

	static class ViewHolder {
		ImageView image;
		TextView text;
	}
}
