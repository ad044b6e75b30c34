/*
 * Loads one image into a ClipImageLayout for cropping, saves the cropped bitmap as a JPEG and
 * finishes. The image comes from a "photos" list in the launching intent or, when none was passed,
 * from the photo selector this activity launches with request code 0. Both paths read the first
 * photo's EXIF orientation and build the bitmap with it before showing it. Pressing the confirm
 * button clips, saves and finishes; the caller gets RESULT_OK with a "photoPath" extra only while
 * a non-empty photo list is held.
 */
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.photoselector.R;
import com.photoselector.model.PhotoModel;
import com.photoselector.util.CommonUtils;
import com.photoselector.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;

public class PhotoClipActivity extends Activity implements View.OnClickListener {
    private ClipImageLayout mClipImageLayout;
    private View backView = null;
    private Button btnOk;
    /**
     * Assigned only in onClick, where it defaults to photo.jpg in the cache directory; the locals
     * of the same name in getIntentData and onActivityResult do not set it.
     */
    private String photoPath;
    private ArrayList<PhotoModel> photoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.clipimage_layout);
        initView();
        // initView must run first, because getIntentData may hand a bitmap straight to
        // mClipImageLayout.
        getIntentData();
    }

    private void getIntentData() {
        photoList = (ArrayList<PhotoModel>) getIntent().getSerializableExtra("photos");
        // Without a "photos" extra the selector is opened with request code 0, and
        // onActivityResult loads the picked image; with it the first given photo is loaded here.
        if (photoList == null) {
            CommonUtils.launchActivityForResult(this, PhotoSelectorActivity.class, true, 0);
        } else if (!photoList.isEmpty()) {
            String photoPath = photoList.get(0).getOriginalPath();
            Bitmap bitmap = ImageUtil.createBitmap(this, ImageUtil.getExifOrientation(photoPath), photoPath);
            if (bitmap != null) {
                mClipImageLayout.setImageBitmap(bitmap);
            }
        }
    }

    public void initView() {
        backView = findViewById(R.id.bv_back_lh);
        backView.setOnClickListener(this);

        btnOk = (Button) findViewById(R.id.btn_right_lh);
        btnOk.setOnClickListener(this);

        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
    }

    @Override
    public void onClick(View v) {
        if (backView.equals(v)) {
            onBackPressed();
        } else if (btnOk.equals(v)) {
            Bitmap bitmap = mClipImageLayout.clip();
            // Each confirm writes to the same file, so a later clip overwrites an earlier one.
            if (photoPath == null) photoPath = getCacheDir().getAbsolutePath() + File.separator + "photo.jpg";
            ImageUtil.saveBitmap(photoPath, bitmap);
            ok(photoPath);
        }
    }

    private void ok(String photoPath) {
        // photoList is either the intent's list or the selector's result; without one the caller
        // gets RESULT_CANCELED and no path.
        if (photoList != null && !photoList.isEmpty()) {
            Intent data = new Intent();
            data.putExtra("photoPath", photoPath);
            setResult(Activity.RESULT_OK, data);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including backing out of the selector, finishes this activity, so the
        // clipper closes together with the selector.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            photoList = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photoList != null && !photoList.isEmpty()) {
                String photoPath = photoList.get(0).getOriginalPath();
                int angle = ImageUtil.getExifOrientation(photoPath);
                Bitmap bitmap = ImageUtil.createBitmap(this, angle, photoPath);
                if (bitmap != null) {
                    mClipImageLayout.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "图片不可用", Toast.LENGTH_SHORT).show();
                    // The selector is reopened under the same request code, so the user's next
                    // pick comes back through this method again.
                    CommonUtils.launchActivityForResult(this, PhotoSelectorActivity.class, true, 0);
                }
            }
        } else {
            finish();
        }
    }
}
