/*
 * Starts the system camera to write a photo to temp.jpg in the external cache directory, then
 * finishes with RESULT_OK and an empty intent once capture succeeds, so the caller reads the file
 * itself. The target path is kept in instance state; a recreated instance finishes at once with
 * RESULT_OK if that file exists, and never relaunches the camera. Results are applied to the
 * static latest instance.
 */
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

public class UseCameraActivity extends Activity {
	public static final String IMAGEFILEPATH = "ImageFilePath";
	public static final int GET_IMAGE_REQ = 5000;
	/**
	 * Static reference to the latest instance, through which the camera result is delivered. It is
	 * cleared when that instance is destroyed.
	 */
	static Activity mContext;
	private String mImageFilePath = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			mImageFilePath = savedInstanceState.getString(IMAGEFILEPATH);
			File mFile = new File(mImageFilePath);
			if (mFile.exists()) {
				Intent rsl = new Intent();
				setResult(RESULT_OK, rsl);
				this.finish();
			}
		}
		// Set after the restore check, so a camera result reaching a recreated instance is applied
		// to that instance.
		mContext = this;
		if (savedInstanceState == null) {
			initialUI();
		}

	}

	/**
	 * 初始化
	 */
	public void initialUI() {
		mImageFilePath = getExternalCacheDir() + File.separator + "temp.jpg";
		File out = new File(mImageFilePath);
		showCamera(out);
	}

	/**
	 * 調用拍照功能
	 */
	private void showCamera(File out) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
		startActivityForResult(intent, GET_IMAGE_REQ);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		if (GET_IMAGE_REQ == requestCode && resultCode == RESULT_OK) {
			Intent rsl = new Intent();
			mContext.setResult(RESULT_OK, rsl);
			mContext.finish();
		} else {
			mContext.finish();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(IMAGEFILEPATH, "" + mImageFilePath);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mContext == this) {
			mContext = null;
		}
	}

}
