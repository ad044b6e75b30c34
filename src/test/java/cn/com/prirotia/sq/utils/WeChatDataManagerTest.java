/*
 * Writes a mixed chat list and two users through one WeChatDataManager, then reads them back
 * through a new manager whose deserialize calls answer asynchronously through a listener. load
 * drives that read: it starts both reads, then pumps the main looper until both callbacks have
 * arrived. After clearCache, the chat read delivers null while the users are still stored.
 */
package cn.com.prirotia.sq.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.WeChatHongbaoObj;
import cn.com.prirotia.sq.model.WeChatObj;
import cn.com.prirotia.sq.model.WeChatZhuanzhangObj;

/** The chat and the two users survive a new manager (a new launch); clearCache drops the chat only. */
@RunWith(RobolectricTestRunner.class)
public class WeChatDataManagerTest {

    /** Records what the callbacks deliver, and checks they come on the main thread. */
    static class Recorder implements WeChatDataManager.WeChatDeserializeCallbackListener {
        /**
         * These stay null until the matching callback delivers a result.
         */
        List<WeChatObj> chat = null;
        List<UserData> users = null;
        /**
         * Counts both callbacks, so load knows when both results are in.
         */
        int calls;
        public void init() { }
        public void onDeserializeWeChatData(List<WeChatObj> result) {
            // A callback off the main thread would fail here before calls++ runs, so load's count
            // check would catch it.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            chat = result;
            calls++;
        }
        public void onDeserializeUserData(List<UserData> result) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            users = result;
            calls++;
        }
    }

    static Recorder load(Context c) throws Exception {
        Recorder r = new Recorder();
        WeChatDataManager m = new WeChatDataManager(c);
        m.setWeChatDeserializeCallbackListener(r);
        m.deserializeWeChatData();
        m.deserializeUserData();
        // Up to 300 rounds of 10 ms, about 3 s in all: sleeping lets the background work end, and
        // idle runs the callbacks it posted to the main looper.
        for (int i = 0; i < 300 && r.calls < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly two calls, one per read, even when a read finds nothing.
        assertEquals(2, r.calls);
        return r;
    }

    @Test
    public void roundTripAndClear() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        WeChatHongbaoObj hongbao = new WeChatHongbaoObj();
        hongbao.mMoney = 6.66f;
        hongbao.mDataBelong = WeChatObj.DATA_BELONG_OTHER;
        WeChatZhuanzhangObj transfer = new WeChatZhuanzhangObj();
        transfer.mMoney = "100.00";
        transfer.isReceived = true;
        UserData own = new UserData();
        own.setName("我");
        UserData other = new UserData();
        other.setName("鹿晗");
        other.setLogo("defaultUserLogos/luhan.png");

        WeChatDataManager m = new WeChatDataManager(c);
        m.serializeWeChatData(new ArrayList<WeChatObj>(Arrays.asList(hongbao, transfer)));
        m.serializeUserData(Arrays.asList(own, other));

        Recorder r = load(c);
        assertEquals(2, r.chat.size());
        // The casts check that each object comes back as its own subtype, in the order written.
        WeChatHongbaoObj h = (WeChatHongbaoObj) r.chat.get(0);
        assertEquals(6.66f, h.mMoney, 0f);
        assertEquals(WeChatObj.DATA_BELONG_OTHER, h.mDataBelong);
        WeChatZhuanzhangObj t = (WeChatZhuanzhangObj) r.chat.get(1);
        assertEquals("100.00", t.mMoney);
        assertEquals(true, t.isReceived);
        assertEquals("我", r.users.get(0).getName());
        assertEquals("鹿晗", r.users.get(1).getName());
        assertEquals("defaultUserLogos/luhan.png", r.users.get(1).getLogo());

        // A different fresh manager does the clearing, so clearCache acts on the stored data, not
        // on the instance that wrote it.
        new WeChatDataManager(c).clearCache();
        r = load(c);
        assertNull(r.chat);
        assertEquals(2, r.users.size());
    }
}
