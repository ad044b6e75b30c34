/*
 * Draws a vertical list of adapter items, with the centre slot marked by two lines, and turns
 * drags and flings into a scroll offset. The position is an anchor index plus a pixel offset. A
 * Scroller, stepped by a runnable that reposts itself, animates flings and snapping. When motion
 * stops, the offset is folded into the anchor and the listener receives the index. Any new touch
 * first cancels the running animation.
 */
package cn.com.galvevio.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import cn.com.galvevio.view.R;
import cn.com.galvevio.view.pickerview.adapter.WheelAdapter;
import cn.com.galvevio.view.pickerview.listener.OnItemSelectedListener;

/**
 * 竖直滚轮：拖动、惯性滑动后对齐到最近的条目，停稳时回调 OnItemSelectedListener。
 * 位置 = initPosition + totalScrollY / itemHeight（四舍五入）；非循环时滚动范围限制在首尾条目之间。
 */
public class WheelView extends View {

	/** 可见条目数，取奇数使中间一条落在分隔线之间 */
	private static final int VISIBLE_ITEMS = 7;
	/** 条目高度与文字高度之比 */
	private static final float LINE_SPACING = 2.0f;
	private static final long FRAME_DELAY = 16;
	private static final int SNAP_DURATION = 200;

	private WheelAdapter<?> adapter;
	private OnItemSelectedListener onItemSelectedListener;
	private boolean isLoop = true;
	private String label;

	private final Paint paintOuterText;
	private final Paint paintCenterText;
	private final Paint paintLabel;
	private final Paint paintIndicator;
	/**
	 * Fixed at construction from the centre paint's font metrics; every scroll position is
	 * measured in multiples of this height.
	 */
	private final float itemHeight;
	private final float textOffsetY;

	private final GestureDetector gestureDetector;
	private final Scroller scroller;
	/**
	 * Set from the start of a fling until its Scroller run ends. This stops touch-up from starting
	 * a competing snap, and tells scrollStep to snap once the fling finishes.
	 */
	private boolean flinging;

	/** totalScrollY 为 0 时停在中间的条目 */
	private int initPosition;
	/**
	 * Pixels scrolled past the anchor; positive values move toward higher indices.
	 */
	private float totalScrollY;

	/**
	 * Animation loop posted on the view. While the Scroller is moving, it copies the position and
	 * reposts itself. After a fling it starts the snap, and after a snap it settles.
	 */
	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				totalScrollY = scroller.getCurrY();
				invalidate();
				postDelayed(this, FRAME_DELAY);
			} else if (flinging) {
				// 惯性滑动结束后再对齐到最近的条目
				flinging = false;
				smoothScrollToNearest();
			} else {
				// Uses the exact end value, so rounding in the intermediate frames leaves no drift
				// before settling.
				totalScrollY = scroller.getFinalY();
				onSettled();
			}
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = getResources().getDimension(R.dimen.pickerview_textsize);

		paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintOuterText.setColor(getResources().getColor(R.color.pickerview_wheelview_textcolor_out));
		paintOuterText.setTextSize(textSize);
		paintOuterText.setTextAlign(Paint.Align.CENTER);

		paintCenterText = new Paint(paintOuterText);
		paintCenterText.setColor(getResources().getColor(R.color.pickerview_wheelview_textcolor_center));

		paintLabel = new Paint(paintCenterText);
		paintLabel.setTextAlign(Paint.Align.LEFT);

		paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintIndicator.setColor(getResources().getColor(R.color.pickerview_wheelview_textcolor_divider));

		Paint.FontMetrics fm = paintCenterText.getFontMetrics();
		// Example: ascent -30 and descent 8 give 38 px of text height, so each item is 76 px tall.
		itemHeight = (fm.descent - fm.ascent) * LINE_SPACING;
		// With those metrics the offset is 11, which moves the baseline down so the glyphs are
		// centred on the item's y.
		textOffsetY = -(fm.ascent + fm.descent) / 2;

		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the previous y minus the current y, so dragging up gives positive
				// values and brings later items into the centre.
				totalScrollY = clampScroll(totalScrollY + distanceY);
				invalidate();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				flinging = true;
				// Velocity is negated because an upward fling has negative velocity but must
				// increase the offset; the bounds are the same ones used for dragging.
				scroller.fling(0, Math.round(totalScrollY), 0, (int) -velocityY, 0, 0,
						(int) minScroll(), (int) maxScroll());
				post(scrollStep);
				return true;
			}
		});
	}

	public final void setAdapter(WheelAdapter<?> adapter) {
		this.adapter = adapter;
		// Layout is requested because the measured width depends on the widest item text.
		requestLayout();
		invalidate();
	}

	public final void setCyclic(boolean cyclic) {
		isLoop = cyclic;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		requestLayout();
		invalidate();
	}

	public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	/** 直接停到该条目，不回调监听 */
	public final void setCurrentItem(int currentItem) {
		// Cancels any fling or snap still running, so it cannot overwrite the new position.
		stopScroll();
		initPosition = currentItem;
		totalScrollY = 0;
		invalidate();
	}

	/** 当前停在（或正滚过）中间的条目 */
	public final int getCurrentItem() {
		// Example: anchor 3 and offset 130 with 50 px items rounds 2.6 to 3, giving item 6, which
		// is then wrapped or clamped to the item count.
		return normalize(initPosition + Math.round(totalScrollY / itemHeight));
	}

	private int itemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int normalize(int index) {
		int count = itemsCount();
		// With no items there is nothing to wrap or clamp, so the index is returned unchanged.
		if (count == 0) {
			return index;
		}
		if (isLoop) {
			// Adding count after the first modulo brings negative values into range: -1 with 10
			// items becomes 9.
			return ((index % count) + count) % count;
		}
		return Math.max(0, Math.min(count - 1, index));
	}

	private float minScroll() {
		// When looping, the bounds are half the int range, which still fits the int arguments of
		// Scroller.fling. Otherwise the bounds put item 0 exactly at the centre: anchor 2 with 50
		// px items allows -100.
		return isLoop ? Integer.MIN_VALUE / 2 : -initPosition * itemHeight;
	}

	private float maxScroll() {
		// Example: 10 items, anchor 2 and 50 px items allow up to 350, which puts the last item at
		// the centre.
		return isLoop ? Integer.MAX_VALUE / 2 : (itemsCount() - 1 - initPosition) * itemHeight;
	}

	private float clampScroll(float y) {
		return Math.max(minScroll(), Math.min(maxScroll(), y));
	}

	private void stopScroll() {
		flinging = false;
		scroller.forceFinished(true);
		removeCallbacks(scrollStep);
	}

	private void smoothScrollToNearest() {
		// Rounds to the nearest whole item, then clamps: offset 70 with 50 px items targets 50.
		float target = clampScroll(Math.round(totalScrollY / itemHeight) * itemHeight);
		int start = Math.round(totalScrollY);
		int dy = Math.round(target) - start;
		// Already aligned, so it settles at once instead of starting a zero-length animation.
		if (dy == 0) {
			totalScrollY = target;
			onSettled();
			return;
		}
		scroller.startScroll(0, start, 0, dy, SNAP_DURATION);
		post(scrollStep);
	}

	private void onSettled() {
		// Read before the reset below, because the index depends on the current offset.
		int index = getCurrentItem();
		// 以停住的条目为新的起点，滚动量归零
		initPosition = index;
		totalScrollY = 0;
		invalidate();
		if (onItemSelectedListener != null) {
			onItemSelectedListener.onItemSelected(index);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// A new touch stops any fling or snap, so the finger takes over from the current
			// offset.
			stopScroll();
			if (getParent() != null) {
				// Stops scrolling parents from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		gestureDetector.onTouchEvent(event);
		// The detector runs first, so a fling detected on this touch-up has already set flinging
		// and will snap by itself.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
			smoothScrollToNearest();
		}
		return true;
	}

	private String getItemText(int index) {
		Object item = adapter.getItem(index);
		return item == null ? "" : item.toString();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float textWidth = 0;
		int count = itemsCount();
		for (int i = 0; i < count; i++) {
			textWidth = Math.max(textWidth, paintCenterText.measureText(getItemText(i)));
		}
		if (label != null) {
			// Twice the label width is added, which leaves equal room on both sides of the centred
			// text.
			textWidth += 2 * paintLabel.measureText(label);
		}
		int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
		int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		float top = centerY - itemHeight / 2;
		float bottom = centerY + itemHeight / 2;
		canvas.drawLine(0, top, getWidth(), top, paintIndicator);
		canvas.drawLine(0, bottom, getWidth(), bottom, paintIndicator);

		int count = itemsCount();
		if (count == 0) {
			return;
		}
		// Math.floor keeps rest within [0, itemHeight) even for negative offsets: -30 with 50 px
		// items gives offsetItems -1 and rest 20.
		int offsetItems = (int) Math.floor(totalScrollY / itemHeight);
		float rest = totalScrollY - offsetItems * itemHeight;
		int half = VISIBLE_ITEMS / 2;
		// One extra item is drawn on each side, so items that are partly scrolled in at the edges
		// still show.
		for (int i = -half - 1; i <= half + 1; i++) {
			int index = initPosition + offsetItems + i;
			if (isLoop) {
				index = normalize(index);
			} else if (index < 0 || index >= count) {
				continue;
			}
			float y = centerY + i * itemHeight - rest;
			// Only the item whose centre lies within half an item of the middle uses the centre
			// colour.
			Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
			canvas.drawText(getItemText(index), centerX, y + textOffsetY, paint);
		}
		if (label != null) {
			float textWidth = paintCenterText.measureText(getItemText(getCurrentItem()));
			// Placed just right of the current item's text, so the label's position follows that
			// text's width.
			canvas.drawText(label, centerX + textWidth / 2 + 4, centerY + textOffsetY, paintLabel);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes the pending scrollStep callback so the animation does not keep running after the
		// view is detached.
		stopScroll();
		super.onDetachedFromWindow();
	}
}
