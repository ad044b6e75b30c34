/*
 * Lays out every adapter row as a real child of a vertical LinearLayout, with no scrolling or view
 * recycling. bindLinearLayout discards and rebuilds all children. The data observer, the adapter
 * setter and each divider or click setter call it, so any change rebuilds the whole list.
 */
package cn.com.galvevio.view.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 不滚动的“列表”：把 adapter 的每一行依次加进竖直的 LinearLayout，行间加分隔线，可放进 ScrollView。
 * adapter 数据变化（notifyDataSetChanged）时整体重建。
 */
public class LinearLayoutForListView extends LinearLayout {

	private BaseAdapter adapter;
	private OnItemClickListener onItemClickListener;
	private boolean hasDivider;
	private int dividerColor;
	/**
	 * Defaults to half a dp and is converted to pixels on each rebuild.
	 */
	private float dividerHeightDp = 0.5f;

	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			bindLinearLayout();
		}

		@Override
		public void onInvalidated() {
			bindLinearLayout();
		}
	};

	public LinearLayoutForListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(BaseAdapter adapter) {
		// Unregistering the old adapter stops its later changes from rebuilding this layout.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		bindLinearLayout();
	}

	/** 分隔线颜色（颜色资源 id） */
	public void setDivider(int colorResId) {
		hasDivider = true;
		dividerColor = getResources().getColor(colorResId);
		bindLinearLayout();
	}

	/** 分隔线高度，单位 dp，至少 1 像素 */
	public void setDividerHeight(float dp) {
		dividerHeightDp = dp;
		bindLinearLayout();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
		bindLinearLayout();
	}

	private void bindLinearLayout() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		// Rounded to pixels, with a minimum of 1. 0.5 dp gives 1 px at densities 1 and 2 and 2 px
		// at density 3. 0.25 dp at density 1 rounds to 0 and is raised to 1.
		int dividerHeight = Math.max(1, Math.round(dividerHeightDp * getResources().getDisplayMetrics().density));
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			// Dividers go only between rows, so n rows get n − 1 dividers.
			if (i > 0 && hasDivider) {
				View divider = new View(getContext());
				divider.setBackgroundColor(dividerColor);
				addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight));
			}
			// A null convertView makes the adapter build a fresh row every time.
			final View row = adapter.getView(i, null, this);
			if (onItemClickListener != null) {
				final int position = i;
				// Position and id are captured at bind time; any data change rebinds, so they stay
				// in step with the adapter.
				final long id = adapter.getItemId(i);
				row.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemClickListener.onItemClick(LinearLayoutForListView.this, row, position, id);
					}
				});
			}
			addView(row);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(LinearLayoutForListView parent, View view, int position, long id);
	}
}
