/*
 * Opens the photo selector as soon as it is created and, when that selector returns, shows a
 * toast: the first returned photo's original path when a "photos" list came back, or a fixed
 * message when the list or the result intent is missing.
 */
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.galvevio.view.widgets.NFToast;

import com.photoselector.model.PhotoModel;

import java.util.ArrayList;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = new Intent();
		intent.setClass(this, PhotoSelectorActivity.class);
		// onActivityResult checks for this same request code and passes results for any other code
		// to the superclass.
		startActivityForResult(intent, 1234324);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1234324) {
			if (data != null) {
				@SuppressWarnings("unchecked")
				ArrayList<PhotoModel> list = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
				if (list != null) {
					NFToast.toastWarnning(this, list.get(0).getOriginalPath());
				} else {
					NFToast.toastSuccess(this, "获取地址失败");
				}
			} else {
				NFToast.toastSuccess(this, "获取intent失败");
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
