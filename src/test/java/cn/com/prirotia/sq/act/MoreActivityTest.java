/*
 * Follows two taps under Robolectric: the home grid's tile with no text starts the More screen,
 * and a tile in its tools grid starts the in-app browser. The browser is checked for the address
 * it loads and its title. Each started intent is captured from the shadow activity and used to
 * build the next screen, so the chain checks both the target class and the extras passed along.
 */
package cn.com.prirotia.sq.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.galvevio.base.act.WebBrowserActivity;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.GridItemInfo;

/**
 * The home grid's "more" tile opens the More screen with the tools grid; its 度娘 tile opens the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * Matches a null text only against a null text; the first match wins, and a missing tile fails
     * the test instead of clicking a wrong position.
     */
    private static int positionOf(GridView grid, String text) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof GridItemInfo && (text == null ? ((GridItemInfo) item).getText() == null
                    : text.equals(((GridItemInfo) item).getText()))) {
                return i;
            }
        }
        throw new AssertionError("no tile " + text);
    }

    @Test
    public void moreTileOpensToolsWhoseTileOpensTheBrowser() {
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        GridView home = (GridView) tabs.findViewById(R.id.gv_main);
        // The more tile is found as the one whose text is null.
        home.performItemClick(null, positionOf(home, null), 0);
        Intent toMore = shadowOf(tabs).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), toMore.getComponent().getClassName());

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, toMore).setup().get();
        // Idling runs any work posted during setup before the title and the grid are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(more.getString(R.string.more), ((android.widget.TextView) more.findViewById(R.id.com_base_top_title_tv)).getText().toString());
        GridView tools = (GridView) more.findViewById(R.id.gv_main);
        tools.performItemClick(null, positionOf(tools, "度娘"), 0);
        Intent toBrowser = shadowOf(more).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), toBrowser.getComponent().getClassName());

        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, toBrowser).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.common_web_main_web_view);
        // The shadow web view records the last URL passed to it, which is the page the browser
        // opened.
        assertEquals("http://www.baidu.com", shadowOf(web).getLastLoadedUrl());
        assertEquals("截图神器", ((android.widget.TextView) browser.findViewById(R.id.com_base_top_title_tv)).getText().toString());
    }
}
