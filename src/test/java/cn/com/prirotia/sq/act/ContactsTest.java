/*
 * Exercises the contact screens against the app's database through DbUtils. It covers adding a
 * contact from the contacts tab, editing its name, picking contacts for another screen, deleting,
 * and the refusal to delete seeded default users. awaitSeed and waitUntil are shared with other
 * tests: one waits for the application's background seeding, the other polls while idling the main
 * looper so list loads from other threads can post their results. Finished screens are never
 * navigated back from; their results are handed to the starter with receiveResult, so the
 * assertions rely on that call coming first.
 */
package cn.com.prirotia.sq.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.ContactsAdapter;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.utils.IntentUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Contacts: add from the contacts tab, edit, pick, delete; the protected default users. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** SqApplication seeds the default contacts on a thread; default.jpg is written last. */
    public static void awaitSeed() throws Exception {
        // default.jpg is written last by the seeding, so once it exists the whole seed is in
        // place.
        final File last = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo/default.jpg");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() { return last.exists(); }
        });
    }

    /** Lets list threads finish and their messages reach the main thread. */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        // At most 300 polls of 20 ms, about 6 s; the looper is idled before each check so results
        // posted to it are already applied.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(20);
        }
        // A condition that never holds fails the test instead of letting it go on.
        throw new AssertionError("timed out");
    }

    static int indexOf(ContactsAdapter adapter, String id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (id.equals(((UserData) adapter.getItem(i)).getId())) return i;
        }
        // Returns -1 when the id is absent, which the wait conditions test for.
        return -1;
    }

    static ContactsAdapter listAdapter(Activity a) {
        // Looked up anew on each call, so a reloaded list is seen.
        return (ContactsAdapter) ((StickyListHeadersListView) a.findViewById(R.id.lv_contacts)).getAdapter();
    }

    /** Delivers the result of a finished screen to the one that started it. */
    static void deliver(Activity from, Intent started, Activity result) {
        // Uses the result code and intent the finished screen set.
        ShadowActivity s = shadowOf(result);
        shadowOf(from).receiveResult(started, s.getResultCode(), s.getResultIntent());
    }

    static Intent nameResult(String name) {
        return new Intent().putExtra("intent-obj", name);
    }

    @Test
    public void addFromTabShowsUnderInitialAndLeavesMeTab() throws Exception {
        awaitSeed();
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<MainTabActivity> ctl = Robolectric.buildActivity(MainTabActivity.class).setup();
        final MainTabActivity main = ctl.get();
        // The Me tab's user name is recorded first so it can be checked again after the add result
        // arrives.
        main.findViewById(R.id.rb_mine).performClick();
        String me = ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString();
        main.findViewById(R.id.rb_contact).performClick();
        // On the contacts tab the right title button starts the add screen.
        main.getRightButton().performClick();
        Intent toEdit = shadowOf(main).getNextStartedActivity();
        assertEquals(UserEditActivity.class.getName(), toEdit.getComponent().getClassName());
        // Paused while the add screen runs; the later resume is what reloads the list.
        ctl.pause();

        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class, toEdit).setup().get();
        // The name row opens a text editor whose reply, a name under "intent-obj", is delivered
        // directly.
        edit.findViewById(R.id.rlty_user_name).performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, nameResult("张三"));
        // the photo: popup -> clip screen (request 100) -> its "photoPath"
        edit.findViewById(R.id.rlty_user_img).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.btn_photo).performClick();
        Intent toClip = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.photoselector.ui.PhotoClipActivity", toClip.getComponent().getClassName());
        File clipped = new File(app.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(clipped);
        // Five bytes are enough, since only the copied file's length is checked, not its content.
        out.write(new byte[] {1, 2, 3, 4, 5});
        out.close();
        shadowOf(edit).receiveResult(toClip, Activity.RESULT_OK, new Intent().putExtra("photoPath", clipped.getPath()));
        // Confirm saves the user to the database and finishes with that user as the result.
        edit.findViewById(R.id.tv_confirm).performClick();

        UserData added = (UserData) shadowOf(edit).getResultIntent().getSerializableExtra("intent-obj");
        // A new contact gets a 16-character id.
        assertEquals(16, added.getId().length());
        WXUserEntity row = DbUtils.create(app).findById(WXUserEntity.class, added.getId());
        assertEquals("张三", row.getUserName());
        // The index is the initial letter derived from the name, here Z.
        assertEquals("Z", row.getIndexString());
        assertTrue(row.getLogoImage().startsWith("file://" + app.getFilesDir().getPath() + "/photo/IMG_"));
        assertEquals(5, new File(row.getLogoImage().substring("file://".length())).length());

        // back on the tabs: the list reloads and shows the contact under Z, in index order
        deliver(main, toEdit, edit);
        ctl.resume();
        final String id = added.getId();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() { return indexOf(listAdapter(main), id) >= 0; }
        });
        ContactsAdapter adapter = listAdapter(main);
        int pos = indexOf(adapter, id);
        // The header id is the index letter as a char, so contacts with the same initial share one
        // header.
        assertEquals('Z', adapter.getHeaderId(pos));
        StickyListHeadersListView lv = (StickyListHeadersListView) main.findViewById(R.id.lv_contacts);
        assertEquals("Z", ((TextView) adapter.getHeaderView(pos, null, lv).findViewById(R.id.textview)).getText().toString());
        // Header ids never decrease along the list, which means the contacts are in index-letter
        // order.
        for (int i = 1; i < adapter.getCount(); i++) {
            assertTrue(adapter.getHeaderId(i - 1) <= adapter.getHeaderId(i));
        }
        // the add result (same activity as the Me tab) must not replace the Me tab's user
        main.findViewById(R.id.rb_mine).performClick();
        // The Me tab still shows the name captured before the add.
        assertEquals(me, ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());

        // a row opens the modify screen with that contact
        main.findViewById(R.id.rb_contact).performClick();
        // The click goes to the wrapped ListView at the adapter position found above.
        lv.getWrappedList().performItemClick(null, pos, pos);
        Intent toModify = shadowOf(main).getNextStartedActivity();
        assertEquals(UserModifyActivity.class.getName(), toModify.getComponent().getClassName());
        assertEquals(id, ((UserData) toModify.getSerializableExtra("intent-obj")).getId());
    }

    static String addRow(String id, String name) throws Exception {
        WXUserEntity e = new WXUserEntity();
        e.setS9id(id);
        e.setUserName(name);
        // The index is just the first character, so any name passed here must be non-empty.
        e.setIndexString(name.substring(0, 1));
        e.setLogoImage("defaultUserLogos/default.png");
        // Written straight to the database, without the screens, so the tests have a non-default
        // contact to work on.
        DbUtils.create(RuntimeEnvironment.getApplication()).save(e);
        return id;
    }

    static UserData user(String id, String name) {
        UserData u = new UserData();
        u.setId(id);
        u.setName(name);
        u.setLogo("defaultUserLogos/default.png");
        return u;
    }

    @Test
    public void editPickAndDeleteContact() throws Exception {
        awaitSeed();
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
        // A 16-character id, like the ones the add screen generates.
        final String id = addRow("0123456789abcdef", "Wang");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // edit: a new name saved through the modify screen
        IntentUtils.intentToUserModifyAct(from, user(id, "Wang"), 10002);
        UserModifyActivity modify = Robolectric.buildActivity(UserModifyActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        modify.findViewById(R.id.rlty_user_name).performClick();
        shadowOf(modify).receiveResult(shadowOf(modify).getNextStartedActivity(), Activity.RESULT_OK, nameResult("Li"));
        modify.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("Li", db.findById(WXUserEntity.class, id).getUserName());
        // Renaming also recomputes the index letter, from W to L.
        assertEquals("L", db.findById(WXUserEntity.class, id).getIndexString());

        // pick, list form: the chosen one is marked and cannot be taken again; another is returned
        ArrayList<String> chosen = new ArrayList<String>();
        // The seeded user default000 is passed as already chosen.
        chosen.add("default000");
        // The pick result is expected to carry intent-flag 0, matching the 0 passed here.
        IntentUtils.intentToContactAct(from, chosen, 0, 2);
        final ContactsActivity pick = Robolectric.buildActivity(ContactsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The list loads off the main thread, so the test waits until the inserted row appears.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() { return indexOf(listAdapter(pick), id) >= 0; }
        });
        ContactsAdapter adapter = listAdapter(pick);
        StickyListHeadersListView lv = (StickyListHeadersListView) pick.findViewById(R.id.lv_contacts);
        int mine = indexOf(adapter, "default000");
        // A chosen row shows the check mark, and clicking it leaves the screen open.
        assertEquals(View.VISIBLE, adapter.getView(mine, null, lv.getWrappedList()).findViewById(R.id.iv_checked).getVisibility());
        lv.getWrappedList().performItemClick(null, mine, mine);
        assertFalse(pick.isFinishing());
        int pos = indexOf(adapter, id);
        // An unchosen row has no mark, and clicking it finishes with that user.
        assertEquals(View.GONE, adapter.getView(pos, null, lv.getWrappedList()).findViewById(R.id.iv_checked).getVisibility());
        lv.getWrappedList().performItemClick(null, pos, pos);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Intent picked = shadowOf(pick).getResultIntent();
        // The picked user carries the name saved by the modify step.
        assertEquals("Li", ((UserData) picked.getSerializableExtra("intent-obj")).getName());
        assertEquals(0, picked.getIntExtra("intent-flag", -1));

        // back from the list form has no user to return
        IntentUtils.intentToContactAct(from, chosen, 0, 2);
        ContactsActivity back = Robolectric.buildActivity(ContactsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Leaving the list form with back returns RESULT_CANCELED and no user.
        back.findViewById(R.id.iv_nav_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());

        // delete
        IntentUtils.intentToUserModifyAct(from, user(id, "Li"), 10002);
        UserModifyActivity del = Robolectric.buildActivity(UserModifyActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Deleting a non-default user closes the screen and removes its row.
        del.findViewById(R.id.rlty_del_user).performClick();
        assertTrue(del.isFinishing());
        assertNull(db.findById(WXUserEntity.class, id));
    }

    @Test
    public void defaultContactsCannotBeDeleted() throws Exception {
        awaitSeed();
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
        // Two seeded ids; each must exist before the delete is tried.
        for (String id : new String[] {"default000", "default0044"}) {
            WXUserEntity row = db.findById(WXUserEntity.class, id);
            assertNotNull(id, row);
            // Built with an explicit intent instead of through IntentUtils, so the screen is
            // started without a request code.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserModifyActivity.class)
                    .putExtra("intent-obj", user(id, row.getUserName()));
            UserModifyActivity del = Robolectric.buildActivity(UserModifyActivity.class, intent).setup().get();
            del.findViewById(R.id.rlty_del_user).performClick();
            // The delete is refused: the screen stays open, a toast is shown and the row remains.
            assertFalse(del.isFinishing());
            assertEquals("该用户无法删除", ShadowToast.getTextOfLatestToast());
            assertNotNull(db.findById(WXUserEntity.class, id));
        }
    }
}
