/*
 * Runs the app's start under Robolectric by replaying each started intent as a new activity: the
 * launcher screen finishes and hands on, the first run lands on UserGuideActivity, its enter
 * button opens MainTabActivity with eight grid tiles and titles that follow the tabs, and a second
 * launch skips the guide. A separate test waits for photo files to be copied and checks the seeded
 * WXUserEntity rows through DbUtils. Helpers gather a window's visible texts and draw its decor
 * view into a PNG.
 */
package cn.com.prirotia.sq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.prirotia.sq.act.MainTabActivity;
import cn.com.prirotia.sq.act.UserGuideActivity;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.model.GridItemInfo;

/**
 * The start: the manifest's launcher shows the guide on the first run, entering opens the main
 * tabs, a second start goes straight to the tabs. Prints the home screen's texts and saves it as
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Starts the activity the intent names, as the system would. */
    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs queued main-thread work so anything the activity posted during setup has run before
        // it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when no activity declares MAIN and LAUNCHER, which the next line turns into
        // a failure.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        return launch;
    }

    /** Starts the launcher and returns the activity it moved on to; the launcher must finish. */
    private static Activity launch() throws Exception {
        Activity loading = start(launcherIntent());
        assertTrue(loading.isFinishing());
        // Replays the intent the launcher started, so the result depends on whether the guide has
        // been seen.
        return start(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void guideOnFirstRunThenHomeGridThenStraightToTabs() throws Exception {
        Activity first = launch();
        assertEquals(UserGuideActivity.class, first.getClass());
        ViewPager pager = (ViewPager) first.findViewById(R.id.pager);
        // Four guide pages; the enter button is used on the last, index 3.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        first.findViewById(R.id.navcus_enter_btn).performClick();
        assertTrue(first.isFinishing());

        Activity main = start(shadowOf(first).getNextStartedActivity());
        assertEquals(MainTabActivity.class, main.getClass());
        // On entry the title shows the home tab's label.
        assertEquals(main.getString(R.string.tab_main), ((MainTabActivity) main).getTopTitleView().getText().toString());
        for (int id : new int[] { R.id.top_main_l, R.id.top_main_m, R.id.top_main_r }) {
            assertTrue(main.findViewById(id).isShown());
        }
        ListAdapter grid = ((GridView) main.findViewById(R.id.gv_main)).getAdapter();
        // Counts only GridItemInfo items, so other adapter entries are not tiles.
        int tiles = 0;
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getItem(i) instanceof GridItemInfo) tiles++;
        }
        assertEquals(8, tiles);
        printAndSave(main, "app-start.png");

        // 切换tab：标题跟着当前tab
        main.findViewById(R.id.rb_contact).performClick();
        assertEquals(main.getString(R.string.tab_contact), ((MainTabActivity) main).getTopTitleView().getText().toString());
        main.findViewById(R.id.rb_mine).performClick();
        assertEquals(main.getString(R.string.tab_mine), ((MainTabActivity) main).getTopTitleView().getText().toString());

        // A second launch opens the tabs directly, skipping the guide.
        assertEquals(MainTabActivity.class, launch().getClass());
    }

    @Test
    public void firstRunSeedsTheDefaultContacts() throws Exception {
        // No activity is started here; the rows and files checked come from work already running
        // when the test body begins, which the loop below waits for.
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
        File lastCopied = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo/default.jpg");
        // Polls every 20 ms, at most 300 times (about six seconds), until photo/default.jpg
        // exists.
        for (int i = 0; i < 300 && !lastCopied.exists(); i++) {
            Thread.sleep(20);
        }
        assertTrue(lastCopied.exists());
        // default000 is the app's own user; the plist's 44th entry, the chat's other party, is default0044.
        assertEquals(51, db.findAll(WXUserEntity.class).size());
        assertEquals("截图神器", db.findById(WXUserEntity.class, "default000").getUserName());
        WXUserEntity luhan = db.findById(WXUserEntity.class, "default0044");
        assertEquals("鹿晗", luhan.getUserName());
        assertTrue(new File(luhan.getLogoImage().substring("file://".length())).length() > 0);
    }

    private static void printAndSave(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        collectTexts(decor, texts);
        System.out.println("screen of " + activity.getClass().getSimpleName() + ": " + texts);
        // A zero width means the decor was never laid out, so it is measured and laid out at the
        // display size to give the bitmap a nonzero size.
        if (decor.getWidth() == 0) {
            int w = activity.getResources().getDisplayMetrics().widthPixels;
            int h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A path relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        File out = new File("target", name);
        FileOutputStream fos = new FileOutputStream(out);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
        System.out.println("saved " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) return;
        // Empty texts are left out; the walk is depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
