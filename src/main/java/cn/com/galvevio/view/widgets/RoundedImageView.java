/*
 * Clips the inherited ImageView drawing to a rounded rectangle built from per-corner radii.
 * Corners stay square until setCornerRadiiDP is called, because the radii start at zero.
 */
package cn.com.galvevio.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 四角可分别设圆角的 ImageView：绘制时按圆角矩形裁剪。
 */
public class RoundedImageView extends ImageView {

	/** 左上、右上、右下、左下，每角 x、y 两个半径（像素） */
	private final float[] radii = new float[8];
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 四个角的圆角半径，单位 dp */
	public void setCornerRadiiDP(float leftTop, float rightTop, float leftBottom, float rightBottom) {
		float density = getResources().getDisplayMetrics().density;
		// Path order is top-left, top-right, bottom-right, bottom-left, so leftBottom goes last,
		// out of parameter order. For example, 4 dp at density 3 gives 12 px on both axes.
		radii[0] = radii[1] = leftTop * density;
		radii[2] = radii[3] = rightTop * density;
		radii[4] = radii[5] = rightBottom * density;
		radii[6] = radii[7] = leftBottom * density;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rebuilt from the full view size on every draw, so padding lies inside the clip and size
		// changes need no extra handling.
		bounds.set(0, 0, getWidth(), getHeight());
		clipPath.reset();
		clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
		// save and restore keep the clip limited to this ImageView drawing.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
