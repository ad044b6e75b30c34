/*
 * Covers the photo red-packet post screen in two tests. One is a direct check of its static doBlur
 * on a two-tone bitmap. The other opens the settings screen from the picture, changes the picture,
 * sender, time, viewer count and description, and returns the settings result to the post, which
 * is then commented on through the emoji panel. Native graphics mode makes bitmap pixels, PNG
 * writing and decoding work as on a device, so blur values can be measured.
 */
package cn.com.prirotia.sq.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.com.galvevio.view.pickerview.lib.WheelView;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.view.EmotionView;

/** The photo red packet post: defaults, all of it changed in its settings, an emoji comment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraRedPacketTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Left half black, right half white. */
    static Bitmap halves(int w, int h) {
        int[] c = new int[w * h];
        // The column i % w picks the colour: with w = 10, columns 0 to 4 are black and 5 to 9
        // white.
        for (int i = 0; i < c.length; i++) c[i] = i % w < w / 2 ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(c, w, h, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void doBlurSoftensTheEdgeAndKeepsTheSize() {
        // A radius of 2 on a 10x6 image, so each output pixel averages a five-pixel window.
        Bitmap out = CameraRedPacketActivity.doBlur(halves(10, 6), 2, false);
        assertEquals(10, out.getWidth());
        assertEquals(6, out.getHeight());
        // x=4 averages x 2..6: three black, two white
        assertEquals(255 * 2 / 5, Color.red(out.getPixel(4, 3)));
    }

    @Test
    public void postChangedInSettingsAndCommentedWithEmoji() throws Exception {
        // The post reads the default user from the seeded data, so the seeding must finish first.
        ContactsTest.awaitSeed();
        CameraRedPacketActivity post = Robolectric.buildActivity(CameraRedPacketActivity.class).setup().get();
        DefaultUserParser users = new DefaultUserParser();
        String me = users.getDefaultUser(post).getName();
        assertEquals(me, text(post, R.id.nickname));
        assertEquals("1人已查看", text(post, R.id.looktimes));
        // Captured now, so the expected time later is this string with its year lowered by one.
        String time = text(post, R.id.timetext); // now, yyyy-MM-dd HH:mm

        post.findViewById(R.id.cameraimg).performClick();
        Intent toSet = shadowOf(post).getNextStartedActivity();
        CameraRedPacketSettingActivity set =
                Robolectric.buildActivity(CameraRedPacketSettingActivity.class, toSet).setup().get();
        // A real PNG is written to the cache directory, and its path is returned as the
        // "photoPath" of request 100, as the clip screen replies.
        File png = new File(set.getCacheDir(), "clip.png");
        halves(40, 40).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        set.findViewById(R.id.layout_choosepic).performClick();
        set.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("photoPath", png.getPath()));
        set.onWindowFocusChanged(true);
        UserData luhan = users.getLuhan(set);
        set.findViewById(R.id.layout_sender).performClick(); // 更换角色 -> contacts
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.common_listview)).performItemClick(null, 0, 0);
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("intent-obj", luhan));
        set.findViewById(R.id.layout_choosetime).performClick();
        ((WheelView) set.findViewById(R.id.year)).setCurrentItem(0); // a year earlier
        set.findViewById(R.id.btnSubmit).performClick();
        ((EditText) set.findViewById(R.id.people_count)).setText("25");
        ((EditText) set.findViewById(R.id.edit_description)).setText("新年快乐");
        // Saving finishes the settings screen, and its result goes back to the post through the
        // intent that started it.
        set.findViewById(R.id.titlebar_save).performClick();
        shadowOf(post).receiveResult(toSet, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());

        assertEquals(luhan.getName(), text(post, R.id.nickname));
        assertEquals("25人已查看", text(post, R.id.looktimes));
        assertEquals("新年快乐", text(post, R.id.signtext));
        // The expected time is the captured one with its four-digit year decremented and the rest
        // unchanged.
        assertEquals((Integer.parseInt(time.substring(0, 4)) - 1) + time.substring(4), text(post, R.id.timetext));
        // the new picture, blurred
        Bitmap shown = ((BitmapDrawable) ((ImageView) post.findViewById(R.id.cameraimg)).getDrawable()).getBitmap();
        // Sampled at the outer columns of the 40-pixel picture: the blur must lift the black above
        // 0 and pull the white below 255, while the left stays darker than the right.
        int left = Color.red(shown.getPixel(0, 20)), right = Color.red(shown.getPixel(39, 20));
        assertTrue(0 < left && left < right && right < 255);

        post.findViewById(R.id.btn_comment).performClick();
        ((EditText) post.findViewById(R.id.edit_inputcontent)).setText("好看");
        post.findViewById(R.id.input_emoji).performClick();
        // Idling lets the emoji pager create its first page before a child is read.
        shadowOf(Looper.getMainLooper()).idle();
        EmotionView page = (EmotionView) ((ViewPager) post.findViewById(R.id.vp_emotion)).getChildAt(0);
        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        post.findViewById(R.id.send).performClick();
        assertEquals(1, ((ViewGroup) post.findViewById(R.id.commentlist)).getChildCount());
        Spanned c = (Spanned) ((TextView) post.findViewById(R.id.comment_content)).getText();
        // The comment keeps the typed text followed by the emoji's bracketed code, drawn by
        // exactly one ImageSpan.
        assertTrue(c.toString().startsWith("好看["));
        assertEquals(1, c.getSpans(0, c.length(), ImageSpan.class).length);
        // The comment is posted as the default user, not as the sender changed in the settings.
        assertEquals(me, text(post, R.id.comment_username));
    }
}
