/*
 * Lets a GridView show full-row views above and below its items by wrapping the item adapter in
 * HeaderViewGridAdapter. The wrapper flattens everything into one position space: each header
 * fills a whole row of cells, the items follow, the last item row is padded with placeholder cells
 * when footers exist, then each footer fills a row. That mapping needs the current column count,
 * so the grid pushes it in setAdapter and again after every measure, and the wrapper notifies its
 * observers when the count changes.
 */
package cn.com.prirotia.sq.view;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * 可带整行宽的头部和底部的GridView。
 * 头部、底部放在HeaderViewGridAdapter里:每个占一整行,行内其余格子是看不见的占位格;
 * 头部的容器用FullWidthFixedViewLayout,它总是量成GridView的整个宽度。
 */
public class GridViewWithHeaderAndFooter extends GridView {

	/**
	 * 一个头部或底部
	 */
	public static class FixedViewInfo {
		/** 头部/底部的View */
		public View view;
		/** 放在GridView中的容器,一般为FullWidthFixedViewLayout */
		public ViewGroup viewContainer;
		/** 该格的getItem返回的数据 */
		public Object data;
		/** 是否可点击 */
		public boolean isSelectable;
	}

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 已包装好的适配器要知道列数,才能让头部占满一行
		if (adapter instanceof HeaderViewGridAdapter) {
			((HeaderViewGridAdapter) adapter).setNumColumns(getNumColumns());
		}
		super.setAdapter(adapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// auto_fit时列数在测量后才知道
		ListAdapter adapter = getAdapter();
		if (adapter instanceof HeaderViewGridAdapter) {
			((HeaderViewGridAdapter) adapter).setNumColumns(getNumColumns());
		}
	}

	/**
	 * 宽度总是GridView的内容宽度的FrameLayout,用作头部/底部的容器
	 */
	public class FullWidthFixedViewLayout extends FrameLayout {

		public FullWidthFixedViewLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			GridViewWithHeaderAndFooter grid = GridViewWithHeaderAndFooter.this;
			// The width is the grid's last measured width minus its horizontal padding; e.g. 1080
			// wide with 16 padding on each side gives 1048. The height spec passes through
			// unchanged.
			int targetWidth = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	/**
	 * 把头部、底部和占位格加在被包装的适配器前后的ListAdapter。
	 * 头部和占位格的getItem返回FixedViewInfo.data和null。
	 */
	public static class HeaderViewGridAdapter implements ListAdapter {

		private final ListAdapter mAdapter;
		private final ArrayList<FixedViewInfo> mHeaderViewInfos;
		private final ArrayList<FixedViewInfo> mFooterViewInfos;
		private final DataSetObservable mDataSetObservable = new DataSetObservable();
		/**
		 * Starts at 1 until the grid reports a count; every position calculation multiplies or
		 * divides by it.
		 */
		private int mNumColumns = 1;

		/**
		 * @param headerViewInfos
		 *            头部,可为null
		 * @param footerViewInfos
		 *            底部,可为null
		 * @param adapter
		 *            被包装的适配器
		 */
		public HeaderViewGridAdapter(ArrayList<FixedViewInfo> headerViewInfos,
				ArrayList<FixedViewInfo> footerViewInfos, ListAdapter adapter) {
			mAdapter = adapter;
			mHeaderViewInfos = headerViewInfos != null ? headerViewInfos : new ArrayList<FixedViewInfo>();
			mFooterViewInfos = footerViewInfos != null ? footerViewInfos : new ArrayList<FixedViewInfo>();
		}

		/**
		 * 列数改变时刷新
		 */
		public void setNumColumns(int numColumns) {
			// Values below 1 are ignored and the previous count kept; notifying only on a real
			// change means repeated calls from onMeasure with the same count do nothing.
			if (numColumns < 1 || numColumns == mNumColumns) {
				return;
			}
			mNumColumns = numColumns;
			mDataSetObservable.notifyChanged();
		}

		private int getAdapterCount() {
			return mAdapter != null ? mAdapter.getCount() : 0;
		}

		/** 有底部时,最后一行不满的部分用占位格补齐,底部才能从新的一行开始 */
		private int getEmptyItemCount() {
			if (mFooterViewInfos.isEmpty()) {
				return 0;
			}
			int remainder = getAdapterCount() % mNumColumns;
			// E.g. 7 items in 3 columns leave remainder 1, so 2 placeholders; 6 items give 0.
			return remainder == 0 ? 0 : mNumColumns - remainder;
		}

		private int getHeadersCellCount() {
			return mHeaderViewInfos.size() * mNumColumns;
		}

		@Override
		public int getCount() {
			// E.g. 2 headers, 7 items, 1 footer and 3 columns give 6 + 7 + 2 + 3 = 18 cells.
			return getHeadersCellCount() + getAdapterCount() + getEmptyItemCount()
					+ mFooterViewInfos.size() * mNumColumns;
		}

		/**
		 * position所在的头部或底部;不在头部、底部时为null
		 */
		private FixedViewInfo getFixedViewInfo(int position) {
			int headersCells = getHeadersCellCount();
			if (position < headersCells) {
				// Dividing by the column count picks the header: with 3 columns, positions 0 to 2
				// belong to header 0 and 3 to 5 to header 1.
				return mHeaderViewInfos.get(position / mNumColumns);
			}
			// Footers start after the padding; in the example above footerStart is 6 + 7 + 2 = 15,
			// so position 16 maps to footer (16 - 15) / 3 = 0.
			int footerStart = headersCells + getAdapterCount() + getEmptyItemCount();
			if (position >= footerStart) {
				return mFooterViewInfos.get((position - footerStart) / mNumColumns);
			}
			// Items and padding placeholders both land here.
			return null;
		}

		/**
		 * position在被包装适配器中的位置;不在其中时为-1
		 */
		private int getAdapterPosition(int position) {
			int adjPosition = position - getHeadersCellCount();
			if (adjPosition >= 0 && adjPosition < getAdapterCount()) {
				return adjPosition;
			}
			return -1;
		}

		/**
		 * 头部或底部所在行的第一格显示它本身,其余为占位格(头部、底部都从一行的开头开始)
		 */
		private boolean isFixedViewCell(int position) {
			// Header cells start at 0 and footerStart is padded to a whole row, so a fixed view's
			// first cell always has position % columns == 0.
			return getFixedViewInfo(position) != null && position % mNumColumns == 0;
		}

		@Override
		public Object getItem(int position) {
			int adjPosition = getAdapterPosition(position);
			if (adjPosition != -1) {
				return mAdapter.getItem(adjPosition);
			}
			if (isFixedViewCell(position)) {
				return getFixedViewInfo(position).data;
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			int adjPosition = getAdapterPosition(position);
			if (adjPosition != -1) {
				return mAdapter.getItemId(adjPosition);
			}
			return -1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int adjPosition = getAdapterPosition(position);
			if (adjPosition != -1) {
				return mAdapter.getView(adjPosition, convertView, parent);
			}
			FixedViewInfo info = getFixedViewInfo(position);
			if (isFixedViewCell(position)) {
				// The stored container is returned as is, ignoring convertView.
				return info.viewContainer;
			}
			// 占位格:看不见,与同一行的头部/底部(或补齐行的前一格)一样高,GridView按行内最后一格排下一行
			View placeholder = new View(parent.getContext());
			placeholder.setVisibility(View.INVISIBLE);
			// info is null only for padding placeholders; they copy the height of the grid's last
			// attached child, and with no children the placeholder keeps height 0.
			View sameRow = info != null ? info.viewContainer : parent.getChildAt(parent.getChildCount() - 1);
			if (sameRow != null) {
				placeholder.setMinimumHeight(sameRow.getMeasuredHeight());
			}
			return placeholder;
		}

		@Override
		public int getItemViewType(int position) {
			int adjPosition = getAdapterPosition(position);
			if (adjPosition != -1) {
				return mAdapter.getItemViewType(adjPosition);
			}
			// 头部、底部和占位格不参与复用
			return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
		}

		@Override
		public int getViewTypeCount() {
			// The fixed-view type is not counted here, only the wrapped adapter's types, or 1 when
			// there is no adapter.
			return mAdapter != null ? mAdapter.getViewTypeCount() : 1;
		}

		@Override
		public boolean isEnabled(int position) {
			int adjPosition = getAdapterPosition(position);
			if (adjPosition != -1) {
				return mAdapter.isEnabled(adjPosition);
			}
			// Placeholders are never enabled; a fixed view's first cell follows its isSelectable
			// flag.
			return isFixedViewCell(position) && getFixedViewInfo(position).isSelectable;
		}

		@Override
		public boolean areAllItemsEnabled() {
			// 有头部或底部就有不可点的占位格
			return mHeaderViewInfos.isEmpty() && mFooterViewInfos.isEmpty()
					&& (mAdapter == null || mAdapter.areAllItemsEnabled());
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter != null && mAdapter.hasStableIds();
		}

		@Override
		public boolean isEmpty() {
			// Only the wrapped items count, so a grid with headers but no items still reports
			// empty.
			return mAdapter == null || mAdapter.isEmpty();
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Observers go on both the wrapper's own observable, for column changes, and the
			// wrapped adapter, for data changes.
			mDataSetObservable.registerObserver(observer);
			if (mAdapter != null) {
				mAdapter.registerDataSetObserver(observer);
			}
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mDataSetObservable.unregisterObserver(observer);
			if (mAdapter != null) {
				mAdapter.unregisterDataSetObserver(observer);
			}
		}
	}
}
