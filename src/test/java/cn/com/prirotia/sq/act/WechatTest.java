/*
 * Builds a whole chat picture through the real activities under Robolectric and checks that it
 * survives a restart. Messages enter in two ways: by the send button with the input text, or by
 * calling onActivityResult with what a setting screen hands back. resultOf runs that setting
 * screen for real, fills it, presses OK and returns its result intent. Assertions read the message
 * objects from the adapter wrapped by the list, and FakeMedia answers the gallery lookup with one
 * saved picture. After a row is deleted, the test leaves, opens a fresh activity and compares each
 * message's type, side and content with what it recorded.
 */
package cn.com.prirotia.sq.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.WeChatListAdapter;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.WeChatAudioObj;
import cn.com.prirotia.sq.model.WeChatHongbaoObj;
import cn.com.prirotia.sq.model.WeChatImageObj;
import cn.com.prirotia.sq.model.WeChatObj;
import cn.com.prirotia.sq.model.WeChatZhuanzhangObj;
import cn.com.prirotia.sq.view.EmotionView;

/**
 * The WeChat chat picture: seeded on the first launch, built with text, emoji, red packet and its
 * receipt, transfer and its receipt, voice, picture, system message; people changed, a row
 * deleted, and the chat back after leaving and reopening.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatTest {

    /** Stands in for the gallery's MediaStore provider: every uri is the one picture. */
    public static class FakeMedia extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates sees the path the test sets
         * before registering it.
         */
        static String path;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Whatever the query, the answer is one row whose DATA column holds path, and that
            // path is what the image message is expected to keep.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Polls up to 300 times with 20 ms sleeps, about six seconds. Each pass idles the main looper
     * first so posted results arrive before the check.
     */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static WeChatListAdapter adapter(Activity a) {
        ListView lv = (ListView) a.findViewById(R.id.wechat_listview);
        // The list has header views, so its adapter is a HeaderViewListAdapter around the chat
        // adapter; the tests use positions in the wrapped adapter.
        return (WeChatListAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    static void send(Activity a, String text) {
        ((EditText) a.findViewById(R.id.et_input)).setText(text);
        a.findViewById(R.id.btn_wechat_send).performClick();
    }

    /** Runs a setting screen, lets the test fill it, and returns what it hands back. */
    static Intent resultOf(Class<? extends Activity> cls, int okId, Filler fill) {
        // Built without an intent, so the screen runs with its own defaults.
        Activity s = Robolectric.buildActivity(cls).setup().get();
        fill.fill(s);
        s.findViewById(okId).performClick();
        // A screen that rejects its input fails here instead of handing back a missing result.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        return shadowOf(s).getResultIntent();
    }

    /**
     * Callback that fills a setting screen's fields before OK is pressed; the tests implement it
     * as anonymous classes.
     */
    interface Filler { void fill(Activity s); }

    static WeChatObj last(WechatActivity a) {
        WeChatListAdapter ad = adapter(a);
        // The newest message is at the last position of the adapter.
        return ad.getItem(ad.getCount() - 1);
    }

    /** Binds every row, so each row layout is inflated and filled. */
    static void bindAll(WechatActivity a) {
        ListView lv = (ListView) a.findViewById(R.id.wechat_listview);
        for (int i = 0; i < adapter(a).getCount(); i++) {
            // getView with no view to recycle inflates a fresh row, so the binding of every row
            // type runs at least once.
            adapter(a).getView(i, null, lv);
        }
    }

    @Test
    public void buildChatLeaveAndReopen() throws Exception {
        final WechatActivity a = Robolectric.buildActivity(WechatActivity.class).setup().get();
        // first launch: the seeded greeting
        waitUntil(new Callable<Boolean>() {
            // On first launch the greeting arrives asynchronously, so the count is polled.
            public Boolean call() { return adapter(a).getCount() == 1; }
        });
        assertEquals(WeChatObj.DATA_TYPE_SYSTEM, adapter(a).getItem(0).mDataType);

        send(a, "你好");
        assertEquals(WeChatObj.DATA_BELONG_ME, last(a).mDataBelong);
        // Sending clears the input.
        assertEquals("", ((EditText) a.findViewById(R.id.et_input)).getText().toString());
        a.findViewById(R.id.iv_voice).performClick(); // the other party speaks now
        send(a, "在吗");
        assertEquals(WeChatObj.DATA_BELONG_OTHER, last(a).mDataBelong);
        a.findViewById(R.id.iv_voice).performClick();

        // emoji panel: first cell of the first page goes into the input as an image
        a.findViewById(R.id.iv_emotion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the keyboard was never open here: the panel keeps the layout's height
        assertTrue(a.findViewById(R.id.emotion_box).getLayoutParams().height > 0);
        ViewPager pager = (ViewPager) a.findViewById(R.id.vp_emotion);
        EmotionView page = (EmotionView) pager.getChildAt(0);
        View cell = ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        // Clicking the first cell puts that emoji into the input.
        cell.performClick();
        Spanned input = ((EditText) a.findViewById(R.id.et_input)).getText();
        // Exactly one ImageSpan means the emoji went in as a picture, not as plain text.
        assertEquals(1, input.getSpans(0, input.length(), ImageSpan.class).length);
        a.findViewById(R.id.btn_wechat_send).performClick();
        // The message keeps the plain text of the input, whatever spans it held.
        assertEquals(input.toString(), last(a).mContent);

        // red packet from its setting screen, then its receipt by tapping the bubble
        a.onActivityResult(WechatActivity.GOTO_HONGBAO, Activity.RESULT_OK,
                resultOf(WeChatHongbaoSettingActivity.class, R.id.btn_ok, new Filler() {
                    public void fill(Activity s) {
                        ((EditText) s.findViewById(R.id.et_wechat_hongbao_setting_money)).setText("8.8");
                    }
                }));
        // The setting result becomes a red-packet message carrying the typed amount and the
        // default greeting.
        WeChatHongbaoObj hongbao = (WeChatHongbaoObj) last(a);
        assertEquals(8.8f, hongbao.mMoney, 0.001f);
        assertEquals(a.getString(R.string.default_hongbao_msg), hongbao.mContent);
        ListView lv = (ListView) a.findViewById(R.id.wechat_listview);
        // Clicking the bubble of the freshly bound last row opens the packet: the object is marked
        // received and a receipt message is appended.
        adapter(a).getView(adapter(a).getCount() - 1, null, lv)
                .findViewById(R.id.ll_wechat_hongbao).performClick();
        assertTrue(hongbao.isReceived);
        assertEquals(WeChatObj.DATA_TYPE_GET_HONGBAO, last(a).mDataType);
        // a lone decimal point is no amount
        assertEquals("0.00", resultOf(WeChatHongbaoSettingActivity.class, R.id.btn_ok, new Filler() {
            public void fill(Activity s) {
                ((EditText) s.findViewById(R.id.et_wechat_hongbao_setting_money)).setText(".");
            }
        }).getStringExtra(WeChatHongbaoSettingActivity.MONEY));

        // transfer, and the other party's receipt on the opposite side
        a.onActivityResult(WechatActivity.GOTO_ZHUANZHANG, Activity.RESULT_OK,
                resultOf(WeChatHongbaoSettingActivity.class, R.id.btn_ok, new Filler() {
                    public void fill(Activity s) {
                        ((EditText) s.findViewById(R.id.et_wechat_hongbao_setting_money)).setText("100");
                    }
                }));
        // The amount "100" is stored formatted with two decimals.
        assertEquals("100.00", ((WeChatZhuanzhangObj) last(a)).mMoney);
        adapter(a).getView(adapter(a).getCount() - 1, null, lv)
                .findViewById(R.id.ll_wechat_hongbao).performClick();
        // Clicking the transfer bubble appends a receipt from the other party with the default
        // text.
        WeChatZhuanzhangObj receipt = (WeChatZhuanzhangObj) last(a);
        assertFalse(receipt.isSend);
        assertEquals(WeChatObj.DATA_BELONG_OTHER, receipt.mDataBelong);
        assertEquals(a.getString(R.string.default_receive_zhuanzhang), receipt.mContent);

        // voice of 15 s, asked for from the "+" panel
        a.findViewById(R.id.iv_additional_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the plus panel likewise leaves the box at the layout's height.
        assertTrue(a.findViewById(R.id.emotion_box).getLayoutParams().height > 0);
        a.findViewById(R.id.ll_share_yuyinshuru).performClick();
        // The voice option starts the audio setting for result with GOTO_AUDIO, so here the answer
        // goes through receiveResult instead of a direct onActivityResult call.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WechatActivity.GOTO_AUDIO, asked.requestCode);
        assertEquals(WeChatAudioSettingActivity.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK,
                resultOf(WeChatAudioSettingActivity.class, R.id.btn_wechat_audio_setting_ok, new Filler() {
                    public void fill(Activity s) {
                        ((SeekBar) s.findViewById(R.id.seekBar1)).setProgress(14);
                    }
                }));
        // Seek progress 14 gives a 15-second voice message.
        assertEquals(15, ((WeChatAudioObj) last(a)).mDuration);

        // picture from the gallery
        File pic = new File(a.getCacheDir(), "pic.jpg");
        FileOutputStream out = new FileOutputStream(pic);
        // A real 300x200 JPEG is written so the picked path points to a file that can be decoded.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        FakeMedia.path = pic.getAbsolutePath();
        // Registers FakeMedia under the "media" authority, the one used by the uri handed back
        // below.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        a.onActivityResult(WechatActivity.GOTO_PIC, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals(pic.getAbsolutePath(), ((WeChatImageObj) last(a)).mImagePath);

        // system message: left blank, the screen's time label is sent
        final String[] label = new String[1];
        a.onActivityResult(WechatActivity.GOTO_SYSTEM_MSG, Activity.RESULT_OK,
                resultOf(WeChatSystemMsgSetting.class, R.id.btn_ok, new Filler() {
                    public void fill(Activity s) {
                        // The time label is read while the screen is still open, before OK, so it
                        // can be compared with the message afterwards.
                        label[0] = ((TextView) s.findViewById(R.id.choosetime_text)).getText().toString();
                    }
                }));
        assertEquals(WeChatObj.DATA_TYPE_SYSTEM, last(a).mDataType);
        // With the text left blank, the system message's content is that time label.
        assertEquals(label[0], last(a).mContent);

        // people
        UserData own = new UserData();
        own.setName("张三");
        UserData other = new UserData();
        other.setName("李四");
        a.onActivityResult(WechatActivity.GOTO_PERSON, Activity.RESULT_OK,
                new Intent().putExtra("userdata_own", own).putExtra("userdata_other", other));
        assertEquals("李四", ((TextView) a.findViewById(R.id.tv_wechat_other_name)).getText().toString());
        // Every row is bound again so each one draws with the changed people.
        bindAll(a);

        // long-click "在吗" and delete it
        int pos = 2;
        // Position 2 follows the greeting at 0 and "你好" at 1.
        assertEquals("在吗", adapter(a).getItem(pos).mContent);
        // The long-click listener is called directly with a freshly bound row view, which opens
        // the menu dialog holding the delete option.
        lv.getOnItemLongClickListener().onItemLongClick(lv, adapter(a).getView(pos, null, lv), pos, pos);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_long_click_delete).performClick();
        final int count = adapter(a).getCount();
        final List<String> kept = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            WeChatObj o = adapter(a).getItem(i);
            assertFalse("在吗".equals(o.mContent));
            // Each remaining message is recorded as type/side/content to compare after reopening.
            kept.add(o.mDataType + "/" + o.mDataBelong + "/" + o.mContent);
        }

        // leave, and open the chat again
        a.findViewById(R.id.iv_wechat_goback).performClick();
        // The back icon finishes the activity.
        assertTrue(a.isFinishing());
        // A new instance loads the stored chat; its rows arrive asynchronously, so the count is
        // polled.
        final WechatActivity b = Robolectric.buildActivity(WechatActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() { return adapter(b).getCount() == count; }
        });
        for (int i = 0; i < count; i++) {
            WeChatObj o = adapter(b).getItem(i);
            assertEquals(kept.get(i), o.mDataType + "/" + o.mDataBelong + "/" + o.mContent);
        }
        assertEquals("李四", ((TextView) b.findViewById(R.id.tv_wechat_other_name)).getText().toString());
        b.findViewById(R.id.iv_wechat_person).performClick();
        Intent person = shadowOf(b).getNextStartedActivityForResult().intent;
        // The person button starts the people screen with both stored users, which shows the own
        // user was kept as well.
        assertEquals("张三", ((UserData) person.getSerializableExtra("userdata_own")).getName());
        // Binding every reloaded row checks that all of them can still be drawn.
        bindAll(b);
    }
}
