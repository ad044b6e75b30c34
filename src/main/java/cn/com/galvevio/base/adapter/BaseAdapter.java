/*
 * List adapter base that keeps its own ArrayList; add, remove and clear change it directly and
 * none of them calls notifyDataSetChanged, so the caller does that afterwards. Row creation is
 * delegated to getConvertView, which receives the stored inflater.
 */
package cn.com.galvevio.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己持有数据的列表适配器，行view由子类的getConvertView生成
 * 
 * @param <T>
 *            数据类型
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

	private LayoutInflater mInflater;

	private List<T> mDataList = new ArrayList<T>();

	public BaseAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public T getItem(int position) {
		// 列表的页脚等数据之外的位置为 null
		return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void add(T item) {
		mDataList.add(item);
	}

	public void add(List<T> list) {
		mDataList.addAll(list);
	}

	public void remove(T item) {
		// Removes only the first element equal to item by equals; later duplicates stay.
		mDataList.remove(item);
	}

	public void clear() {
		mDataList.clear();
	}

	/** 适配器自己的列表，不是副本 */
	public List<T> getDataList() {
		return mDataList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getConvertView(position, convertView, mInflater, parent);
	}

	public abstract View getConvertView(int position, View convertView,
			LayoutInflater inflater, ViewGroup parent);
}
