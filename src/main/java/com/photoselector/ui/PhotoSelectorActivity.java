/*
 * Shows device images in a 3-column grid whose adapter reads the photos list; each cell is a
 * square with a thumbnail and, in multi mode, a check box. loadPhotos fills photos off the UI
 * thread. Clicks either return one photo at once or toggle its checked flag and keep selected in
 * click order. ok() packs a list into the result and finishes.
 */
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.R;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 从系统媒体库列出图片（新的在前）供选择，返回 RESULT_OK 和 extras "photos"（ArrayList&lt;PhotoModel&gt;）。
 * KEY_SINGLE 为 true 时点中一张即返回；否则勾选多张后点“完成”，一张未选则为 RESULT_CANCELED。
 */
public class PhotoSelectorActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	public static final String KEY_SINGLE = "key_single";
	private static final int NUM_COLUMNS = 3;

	private GridView gvPhotos;
	private View btnBack;
	private Button btnOk;
	private boolean single;
	private final List<PhotoModel> photos = new ArrayList<PhotoModel>();
	/**
	 * Checked photos in the order they were checked; these are the same objects as in photos, so
	 * their checked flags agree.
	 */
	private final ArrayList<PhotoModel> selected = new ArrayList<PhotoModel>();
	private final PhotoAdapter adapter = new PhotoAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photoselector);
		single = getIntent().getBooleanExtra(KEY_SINGLE, false);

		btnBack = findViewById(R.id.bv_back_lh);
		btnBack.setOnClickListener(this);
		btnOk = (Button) findViewById(R.id.btn_right_lh);
		btnOk.setOnClickListener(this);
		btnOk.setVisibility(single ? View.GONE : View.VISIBLE);

		gvPhotos = (GridView) findViewById(R.id.gv_photos_ar);
		gvPhotos.setNumColumns(NUM_COLUMNS);
		gvPhotos.setAdapter(adapter);
		gvPhotos.setOnItemClickListener(this);

		loadPhotos();
	}

	/** 在后台线程查询媒体库，结果回主线程刷新表格 */
	private void loadPhotos() {
		new Thread() {
			@Override
			public void run() {
				final List<PhotoModel> list = new ArrayList<PhotoModel>();
				// Only the DATA column, the file path, is read, and the query filters out rows of
				// size 0.
				Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media.SIZE + ">0",
						null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
				// A null cursor leaves the list empty, so the grid shows nothing.
				if (cursor != null) {
					while (cursor.moveToNext()) {
						list.add(new PhotoModel(cursor.getString(0)));
					}
					cursor.close();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// photos is changed only on the UI thread, where the adapter reads it.
						photos.clear();
						photos.addAll(list);
						adapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		if (v == btnBack) {
			finish();
		} else if (v == btnOk) {
			ok(selected);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions index photos directly because the adapter adds no other cells.
		PhotoModel photo = photos.get(position);
		if (single) {
			ArrayList<PhotoModel> one = new ArrayList<PhotoModel>();
			one.add(photo);
			ok(one);
			return;
		}
		photo.setChecked(!photo.isChecked());
		if (photo.isChecked()) {
			selected.add(photo);
		} else {
			// remove uses equals, which PhotoModel does not override, so it removes the very
			// object that was added.
			selected.remove(photo);
		}
		adapter.notifyDataSetChanged();
	}

	private void ok(ArrayList<PhotoModel> list) {
		// The list itself goes into the Bundle; in multi mode that is the live selected list.
		if (list.isEmpty()) {
			setResult(RESULT_CANCELED);
		} else {
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("photos", list);
			data.putExtras(bundle);
			setResult(RESULT_OK, data);
		}
		finish();
	}

	private class PhotoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public Object getItem(int position) {
			return photos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.layout_photoitem, parent, false);
			}
			// 方格：高度等于列宽，新建或复用的格子每次都按当前宽度
			int side = parent.getWidth() / NUM_COLUMNS;
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, side));
			PhotoModel photo = photos.get(position);
			ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo_lpsi);
			CheckBox cbPhoto = (CheckBox) convertView.findViewById(R.id.cb_photo_lpsi);
			ImageLoader.getInstance().displayImage("file://" + photo.getOriginalPath(), ivPhoto);
			cbPhoto.setVisibility(single ? View.GONE : View.VISIBLE);
			// Set on every bind because a recycled view may still show another photo's state.
			cbPhoto.setChecked(photo.isChecked());
			return convertView;
		}
	}
}
