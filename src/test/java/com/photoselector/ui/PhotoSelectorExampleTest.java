/*
 * Drives the photo selector end to end. The example activity starts the selector for a result, a
 * row put into the media store shows up in the selector's grid, a tap picks it, the confirm button
 * returns it, and the example shows the picked path in its toast. A second test hands
 * PhotoClipActivity a generated JPEG and checks that confirming returns a path to a non-empty
 * file.
 */
package com.photoselector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.photoselector.R;
import com.photoselector.model.PhotoModel;

/**
 * The photo selector's example start: it opens the selector, a photo of the media store is picked, and its path is
 * shown in a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectorExampleTest {

    @Test
    public void examplePicksAPhotoAndShowsItsPath() throws Exception {
        MainActivity example = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent the example started for a result builds the selector, so its extras reach the
        // selector and the result can be sent back through it.
        ShadowActivity.IntentForResult toSelector = shadowOf(example).getNextStartedActivityForResult();

        ActivityController<PhotoSelectorActivity> c = Robolectric.buildActivity(PhotoSelectorActivity.class, toSelector.intent);
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        photo.put(MediaStore.Images.Media.SIZE, 1024);
        // The row goes in before create, so the selector's query of the store can find it.
        Uri inserted = c.get().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        // DATA holds the file path the store gave the row, and the toast must show exactly this
        // path.
        Cursor row = c.get().getContentResolver().query(inserted, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        row.moveToFirst();
        String path = row.getString(0);
        row.close();
        // the photos arrive before the grid's first layout
        PhotoSelectorActivity selector = c.create().get();
        GridView grid = (GridView) selector.findViewById(R.id.gv_photos_ar);
        // Polls for up to about 3 s: the sleep lets loading finish, and idle runs what it posted
        // to the main thread.
        for (int i = 0; i < 300 && grid.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        c.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // Every laid-out cell must have a height, or the tap below could miss.
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertTrue(grid.getChildAt(i).getHeight() > 0);
        }
        // a tap on the first photo's square picks it
        View first = grid.getChildAt(0);
        // A down and an up 5 px inside the first cell make one tap.
        for (int e : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, e, first.getLeft() + 5, first.getTop() + 5, 0));
        }
        // Advancing the clock by a second runs the delayed tap handling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        selector.findViewById(R.id.btn_right_lh).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());

        shadowOf(example).receiveResult(toSelector.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The toast uses a custom view, so its text is read from the TextView inside it.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.expand_toast_tv);
        assertEquals(path, toast.getText().toString());
    }

    @Test
    public void clipScreenCropsThePhotoItIsGiven() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "given.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // A non-square 300 x 200 image, saved as JPEG at quality 90.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
        photos.add(new PhotoModel(photo.getPath()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoClipActivity.class).putExtra("photos", photos);

        PhotoClipActivity clip = Robolectric.buildActivity(PhotoClipActivity.class, intent).setup().get();
        // Lets the clip screen finish what it posted before the confirm click.
        shadowOf(Looper.getMainLooper()).idle();
        clip.findViewById(R.id.btn_right_lh).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        assertTrue(new File(shadowOf(clip).getResultIntent().getStringExtra("photoPath")).length() > 0);
    }
}
