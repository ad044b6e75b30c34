/*
 * Runs the same flow for both yearly red packet tiles. The record page opens from the home grid
 * and the test waits for the generated list. In the settings screen it renames the user through a
 * dialog and the user editor, then sets the total, the count, the first row's amount and the year,
 * and checks the record page afterwards. Each hop uses start, which copies the queued intent
 * through a Parcel and builds its target, and back, which forwards the finished screen's result.
 * They must pair in the order the screens open. It also checks that a preferences file written
 * first stays unchanged and that no file named "null" appears.
 */
package cn.com.prirotia.sq.frag;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import cn.com.galvevio.base.adapter.AbsListAdapter;
import cn.com.galvevio.base.fra.AbsListBaseFragment;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.ContactsTest;
import cn.com.prirotia.sq.act.MainTabActivity;
import cn.com.prirotia.sq.model.*;
import cn.com.prirotia.sq.utils.SQUtils;

@RunWith(RobolectricTestRunner.class)
public class YearRedLuckyTest {

    /** 年度收/发红包: generated list; user, totals, a row and the year changed in the settings. */
    @Test
    public void bothRecordsEditedThroughSettings() throws Exception {
        record("年度收红包", R.id.redlucky_top_received_numview, "新名字共收到");
        // The sent record uses a different count view and a title ending in "共发出" instead of
        // "共收到".
        record("年度发红包", R.id.redlucky_top_numview, "新名字共发出");
    }

    private void record(String tile, int numId, String title) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A known value, checked at the end to be the only entry left in that file.
        ctx.getSharedPreferences("alipay_send", 0).edit().putString("trade_price", "88.00").commit();
        ContactsTest.awaitSeed();
        Activity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.gv_main);
        for (int i = 0; i < grid.getCount(); i++) {
            Object item = grid.getItemAtPosition(i);
            // Every tile whose text matches is clicked; start then builds whatever was queued.
            if (item instanceof GridItemInfo && tile.equals(((GridItemInfo) item).getText())) grid.performItemClick(null, i, i);
        }
        Activity page = start(main);
        AbsListAdapter<?, ?> rows = adapter(page);
        // The list fills after setup, so the main looper is pumped until rows appear.
        waitUntil(() -> rows.getCount() > 0);
        assertEquals(SQUtils.getCurrentYear() + "", text(page, R.id.redlucky_top_time));
        assertEquals("10000.00", text(page, R.id.redlucky_top_accountview));
        assertEquals("10", text(page, numId));
        assertEquals(10, rows.getCount());
        // BigDecimal keeps each amount's two-place scale, so the sum prints as "10000.00" without
        // float rounding.
        assertEquals("10000.00", sum(rows)); // calculateRedLucky's rows add up to the total

        page.findViewById(R.id.redlucky_top_accountview).performClick();
        Activity settings = start(page);
        // 编辑角色 (request code 6) renames the user
        settings.findViewById(R.id.yearsetting_top_one_layout).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.common_listview)).performItemClick(null, 1, 1);
        Activity user = start(settings);
        edit(user, user.findViewById(R.id.rlty_user_name), "新名字");
        user.findViewById(R.id.tv_confirm).performClick();
        back(user, settings);
        edit(settings, settings.findViewById(R.id.yearsetting_top_two_layout), "500");
        edit(settings, settings.findViewById(R.id.yearsetting_top_three_layout), "4");
        AbsListAdapter<?, ?> settingRows = adapter(settings);
        // Setting total 500 and count 4 rebuilds the settings list, so the test waits until it has
        // four rows.
        waitUntil(() -> settingRows.getCount() == 4);
        assertEquals("500.00", sum(settingRows));
        // Row 0's view is built by the adapter so its amount layout can be clicked; the new
        // ListView only serves as its parent.
        View row = settingRows.getView(0, null, new ListView(settings));
        edit(settings, row.findViewById(R.id.redlucky_setting_item_two_layout), "66");
        edit(settings, settings.findViewById(R.id.yearsetting_top_five_layout), "2015"); // the year wheel

        // The back press finishes settings with a result, which back then hands to the record
        // page.
        settings.onBackPressed();
        back(settings, page);
        assertEquals("2015", text(page, R.id.redlucky_top_time));
        assertEquals("500.00", text(page, R.id.redlucky_top_accountview));
        assertEquals("4", text(page, numId));
        // The title is the new user name followed by the record's suffix.
        assertEquals(title, text(page, R.id.redlucky_top_titleview));
        assertEquals(4, rows.getCount());
        // Row 0 keeps the 66 entered for it, shown as "66.00".
        assertEquals("66.00", ((RedLucky) rows.getItem(0)).getAccount());
        // the Alipay bill keeps its values; no prefs file "null"
        assertEquals("{trade_price=88.00}", ctx.getSharedPreferences("alipay_send", 0).getAll().toString());
        // No preferences file named "null" was written.
        assertTrue(ctx.getSharedPreferences("null", 0).getAll().isEmpty());
    }

    private static AbsListAdapter<?, ?> adapter(Activity a) {
        // The list lives in the fragment placed in the base main layout container, so the adapter
        // is read from there.
        return ((AbsListBaseFragment<?>) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.com_basemain_main_layout)).getCurrentListAdapter();
    }

    private static String sum(AbsListAdapter<?, ?> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < rows.getCount(); i++) sum = sum.add(new BigDecimal(((RedLucky) rows.getItem(i)).getAccount()));
        return sum.toString();
    }

    /** Text or wheel editor: enter, save, hand the result back. */
    private static void edit(Activity from, View clicked, String value) throws Exception {
        clicked.performClick();
        Activity editor = start(from);
        // The editor type is told apart by whether alipay_edit exists: a text editor, or else a
        // wheel editor with item_text and item_save.
        boolean text = editor.findViewById(R.id.alipay_edit) != null;
        ((TextView) editor.findViewById(text ? R.id.alipay_edit : R.id.item_text)).setText(value);
        editor.findViewById(text ? R.id.alipay_save : R.id.item_save).performClick();
        back(editor, from);
    }

    private static Activity start(Activity from) throws Exception {
        // The Parcel round trip rebuilds the intent, so objects in its extras are new copies
        // rather than the sender's own instances.
        Parcel p = Parcel.obtain(); // a copy, as between activities on a device
        // peek leaves the intent queued, so back can later take it with getNextStartedActivity as
        // the request to answer.
        shadowOf(from).peekNextStartedActivity().writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent next = Intent.CREATOR.createFromParcel(p);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    private static void back(Activity done, Activity to) {
        // The screen must have finished before its result is forwarded.
        assertTrue(done.isFinishing());
        // Pops the intent that start peeked. Calling back without a matching start would hand the
        // result to the wrong request.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivity(), shadowOf(done).getResultCode(),
                shadowOf(done).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 300 rounds of 20 ms, about six seconds, before the final assertTrue fails.
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}
