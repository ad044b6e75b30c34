/*
 * Covers the Me tab. It shows the name of the database user with id default000, and editing that
 * user through the user edit screen renames both the user row and the group row with the same
 * userId. The agreement row opens a generic fragment host that shows the userProtocol.txt asset.
 * Both tests call ContactsTest.awaitSeed before the main activity is built.
 */
package cn.com.prirotia.sq.frag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.BaseFragmentActivity;
import cn.com.prirotia.sq.act.ContactsTest;
import cn.com.prirotia.sq.act.MainTabActivity;
import cn.com.prirotia.sq.act.UserEditActivity;
import cn.com.prirotia.sq.entity.RedLuckyGroupEntity;
import cn.com.prirotia.sq.entity.WXUserEntity;

/** The Me tab: the default user, its edit, the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsAndEditsDefaultUser() throws Exception {
        // The next assertion loads the default000 user from the database, so awaitSeed runs before
        // anything reads it.
        ContactsTest.awaitSeed();
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
        RedLuckyGroupEntity group = new RedLuckyGroupEntity();
        group.setUserId("default000");
        group.setName("old");
        // A group row with the same userId and the name "old" is saved so the test can see that
        // confirming the edit renames it too.
        db.save(group);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        assertEquals(db.findById(WXUserEntity.class, "default000").getUserName(), text(main, R.id.tv_user_name));
        // Only the prefix is checked, so the assertion holds for any version number.
        assertEquals(true, text(main, R.id.tv_version).startsWith("版本号：v"));

        main.findViewById(R.id.rlty_user).performClick();
        Intent toEdit = shadowOf(main).getNextStartedActivity();
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class, toEdit).setup().get();
        edit.findViewById(R.id.rlty_user_name).performClick();
        // The editor is not built; its rename result goes straight to the user edit screen.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("intent-obj", "我自己"));
        edit.findViewById(R.id.tv_confirm).performClick();

        // Confirming writes the new name to both tables, checked here before the tab is told
        // anything.
        assertEquals("我自己", db.findById(WXUserEntity.class, "default000").getUserName());
        RedLuckyGroupEntity updated = db.findFirst(Selector.from(RedLuckyGroupEntity.class)
                .where("userId", "=", "default000"));
        assertEquals("我自己", updated.getName());
        // The tab label changes only once it gets the edit screen's result, so that result is
        // handed over before the label is checked.
        shadowOf(main).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("我自己", text(main, R.id.tv_user_name));
    }

    @Test
    public void agreementShowsAssetText() throws Exception {
        ContactsTest.awaitSeed();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.rlty_agreement).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), started.getComponent().getClassName());
        BaseFragmentActivity page = Robolectric.buildActivity(BaseFragmentActivity.class, started).setup().get();

        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("userProtocol.txt");
        // The "\\A" delimiter makes the whole stream a single token, so next() returns the full
        // file.
        String asset = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        // Both sides are trimmed, so leading or trailing whitespace does not matter.
        assertEquals(asset.trim(), text(page, R.id.layout_userprotocol_txt).trim());
    }
}
