/*
 * Draws a two-state switch whose knob position is the float fraction, 0 for off and 1 for on. A
 * click only asks the listener. The default listener calls toggleSwitch, which flips opened at
 * once and animates fraction toward the new end, while setOpened jumps without animation. onDraw
 * derives the track colour, the shrinking white inner track and the knob position all from
 * fraction.
 */
package cn.com.galvevio.view.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS 风格开关，画在代码里。点击时不直接改状态，而是按当前状态回调 OnStateChangedListener 的
 * toggleToOn / toggleToOff，由监听方调用 toggleSwitch 决定是否切换；未设监听时点击即切换。
 */
public class SwitchView extends View {

	private static final int COLOR_ON = 0xff4ebb7f;
	private static final int COLOR_OFF_BORDER = 0xffe3e3e3;
	private static final long ANIMATION_DURATION = 300;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private boolean opened;
	/** 滑块位置：0 关，1 开 */
	private float fraction;
	private ValueAnimator animator;

	/**
	 * The default listener toggles directly. A replacement must call toggleSwitch itself, and a
	 * null listener leaves clicks with no state change.
	 */
	private OnStateChangedListener listener = new OnStateChangedListener() {
		@Override
		public void toggleToOn(View view) {
			toggleSwitch(true);
		}

		@Override
		public void toggleToOff(View view) {
			toggleSwitch(false);
		}
	};

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public boolean isOpened() {
		return opened;
	}

	/** 直接设为开或关，无动画 */
	public void setOpened(boolean opened) {
		// Cancelling first keeps a running animation from overwriting the fraction set below.
		cancelAnimation();
		this.opened = opened;
		fraction = opened ? 1 : 0;
		invalidate();
	}

	/** 以动画切到开或关 */
	public void toggleSwitch(boolean open) {
		if (open == opened) {
			return;
		}
		// opened changes before the animation runs, so isOpened already returns the target state
		// during the slide.
		opened = open;
		cancelAnimation();
		// Starts from the current fraction, so reversing mid-slide continues from wherever the
		// knob is.
		animator = ValueAnimator.ofFloat(fraction, open ? 1 : 0);
		animator.setDuration(ANIMATION_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	private void cancelAnimation() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	public void setOnStateChangedListener(OnStateChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		if (listener != null) {
			if (opened) {
				listener.toggleToOff(this);
			} else {
				listener.toggleToOn(this);
			}
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Defaults to 51 × 31 dp, which is 102 × 62 px at density 2. resolveSize still honours
		// exact or at-most specs from the parent.
		setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
				resolveSize((int) (31 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth() - getPaddingLeft() - getPaddingRight();
		float h = getHeight() - getPaddingTop() - getPaddingBottom();
		float left = getPaddingLeft();
		float top = getPaddingTop();
		float radius = h / 2;
		// At least 1 px. A 62 px tall switch gets radius 31 and border 3.875.
		float border = Math.max(1, h / 16);

		// 轨道：关时灰边白底，开时绿色
		rect.set(left, top, left + w, top + h);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fraction > 0 ? blend(COLOR_OFF_BORDER, COLOR_ON, fraction) : COLOR_OFF_BORDER);
		canvas.drawRoundRect(rect, radius, radius, paint);
		float inner = (1 - fraction);
		if (inner > 0) {
			paint.setColor(Color.WHITE);
			// The white inner track shrinks toward the centre as fraction rises. At 0 it covers
			// everything but the border, at 0.5 each inset is halfway in, and at 1 it is not
			// drawn.
			float insetX = (w / 2 - border) * (1 - inner);
			float insetY = (h / 2 - border) * (1 - inner);
			rect.set(left + border + insetX, top + border + insetY, left + w - border - insetX, top + h - border - insetY);
			canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
		}

		// 滑块
		float knobRadius = radius - border;
		// The knob centre slides from one radius inside the left end to one radius inside the
		// right end: for w 102 and radius 31, from left+31 to left+71.
		float cx = left + radius + (w - 2 * radius) * fraction;
		paint.setColor(COLOR_OFF_BORDER);
		// A gray circle half a border larger sits under the white knob and shows as its outline.
		canvas.drawCircle(cx, top + radius, knobRadius + border / 2, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(cx, top + radius, knobRadius, paint);
	}

	private static int blend(int from, int to, float f) {
		// Linear per-channel mix, truncated: a channel going from 227 to 78 at f 0.5 gives 152.
		int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
		int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
		int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
		int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
		return Color.argb(a, r, g, b);
	}

	public interface OnStateChangedListener {
		void toggleToOn(View view);

		void toggleToOff(View view);
	}
}
