/*
 * Exercises the group red-packet page and its settings under Robolectric while the shares are
 * generated in the background. Generated shares are stored as RedLuckyGroupEntity rows in the
 * xUtils database, and the tests poll the database and the views until they agree. Settings live
 * in the "wxgroup" shared preferences, which the tests write before a page opens to fix the count
 * and whether the user takes part. The scenarios cover a new draw after a count change, an edited
 * amount and receiver, a wheel turned and then cancelled, too few contacts, a missing contact
 * table and a decimal count under a comma locale.
 */
package cn.com.prirotia.sq.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.view.pickerview.lib.WheelView;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.RedLuckyGroupEntity;
import cn.com.prirotia.sq.entity.WXUserEntity;

/** 群红包: generated page, a setting and a receiver changed in the settings; few contacts; none yet; a decimal count. */
@RunWith(RobolectricTestRunner.class)
public class WXGroupHongbaoTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The test polls for up to 30 seconds, idling the main looper between checks so results posted
     * from background work reach the views. A condition that is already true returns at once.
     */
    private void waitUntil(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !done.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<RedLuckyGroupEntity> rows() throws Exception {
        // Reads every stored share straight from the database the page writes to.
        return DbUtils.create(ctx).findAll(RedLuckyGroupEntity.class);
    }

    private int cents() throws Exception { // sum of the stored amounts
        int sum = 0;
        // Each amount moves two places right, so "12.34" becomes 1234; the sum is in whole cents
        // and has no floating-point error.
        for (RedLuckyGroupEntity r : rows()) sum += new BigDecimal(r.getAccount()).movePointRight(2).intValue();
        return sum;
    }

    /** Row i of a LinearLayoutForListView (dividers sit between rows). */
    private static View row(Activity a, int list, int i) {
        // Child 2 * i skips the divider views, so row 0 is child 0 and row 2 is child 4.
        return ((ViewGroup) a.findViewById(list)).getChildAt(2 * i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private Activity openPage() throws Exception {
        // The existence of the default photo file marks contact seeding as finished, and
        // generation needs contacts.
        waitUntil(() -> new File(ctx.getFilesDir(), "photo/default.jpg").exists()); // contacts seeded
        Activity page = Robolectric.buildActivity(WXGroupHongbaoActivity.class).setup().get();
        // The first list child appearing means generation has finished and the rows are drawn.
        waitUntil(() -> ((ViewGroup) page.findViewById(R.id.wxgroup_list)).getChildCount() > 0);
        return page;
    }

    @Test
    public void pageSettingAndReceiverEdits() throws Exception {
        ctx.getSharedPreferences("wxgroup", 0).edit().putString("count", "8").commit(); // 8 of 8 taken
        Activity page = openPage();
        // The whole 100.00 is shared out, so the stored amounts add up to exactly 10000 cents.
        assertEquals(10000, cents());
        assertTrue(text(row(page, R.id.wxgroup_scroll, 0), R.id.wxgroup_ratio).startsWith("8个红包共100.00元"));

        page.findViewById(R.id.wxgroup_scroll_root).performClick();
        Intent toSettings = shadowOf(page).getNextStartedActivity();
        Activity set = Robolectric.buildActivity(WXGroupHongbaoSettingActivity.class, toSettings).setup().get();
        row(set, R.id.send_list, 4).performClick(); // 红包个数 -> 9 on the wheel
        IntentForResult wheel = shadowOf(set).getNextStartedActivityForResult();
        // The wheel screen is never built, so the stored count is set by hand before its result is
        // delivered.
        ctx.getSharedPreferences("wxgroup", 0).edit().putString("count", "9").commit();
        shadowOf(set).receiveResult(wheel.intent, Activity.RESULT_OK, new Intent().putExtra("intent-obj", "9"));
        assertEquals("9个", text(row(set, R.id.send_list, 4), R.id.text));
        // regenerated: 8 of 9 shares (receive_count keeps its default 8)
        waitUntil(() -> cents() < 10000
                && text(row(set, R.id.receive_list, 0), R.id.account).equals(rows().get(0).getAccount() + "元"));

        row(set, R.id.receive_list, 0).performClick(); // WXGroupMenuPop: 修改金额
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.common_listview);
        // Menu item 0 edits the amount; item 1 below changes the receiver.
        menu.performItemClick(null, 0, 0);
        IntentForResult edit = shadowOf(set).getNextStartedActivityForResult();
        // The new amount comes back as a string under "intent-obj".
        shadowOf(set).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("intent-obj", "50.00"));
        row(set, R.id.receive_list, 0).performClick(); // 更换角色
        menu.performItemClick(null, 1, 1);
        IntentForResult pick = shadowOf(set).getNextStartedActivityForResult();
        // The chooser is given the ids already in use, and the test takes the first stored contact
        // outside that list, so the receiver becomes someone new.
        List<String> taken = pick.intent.getStringArrayListExtra("intent-obj-list");
        UserData user = new UserData();
        for (WXUserEntity e : DbUtils.create(ctx).findAll(WXUserEntity.class)) {
            if (!taken.contains(e.getS9id())) { user.setId(e.getS9id()); user.setName(e.getUserName()); break; }
        }
        shadowOf(set).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("intent-obj", user));

        // 金额下方提示 wheel: turned, cancelled, reopened and confirmed unturned keeps the shown entry
        set.findViewById(R.id.under_hint_layout).performClick();
        // The wheel screen is built from the intent the settings screen started it with.
        Activity hint = Robolectric.buildActivity(WheelItemSettingActivity.class,
                shadowOf(set).getNextStartedActivityForResult().intent).setup().get();
        WheelView wheelView = (WheelView) hint.findViewById(R.id.wheel_view);
        wheelView.setCurrentItem(2);
        for (int e : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
            wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 0, e, 1, 1, 0));
        // The order matters. Cancel discards the turn, item_text reopens the picker, and submit
        // confirms it unturned, so the entry shown at first is the one kept.
        for (int id : new int[] { R.id.btnCancel, R.id.item_text, R.id.btnSubmit }) {
            hint.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker goes
        }
        hint.findViewById(R.id.item_save).performClick();
        assertEquals("已存入零钱，可直接消费", shadowOf(hint).getResultIntent().getStringExtra("intent-obj"));

        // The page is told the settings closed with RESULT_OK and no data, and it must then show
        // what the settings stored.
        shadowOf(page).receiveResult(toSettings, Activity.RESULT_OK, null);
        // Reads 8 of 9 because the count is now 9 while receive_count kept its 8.
        assertTrue(text(row(page, R.id.wxgroup_scroll, 0), R.id.wxgroup_ratio).startsWith("已领取8/9个"));
        assertEquals(user.getName(), text(row(page, R.id.wxgroup_list, 0), R.id.name));
        assertEquals("50.00元", text(row(page, R.id.wxgroup_list, 0), R.id.account));

        // that receiver's contact deleted: the next return from the settings generates again
        DbUtils.create(ctx).deleteById(WXUserEntity.class, user.getId());
        shadowOf(page).receiveResult(toSettings, Activity.RESULT_OK, null);
        // Once the new draw runs, the deleted contact's name must be gone from the first row.
        waitUntil(() -> !user.getName().equals(text(row(page, R.id.wxgroup_list, 0), R.id.name)));
    }

    @Test
    public void generationEndsWithAFewContacts() throws Exception {
        waitUntil(() -> new File(ctx.getFilesDir(), "photo/default.jpg").exists());
        DbUtils db = DbUtils.create(ctx);
        for (WXUserEntity e : db.findAll(WXUserEntity.class)) {
            // Keeps only default000 to default002 and deletes every other contact.
            if (!e.getS9id().matches("default00[0-2]")) db.deleteById(WXUserEntity.class, e.getS9id());
        }
        // A receive_myself value of "0" keeps the user out of the draw, leaving two possible
        // receivers.
        ctx.getSharedPreferences("wxgroup", 0).edit().putString("receive_myself", "0").commit();
        openPage();
        assertEquals(2, rows().size()); // everyone but myself (default000)
        for (RedLuckyGroupEntity r : rows()) assertNotEquals("default000", r.getUserId());
    }

    @Test
    public void noContactsYetThenOneAddedAndGeneratedAgain() throws Exception {
        waitUntil(() -> new File(ctx.getFilesDir(), "photo/default.jpg").exists());
        // One contact is kept in memory so it can be restored after its table is dropped.
        WXUserEntity first = DbUtils.create(ctx).findAll(WXUserEntity.class).get(0);
        SQLiteDatabase sql = ctx.openOrCreateDatabase("xUtils.db", 0, null);
        sql.execSQL("DROP TABLE cn_com_prirotia_sq_entity_WXUserEntity"); // the contacts not copied yet
        sql.close();
        // The page opens while the contact table does not exist.
        Activity page = Robolectric.buildActivity(WXGroupHongbaoActivity.class).setup().get();
        page.findViewById(R.id.wxgroup_scroll_root).performClick();
        Activity set = Robolectric.buildActivity(WXGroupHongbaoSettingActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        CountDownLatch generated = new CountDownLatch(1); // the tasks run one after another
        // A no-op queued behind the tasks the screens started: once it runs, those tasks are done,
        // and the idle below delivers their results.
        AsyncTask.SERIAL_EXECUTOR.execute(generated::countDown);
        generated.await();
        shadowOf(Looper.getMainLooper()).idle();

        DbUtils.create(ctx).save(first); // the first one copied
        // generated_again asks for a new draw, which now finds only the one restored contact.
        set.findViewById(R.id.generated_again).performClick();
        waitUntil(() -> ((ViewGroup) set.findViewById(R.id.receive_list)).getChildCount() == 1);
        // The single share belongs to that restored contact.
        assertEquals(first.getS9id(), rows().get(0).getUserId());
    }

    @Test
    public void countWithADecimalPointUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // formats 0.5 as "0,5"
        try {
            // A count stored as "8.0" must still be read as eight shares, whatever separator the
            // locale formats with.
            ctx.getSharedPreferences("wxgroup", 0).edit().putString("count", "8.0").commit();
            openPage();
            assertEquals(10000, cents());
        } finally {
            // The locale is restored in finally, so later tests run with the default again.
            Locale.setDefault(locale);
        }
    }
}
