/*
 * Shows a picker as an overlay inside the Activity's content frame, not in a separate window. The
 * constructor inflates the overlay once and loads both slide animations. show attaches the overlay
 * and slides the container in; dismiss slides it out and detaches it after the out animation's
 * duration. The showing state is attachment together with the dismissing flag, so a repeated
 * dismiss returns early. Subclasses fill contentContainer and look up their views through
 * findViewById.
 */
package cn.com.galvevio.view.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import cn.com.galvevio.view.R;
import cn.com.galvevio.view.pickerview.listener.OnDismissListener;

/**
 * 底部弹出的选择器外壳：把 layout_basepickerview 加到 Activity 的内容区之上，content_container 放具体选择器。
 * context 须为 Activity。
 */
public class BasePickerView {

	protected final Context context;
	protected ViewGroup contentContainer;
	private final ViewGroup decorView;
	private final ViewGroup rootView;
	private final Animation inAnim;
	private final Animation outAnim;
	private OnDismissListener onDismissListener;
	/**
	 * True only from the moment dismiss starts the exit animation until the delayed removal, so
	 * isShowing reports false during that span.
	 */
	private boolean dismissing;

	public BasePickerView(Context context) {
		this.context = context;
		decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView()
				.findViewById(android.R.id.content);
		// The overlay is inflated against decorView only to get that parent's layout params; it is
		// not attached here, since attaching happens in show.
		rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_basepickerview,
				decorView, false);
		rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
		// Full width, its own height and bottom gravity, so the picker sits at the bottom edge
		// over the rest of the overlay.
		contentContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		inAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
		outAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom);
	}

	public void show() {
		if (isShowing()) {
			return;
		}
		decorView.addView(rootView);
		contentContainer.startAnimation(inAnim);
	}

	public boolean isShowing() {
		return rootView.getParent() != null && !dismissing;
	}

	/** 播放退出动画，动画时长过后移除视图并回调 OnDismissListener */
	public void dismiss() {
		if (!isShowing()) {
			return;
		}
		dismissing = true;
		contentContainer.startAnimation(outAnim);
		// Removal is timed by the out animation's duration rather than by an animation listener,
		// so the view stays attached until the slide-out has played.
		decorView.postDelayed(new Runnable() {
			@Override
			public void run() {
				decorView.removeView(rootView);
				dismissing = false;
				if (onDismissListener != null) {
					onDismissListener.onDismiss(BasePickerView.this);
				}
			}
		}, outAnim.getDuration());
	}

	public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
		return this;
	}

	/** 可取消时点选择器以外的半透明区域即收起 */
	public void setCancelable(boolean isCancelable) {
		View outmost = rootView.findViewById(R.id.outmost_container);
		outmost.setOnTouchListener(isCancelable ? onCancelableTouchListener : null);
	}

	/**
	 * Instance initializers run before the constructor body, so this listener exists by the time
	 * setCancelable can be called. Returning false leaves the touch unconsumed for other handlers.
	 */
	private final View.OnTouchListener onCancelableTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				dismiss();
			}
			return false;
		}
	};

	protected View findViewById(int id) {
		return contentContainer.findViewById(id);
	}
}
