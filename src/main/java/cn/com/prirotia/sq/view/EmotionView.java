/*
 * Lays out a vertical grid of clickable emotion icons, up to 3 rows of 7. setEmotionData builds
 * the rows from a list and tags each cell with its EmotionObject. onClick reads the tag back and
 * forwards it to the listener set through setEmotionClickListener, if there is one.
 */
package cn.com.prirotia.sq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.prirotia.sq.model.EmotionObject;

import java.util.List;

public class EmotionView extends LinearLayout implements View.OnClickListener {
	
	/**
	 * Together with LINE_NUM this caps the grid at 21 entries, and later indices are never shown.
	 */
	private static final int COLUMN_NUM = 7;
	private static final int LINE_NUM = 3;
	private EmotionClickListener mEmotionClickListener;
	
	public EmotionView(Context context) {
		super(context);
		init(context);
	}

	public EmotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
	}
	
	/**
	 * Rows are appended to the existing children and none are removed. Each call with non-empty
	 * data adds exactly 3 rows of equal weight, empty ones included, so the rows keep their
	 * height. Example: 10 entries give row 0 indices 0–6, row 1 indices 7–9 and row 2 no cells.
	 */
	public void setEmotionData(List<EmotionObject> data){
		if(data != null){
			int size = data.size();
			if(size > 0){
				for (int line = 0; line < LINE_NUM; line++) {
					LinearLayout ll = new LinearLayout(getContext());
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
					ll.setLayoutParams(params);
					ll.setOrientation(LinearLayout.HORIZONTAL);
					if(line * COLUMN_NUM < size){
						for(int column = 0; column < COLUMN_NUM; column++){
							int currIndex = line * COLUMN_NUM + column;
							if(currIndex < size){
								EmotionObject obj = data.get(currIndex);
								// A null entry adds no cell. Since cells share width by weight,
								// the other cells of that row widen to fill the gap.
								if(obj != null){
									RelativeLayout layout = new RelativeLayout(getContext());
									LinearLayout.LayoutParams layoutParams = new 
											LinearLayout.LayoutParams(0, 
													LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
									layout.setLayoutParams(layoutParams);
									ImageView imageview = new ImageView(getContext());
									RelativeLayout.LayoutParams imageParams = new 
											RelativeLayout.LayoutParams(
													RelativeLayout.LayoutParams.WRAP_CONTENT, 
													RelativeLayout.LayoutParams.WRAP_CONTENT);
									imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
									imageview.setLayoutParams(imageParams);
									imageview.setImageResource(obj.mResId);
									layout.addView(imageview);
									
									// The tag is how onClick recovers the entry. Clicks on views
									// without an EmotionObject tag are ignored there.
									layout.setTag(obj);
									layout.setOnClickListener(this);
									
									ll.addView(layout);
								}
							}
						}
					}
					addView(ll);
				}
			}
		}
	}
	
	public void setEmotionClickListener(EmotionClickListener listener){
		this.mEmotionClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if(obj instanceof EmotionObject){
			EmotionObject emotionobj = (EmotionObject)obj;
			if(null != mEmotionClickListener){
				mEmotionClickListener.emotionClicked(emotionobj);
			}
		}
	}
	
	
	public interface EmotionClickListener {
		public void emotionClicked(EmotionObject emotion);
	}
}
