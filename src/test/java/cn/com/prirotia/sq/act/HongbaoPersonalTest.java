package cn.com.prirotia.sq.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.time.Duration;
import java.util.Calendar;

import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.galvevio.view.pickerview.lib.WheelView;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.HongbaoPersonalSettingModel;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.SQUtils;

/** 个人收/发红包: defaults, every field changed in the settings, kept after reopening; the stored model. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheels measure their text
public class HongbaoPersonalTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private static final int[] SHOWN = { R.id.hongbao_title, R.id.hongbao_desc, R.id.hongbao_sender_money,
            R.id.hongbao_bluetext, R.id.hongbao_money_desc, R.id.hongbao_receiver_user_name,
            R.id.hongbao_receiver_user_comment, R.id.hongbao_receiver_user_time,
            R.id.hongbao_receiver_user_money_sum, R.id.hongbao_bottom_text };

    private static String t(Activity a, int id) {
        TextView v = (TextView) a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    private static Activity open(boolean sent) { // as the 个人收红包 / 个人发红包 tiles do
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        if (sent) IntentUtils.intentToSentRedLuckyPersonalAct(start);
        else IntentUtils.intentToRecieveRedLuckyPersonalAct(start);
        return Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /** Taps a row; a user goes through EditMenuPop's 更换角色; the editor hands back value. */
    private static void edit(Activity a, int id, Serializable value) {
        a.findViewById(id).performClick();
        if (value instanceof UserData)
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.common_listview)).performItemClick(null, 0, 0);
        IntentForResult to = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(to.intent, Activity.RESULT_OK, new Intent(to.intent).putExtra("intent-obj", value));
    }

    /** Opens a wheel picker, drags it by items and confirms. */
    private static void pick(Activity a, int id, int items) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View w = a.findViewById(R.id.wheel_view);
        System.out.println("DBG wheel " + w.getHeight() + " " + w.getWidth() + " " + w.isShown());
        float x = w.getWidth() / 2f, y = w.getHeight() / 2f, y1 = y - items * w.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        int[] act = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + new int[] { 0, 100, 1900, 2000 }[i], act[i], x, i == 0 ? y : y1, 0);
            w.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit(a);
    }

    private static void submit(Activity a) {
        a.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void bothPicturesShowDefaultsAndEveryEditKeptAfterReopening() throws Exception {
        System.out.println("DBG s " + System.currentTimeMillis());
        ContactsTest.awaitSeed();
        System.out.println("DBG s2 " + System.currentTimeMillis());
        UserData me = new DefaultUserParser().getDefaultUser(ctx), luhan = new DefaultUserParser().getLuhan(ctx);
        int month = (Calendar.getInstance().get(Calendar.MONTH) + 1) % 12; // not today: shown as "M月d日 HH:mm"
        for (boolean sent : new boolean[] { false, true }) {
            System.out.println("DBG t0 " + System.currentTimeMillis());
            Activity pic = open(sent);
            System.out.println("DBG t1 " + System.currentTimeMillis());
            assertEquals(me.getName() + "的红包", t(pic, R.id.hongbao_title));
            assertEquals("恭喜发财，大吉大利！|鹿晗|春节快乐！|1000.00元", t(pic, R.id.hongbao_desc) + "|"
                    + t(pic, R.id.hongbao_receiver_user_name) + "|" + t(pic, R.id.hongbao_receiver_user_comment)
                    + "|" + t(pic, R.id.hongbao_receiver_user_money_sum));
            assertTrue(t(pic, R.id.hongbao_receiver_user_time).matches("\\d\\d:\\d\\d:00")); // today
            assertEquals(sent ? "1个红包共1000.00元" : "已存入零钱，可直接转账|收到的钱可直接提现",
                    sent ? t(pic, R.id.hongbao_money_desc) : t(pic, R.id.hongbao_bluetext) + "|" + t(pic, R.id.hongbao_bottom_text));

            pic.findViewById(R.id.layout_hongbao_info_content).performClick();
            Intent toSet = shadowOf(pic).getNextStartedActivity();
            Class<? extends Activity> cls = sent ? HongbaoPersonalSentSettingActivity.class
                    : HongbaoPersonalReceiveSettingActivity.class;
            assertEquals(cls.getName(), toSet.getComponent().getClassName());
            Activity set = Robolectric.buildActivity(cls, toSet).setup().get();
            assertEquals(!sent, set.findViewById(R.id.layout_hongbao_receiver_setting).isShown());
            edit(set, R.id.layout_hongbao_sender, luhan);
            edit(set, R.id.layout_hongbao_receiver, me);
            edit(set, R.id.layout_hongbao_sender_money, sent ? "6.66" : "8.88");
            edit(set, R.id.hongbao_sender_memo, "新年好");
            edit(set, R.id.layout_hongbao_receiver_msg, sent ? "谢谢" : ""); // blank: the picture asks for a comment
            set.findViewById(R.id.layout_hongbao_receiver_msg_time).performClick();
            ((WheelView) set.findViewById(R.id.month)).setCurrentItem(month);
            ((WheelView) set.findViewById(R.id.day)).setCurrentItem(1);
            submit(set);
            if (!sent) {
                pick(set, R.id.layout_hongbao_receiver_blue_text, 2);
                pick(set, R.id.layout_hongbao_receiver_bottom_text, 3);
            }
            System.out.println("DBG t2 " + System.currentTimeMillis());
            set.onBackPressed();
            shadowOf(pic).receiveResult(toSet, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());

            String money = sent ? "6.66" : "8.88";
            assertEquals("鹿晗的红包|新年好|" + me.getName() + "|" + money + "元", t(pic, R.id.hongbao_title) + "|"
                    + t(pic, R.id.hongbao_desc) + "|" + t(pic, R.id.hongbao_receiver_user_name) + "|"
                    + t(pic, R.id.hongbao_receiver_user_money_sum));
            assertTrue(t(pic, R.id.hongbao_receiver_user_time).startsWith((month + 1) + "月2日 "));
            if (sent) {
                assertEquals("1个红包共6.66元|谢谢", t(pic, R.id.hongbao_money_desc) + "|" + t(pic, R.id.hongbao_receiver_user_comment));
            } else {
                assertEquals("8.88|已存入零钱，可直接提现|可用于“钱包-微信红包-我的红包”查看记录", t(pic, R.id.hongbao_sender_money)
                        + "|" + t(pic, R.id.hongbao_bluetext) + "|" + t(pic, R.id.hongbao_bottom_text));
                assertEquals(View.GONE, pic.findViewById(R.id.layout_hongbao_receiver_info).getVisibility());
                edit(pic, R.id.tv_recieve_comment, "谢谢老板"); // the comment edited in place
                assertEquals(View.GONE, pic.findViewById(R.id.tv_recieve_comment).getVisibility());
                assertEquals("谢谢老板", t(pic, R.id.hongbao_receiver_user_comment));
            }
            Activity again = open(sent);
            for (int id : SHOWN) assertEquals(t(pic, id), t(again, id));
        }
        assertEquals("8.88元", t(open(false), R.id.hongbao_receiver_user_money_sum)); // kept apart from the sent one
    }

    @Test
    public void storedModelRoundTripsWithTheDefaults() throws Exception {
        ContactsTest.awaitSeed();
        HongbaoPersonalSettingModel m = SQUtils.getHongbaoPersonalSettingModel(ctx, true);
        assertEquals("default000|鹿晗|1000.00|春节快乐！", m.senderUserData.getId() + "|"
                + m.receiverUserData.getName() + "|" + m.senderMoney + "|" + m.receiverMsg);
        String name = m.senderUserData.getName();
        m.senderUserData.setName("旧名"); // the default user is refreshed on reading
        m.senderMemo = " "; // a blank memo falls back to the greeting
        SharedPreferenceData.writeStraightStringSp(ctx, Constant.KEY_HONGBAO_PERSONAL_SENT_DATA, new Gson().toJson(m));
        m.senderUserData.setName(name);
        m.senderMemo = "恭喜发财，大吉大利！";
        Gson gson = new Gson();
        assertEquals(gson.toJson(m), gson.toJson(SQUtils.getHongbaoPersonalSettingModel(ctx, true)));
    }
}
