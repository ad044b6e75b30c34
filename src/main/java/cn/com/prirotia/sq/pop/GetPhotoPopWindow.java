/*
 * Shows a full-width popup with a photo button and a cancel button, and starts a photo picker
 * activity for a result. getRootViewLayout inflates the layout and wires both buttons to onClick.
 * setWindowLayoutParam sizes the window, dims the host activity and restores it on dismiss. The
 * status passed in picks single clip mode (100) or multi-select, and the results come back to the
 * host activity under PhotoUtils request codes.
 */
package cn.com.prirotia.sq.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.com.galvevio.view.popup.PopupWindows;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.utils.PhotoUtils;

import com.photoselector.ui.PhotoClipActivity;
import com.photoselector.ui.PhotoSelectorActivity;

public class GetPhotoPopWindow extends PopupWindows implements
		View.OnClickListener {

	private Activity activity;
	private Button btnCamera;

	private Button btnCancle;

	/**
	 * 100 selects the single-photo clip screen; any other value selects the multi-photo selector.
	 */
	private int status;

	public GetPhotoPopWindow(Activity cxt, int status) {
		super(cxt);
		this.activity = cxt;
		this.status = status;
	}

	@Override
	protected View getRootViewLayout() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.pop_get_photo, null);
		initData();
		initView(view);
		return view;
	}

	private void initData() {

	}

	private void initView(View view) {
		btnCamera = (Button) view.findViewById(R.id.btn_photo);
		btnCancle = (Button) view.findViewById(R.id.btn_cancle);

		btnCamera.setOnClickListener(this);
		btnCancle.setOnClickListener(this);
	}

	@Override
	protected void setWindowLayoutParam() {
		mWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		mWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		mWindow.setAnimationStyle(R.style.popup_window_anim_style);
		// Dims the whole activity to 40% opacity while the popup is up; the dismiss listener sets
		// alpha back to 1 so the screen is not left dimmed.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
		this.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1f;
				activity.getWindow().setAttributes(lp);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_photo:
			// Single mode returns under GET_USER_PHOTO and multi mode under GET_PIC, so the host
			// activity's result handler can tell them apart.
			if (status == 100) {
				// 单张选择
				Intent openCameraIntent = new Intent(activity,
						PhotoClipActivity.class);
				openCameraIntent
						.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				activity.startActivityForResult(openCameraIntent, PhotoUtils.GET_USER_PHOTO);
			} else {
				// 多张选择
				Intent openCameraIntent = new Intent(activity,
						PhotoSelectorActivity.class);
				openCameraIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				activity.startActivityForResult(openCameraIntent, PhotoUtils.GET_PIC);
			}
			dismiss();
			break;
		case R.id.btn_cancle:
			dismiss();
			break;

		default:
			break;
		}

	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		// preShow from the base class runs before the window is shown at the given position.
		preShow();
		this.mWindow.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void dismiss() {
		super.dismiss();

	}

}
