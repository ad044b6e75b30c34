/*
 * Adapter base that wraps a caller-owned list and recycles row views: a new row is inflated once,
 * a holder built from it is stored as the view's tag, and later reuses read the holder back from
 * the tag before binding the row's data.
 */
package cn.com.galvevio.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewHolder方式的列表适配器：子类给出行布局、建holder和绑定数据
 * 
 * @param <T>
 *            数据类型
 * @param <VH>
 *            holder类型
 */
public abstract class AbsListAdapter<T, VH> extends android.widget.BaseAdapter {

	protected LayoutInflater mLayoutInflater;

	/** 调用方持有同一个list，改动后notifyDataSetChanged即可 */
	private List<T> mList;

	public AbsListAdapter(Context context, List<T> list) {
		mLayoutInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VH holder;
		// Only a freshly inflated row gets a new holder; a recycled row must have come from this
		// adapter so that its tag is a VH.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(getItemViewLayout(), parent, false);
			holder = buildItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (VH) convertView.getTag();
		}
		bindDataToView(getItem(position), holder);
		return convertView;
	}

	/** 行布局 */
	protected abstract int getItemViewLayout();

	/** 从新建的行view里取出控件 */
	protected abstract VH buildItemViewHolder(View convertView);

	/** 把一条数据显示到holder */
	protected abstract void bindDataToView(T item, VH holder);
}
