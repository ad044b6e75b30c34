/*
 * Adapter for the main grid built on AbsListAdapter's hooks. It supplies the item layout id,
 * builds a holder from a row view and binds each GridItemInfo into that holder. The base class
 * decides when each hook runs.
 */
package cn.com.prirotia.sq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.GridItemInfo;

import java.util.List;

/**
 * 主页九宫格:每格一个图标和一行文字。
 */
public class MainFragGridAdapter extends AbsListAdapter<GridItemInfo, MainFragGridAdapter.ViewHolder> {

	public MainFragGridAdapter(Context context, List<GridItemInfo> list) {
		super(context, list);
	}

	@Override
	protected int getItemViewLayout() {
		return R.layout.item_main_frag_grid;
	}

	@Override
	protected ViewHolder buildItemViewHolder(View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.image = (ImageView) convertView.findViewById(R.id.tv_image);
		holder.text = (TextView) convertView.findViewById(R.id.tv_text);
		return holder;
	}

	@Override
	protected void bindDataToView(GridItemInfo item, ViewHolder holder) {
		// 用Bitmap构造的项显示图片,否则显示drawableId
		if (item.getImg() != null) {
			holder.image.setImageBitmap(item.getImg());
		} else {
			// With no bitmap, drawableId must name a valid drawable resource.
			holder.image.setImageResource(item.getDrawableId());
		}
		holder.text.setText(item.getText());
	}

	/**
	 * Keeps the two views found once per row view, so binding does not search the row again.
	 */
	static class ViewHolder {
		ImageView image;
		TextView text;
	}
}
