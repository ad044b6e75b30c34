/*
 * Drives the personal red-packet picture screens end to end under Robolectric and checks what they
 * show. Each test opens a picture through the same IntentUtils call the home tiles use and reads
 * its visible texts into one bar-separated string for comparison. Edits go through the settings
 * activity that the picture starts. Each editor's answer is faked by delivering a result on the
 * intent that was started, while pickers are driven by turning their WheelView and pressing
 * submit. The received and sent variants are stored apart, which the first test checks by
 * reopening both, and the second test checks that the stored JSON is normalised when it is read
 * back.
 */
package cn.com.prirotia.sq.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.time.Duration;
import java.util.Calendar;
import java.util.regex.Pattern;

import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.galvevio.view.pickerview.lib.WheelView;
import cn.com.prirotia.sq.*;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.HongbaoPersonalSettingModel;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.utils.*;

/** 个人收/发红包: defaults, every field changed in the settings, kept after reopening; the stored model. */
@RunWith(RobolectricTestRunner.class)
public class HongbaoPersonalTest {
    /**
     * The application context used for the default user and for direct preference writes, so they
     * reach the same storage the activities read.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The texts on show: title|memo|receiver|comment|sum|count line|money|blue|bottom|time| */
    private static String shown(Activity a) {
        String s = "";
        // The order of these ids fixes the order of fields in the result, and the expected
        // patterns in the tests follow it.
        for (int id : new int[] { R.id.hongbao_title, R.id.hongbao_desc, R.id.hongbao_receiver_user_name,
                R.id.hongbao_receiver_user_comment, R.id.hongbao_receiver_user_money_sum, R.id.hongbao_money_desc,
                R.id.hongbao_sender_money, R.id.hongbao_bluetext, R.id.hongbao_bottom_text, R.id.hongbao_receiver_user_time }) {
            View v = a.findViewById(id);
            // Absent or hidden views are skipped instead of added as empty fields, so the shape of
            // the string shows which rows are visible; a visible view with empty text still adds a
            // bare bar.
            if (v != null && v.isShown()) s += ((TextView) v).getText() + "|";
        }
        return s;
    }

    private static Activity open(boolean sent) { // as the 个人收红包 / 个人发红包 tiles do
        // A bare activity is set up only to act as the caller; the IntentUtils call starts the
        // picture from it, and the recorded intent is used to build the real screen.
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        if (sent) IntentUtils.intentToSentRedLuckyPersonalAct(start);
        else IntentUtils.intentToRecieveRedLuckyPersonalAct(start);
        // Building the host from the captured intent keeps whatever extras IntentUtils put on it.
        return Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /** Taps a view (a user goes through EditMenuPop's 更换角色); the editor hands back value. */
    private static void edit(Activity a, int id, Serializable value) {
        a.findViewById(id).performClick();
        // For a UserData value, the click first opens a menu dialog, and its first item leads on
        // to the contact chooser.
        if (value instanceof UserData)
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.common_listview)).performItemClick(null, 0, 0);
        IntentForResult to = shadowOf(a).getNextStartedActivityForResult();
        // The reply copies the request intent and adds the value under "intent-obj", so the screen
        // sees the request it sent together with the chosen value.
        shadowOf(a).receiveResult(to.intent, Activity.RESULT_OK, new Intent(to.intent).putExtra("intent-obj", value));
    }

    /** 更换角色 -> the contact list -> 新增 -> a new contact called name -> 保存; the list hands it back. */
    private static void addNew(Activity a, int id, String name) {
        a.findViewById(id).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.common_listview)).performItemClick(null, 0, 0);
        // The first menu item starts the contact list for result, and that list is then built as
        // its own activity from the captured intent.
        Intent toList = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity list = Robolectric.buildActivity(ContactsActivity.class, toList).setup().get();
        list.findViewById(R.id.btn_add).performClick();
        Intent toEdit = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity edit = Robolectric.buildActivity(UserEditActivity.class, toEdit).setup().get();
        edit.findViewById(R.id.rlty_user_name).performClick();
        // The name editor is started as a plain activity, and its answer is supplied by
        // ContactsTest.nameResult before the contact is saved.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, ContactsTest.nameResult(name));
        edit.findViewById(R.id.tv_confirm).performClick();
        // Results travel back in two hops, from the editor to the list and then from the list to
        // the settings screen, each on the intent that started that screen.
        ContactsTest.deliver(list, toEdit, edit);
        ContactsTest.deliver(a, toList, list);
    }

    /** Opens a picker, turns the wheel to item, lets go (it settles there), confirms. */
    private static void pick(Activity a, int id, int wheel, int item) {
        a.findViewById(id).performClick();
        WheelView w = (WheelView) a.findViewById(wheel);
        // setCurrentItem only moves the wheel; the down and up touches after it act as a released
        // finger, so the wheel settles on that item before submit reads it.
        w.setCurrentItem(item);
        for (int e : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
            w.dispatchTouchEvent(MotionEvent.obtain(0, 0, e, 1, 1, 0));
        a.findViewById(R.id.btnSubmit).performClick();
        // Idling the main looper for a second lets delayed main-thread work run after submit
        // before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker goes
    }

    @Test
    public void picturesShowDefaultsThenEveryEditAndKeepIt() throws Exception {
        // Seeding must be finished before the default user or any default model is read.
        ContactsTest.awaitSeed();
        UserData me = new DefaultUserParser().getDefaultUser(ctx);
        Calendar now = Calendar.getInstance();
        // d % 28 + 1 always lands in 1..28, so the day exists in every month, and it never equals
        // today: 27 gives 28, 28 gives 1, 31 gives 4.
        int day = now.get(Calendar.DAY_OF_MONTH) % 28 + 1; // not today: shown as "M月d日 HH:mm"
        // The same flow runs for the received picture first and then for the sent one, which has
        // no receiver settings and shows a count line instead of the money rows.
        for (boolean sent : new boolean[] { false, true }) {
            Activity pic = open(sent);
            // For the received picture the count line is visible but empty, hence the doubled bar
            // before 1000.00. The time is only matched as any hour and minute with zero seconds,
            // since the clock is not fixed.
            assertTrue(shown(pic).matches(me.getName() + "的红包\\|恭喜发财，大吉大利！\\|鹿晗\\|春节快乐！\\|1000.00元\\|"
                    + (sent ? "1个红包共1000.00元" : "\\|1000.00\\|已存入零钱，可直接转账\\|收到的钱可直接提现") + "\\|\\d\\d:\\d\\d:00\\|"));

            pic.findViewById(R.id.layout_hongbao_info_content).performClick();
            Intent toSet = shadowOf(pic).getNextStartedActivity();
            // The settings class is read from the intent, so the test follows whichever settings
            // activity the picture starts for this variant.
            Activity set = Robolectric.buildActivity(Class.forName(toSet.getComponent().getClassName())
                    .asSubclass(Activity.class), toSet).setup().get();
            assertEquals(!sent, set.findViewById(R.id.layout_hongbao_receiver_setting).isShown());
            addNew(set, R.id.layout_hongbao_sender, "小明");
            edit(set, R.id.layout_hongbao_receiver, me);
            // The two variants get different amounts, so the final check can tell their stored
            // models apart.
            edit(set, R.id.layout_hongbao_sender_money, sent ? "6.66" : "8.88");
            edit(set, R.id.layout_hongbao_memo, "新年好");
            edit(set, R.id.layout_hongbao_receiver_msg, sent ? "谢谢" : ""); // blank: the picture asks for a comment
            // Wheel index day - 1 selects the computed day, as the expected label below shows that
            // index 0 is day 1.
            pick(set, R.id.layout_hongbao_receiver_msg_time, R.id.day, day - 1);
            if (!sent) {
                // Only the received picture has the blue-text and bottom-text pickers; items 2 and
                // 3 give the two texts held in texts below.
                pick(set, R.id.layout_hongbao_receiver_blue_text, R.id.wheel_view, 2);
                pick(set, R.id.layout_hongbao_receiver_bottom_text, R.id.wheel_view, 3);
            }
            // Back press makes the settings screen set its result, and that result is handed to
            // the picture on the intent that started it.
            set.onBackPressed();
            shadowOf(pic).receiveResult(toSet, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
            String texts = "8.88|已存入零钱，可直接提现|可用于“钱包-微信红包-我的红包”查看记录|";
            if (!sent) {
                // With a blank comment, the receiver name, comment, sum, count line and time are
                // all hidden; only the title, memo and money rows remain.
                assertEquals("小明的红包|新年好|" + texts, shown(pic)); // blank reply: only the comment prompt
                edit(pic, R.id.tv_recieve_comment, "谢谢老板"); // the comment edited in place shows the receiver row
            }
            // The sent picture ends with the sum and the count line. The received one has an empty
            // count line, shown as a doubled bar, followed by the money rows.
            String exp = "小明的红包|新年好|" + me.getName() + (sent ? "|谢谢|6.66元|1个红包共6.66元|" : "|谢谢老板|8.88元||" + texts);
            // Pattern.quote makes the bars and dots literal; the date uses this month and the
            // picked day, while the clock is left free.
            assertTrue(shown(pic), shown(pic).matches(Pattern.quote(exp) + (now.get(Calendar.MONTH) + 1) + "月" + day + "日 \\d\\d:\\d\\d\\|"));
            // Reopening reads the stored model, so the fresh screen must show exactly the same
            // texts.
            assertEquals(shown(pic), shown(open(sent)));
        }
        // The sent loop ran last, so the received picture still showing 8.88 proves the two models
        // are stored apart.
        assertTrue(shown(open(false)).contains("|8.88元|")); // kept apart from the sent one
    }

    @Test
    public void storedModelRoundTripsWithTheDefaults() throws Exception {
        ContactsTest.awaitSeed();
        // The true argument selects the sent model, whose preference key is written below.
        HongbaoPersonalSettingModel m = SQUtils.getHongbaoPersonalSettingModel(ctx, true);
        // Joining three fields into one string checks the default sender id, receiver name and
        // amount in one assertion.
        assertEquals("default000鹿晗1000.00", m.senderUserData.getId() + m.receiverUserData.getName() + m.senderMoney);
        String stored = new Gson().toJson(m);
        m.senderUserData.setName("旧名"); // the default user's name is refreshed on reading
        m.senderMemo = " "; // a blank memo falls back to the greeting
        // The altered model is stored straight under the sent key, without going through any
        // screen.
        SharedPreferenceData.writeStraightStringSp(ctx, Constant.KEY_HONGBAO_PERSONAL_SENT_DATA, new Gson().toJson(m));
        // Reading back must undo both changes, so the resulting JSON equals that of the untouched
        // defaults.
        assertEquals(stored, new Gson().toJson(SQUtils.getHongbaoPersonalSettingModel(ctx, true)));
    }
}
