/*
 * Clicks the home tab's three header buttons and every grid tile. Each started intent's screen is
 * checked, then that activity is built from the same intent to confirm it opens and does not
 * finish at once. A tile that shows a fragment inside a host activity names it in the
 * "intent-fragment-type" extra, so the expected screen is that fragment's name when present, else
 * the activity class. Each tile's entry is removed from the map as it is clicked, so an empty map
 * at the end means every listed tile was found.
 */
package cn.com.prirotia.sq.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.AliPayReceiveActivity;
import cn.com.prirotia.sq.act.AliPaySendActivity;
import cn.com.prirotia.sq.act.CameraRedPacketActivity;
import cn.com.prirotia.sq.act.MainTabActivity;
import cn.com.prirotia.sq.act.MoreActivity;
import cn.com.prirotia.sq.act.WXGroupHongbaoActivity;
import cn.com.prirotia.sq.act.WechatActivity;
import cn.com.prirotia.sq.act.YuebaoActivity;
import cn.com.prirotia.sq.model.GridItemInfo;

/**
 * The home tab joins every picture to the start: each header button and tile opens its screen, and the screen opens
 * from the intent the home tab gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private static void opens(MainTabActivity tabs, String what, String screen) throws Exception {
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        String target = intent.getComponent().getClassName();
        String fragment = intent.getStringExtra("intent-fragment-type");
        // The tile or button text is the failure message, so a mismatch names the entry that went
        // wrong.
        assertEquals(what, screen, fragment != null ? fragment : target);
        // The intent's class name is loaded and narrowed to Activity so any target can be built
        // with the same intent it was started with.
        Activity opened = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup().get();
        // Runs work the screen posted during setup, since that work could also finish it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(what, opened.isFinishing());
    }

    @Test
    public void everyHeaderButtonAndTileOpensItsScreen() throws Exception {
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tabs.findViewById(R.id.top_main_l).performClick();
        opens(tabs, "微信聊天", WechatActivity.class.getName());
        tabs.findViewById(R.id.top_main_m).performClick();
        opens(tabs, "支付宝收款", AliPayReceiveActivity.class.getName());
        tabs.findViewById(R.id.top_main_r).performClick();
        opens(tabs, "支付宝付款", AliPaySendActivity.class.getName());

        Map<String, String> tiles = new LinkedHashMap<String, String>();
        tiles.put("相机红包", CameraRedPacketActivity.class.getName());
        tiles.put("年度收红包", ReceivedRedLuckyFragment.class.getName());
        tiles.put("年度发红包", SentRedLuckyFragment.class.getName());
        tiles.put("群红包", WXGroupHongbaoActivity.class.getName());
        tiles.put("个人发红包", SentRedLuckyPersonalFragment.class.getName());
        tiles.put("个人收红包", ReceivedRedLuckyPersonalFragment.class.getName());
        tiles.put("余额宝", YuebaoActivity.class.getName());
        // The tile whose text is null opens MoreActivity; LinkedHashMap takes a null key, and
        // remove(null) finds it.
        tiles.put(null, MoreActivity.class.getName());
        GridView grid = (GridView) tabs.findViewById(R.id.gv_main);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            // Grid items that are not GridItemInfo are skipped and never clicked.
            if (item instanceof GridItemInfo) {
                String text = ((GridItemInfo) item).getText();
                grid.performItemClick(null, i, 0);
                // remove returns the expected screen and drops the entry. A tile text missing from
                // the map gives null, which fails against the non-null started screen.
                opens(tabs, text, tiles.remove(text));
            }
        }
        // A non-empty map would mean a listed tile never appeared in the grid.
        assertEquals(0, tiles.size());
    }
}
