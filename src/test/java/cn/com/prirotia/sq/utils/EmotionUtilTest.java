/*
 * Feeds one string with a known token, an unknown token and another known token through
 * EmotionUtil and checks where the image spans land.
 */
package cn.com.prirotia.sq.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Known "[..]" tokens become images in place; unknown ones stay text. */
@RunWith(RobolectricTestRunner.class)
public class EmotionUtilTest {

    @Test
    public void knownTokensBecomeImages() {
        Context c = RuntimeEnvironment.getApplication();
        SpannableString s = EmotionUtil.getInstance().getEmotionContent(c, "a[微笑]b[abc][OK]");
        ImageSpan[] spans = s.getSpans(0, s.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals("a[微笑]b[abc][OK]", s.toString());
        // Span ends are exclusive: "[微笑]" fills 1 to 4, so its span runs from 1 to 5; "[abc]" at 6
        // to 10 gets none; "[OK]" covers 11 to 15.
        assertEquals(1, s.getSpanStart(spans[0]));
        assertEquals(5, s.getSpanEnd(spans[0]));
        assertEquals(11, s.getSpanStart(spans[1]));
        assertEquals(15, s.getSpanEnd(spans[1]));
    }
}
