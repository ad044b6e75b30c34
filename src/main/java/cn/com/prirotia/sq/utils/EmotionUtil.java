/*
 * Turns bracketed tags such as "[微笑]" into inline images by looking them up in a table that maps
 * each tag to an EmotionObject carrying a drawable id and the same tag text. A single instance
 * fills the table once when it is constructed. getEmotionList hands the table's entries to
 * callers, for example to show a picker. getDeleteEmotion builds an extra entry that is kept
 * outside the table. getEmotionContent scans a string with a regex and covers each tag found in
 * the table with an ImageSpan, leaving every other tag as plain text.
 */
package cn.com.prirotia.sq.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.EmotionObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmotionUtil {

    /**
     * Created during class initialization, so the table is already filled by the time getInstance
     * first returns it.
     */
    private static EmotionUtil mInstance = new EmotionUtil();

    /**
     * Keys are the full tag including both brackets, and each value's text repeats its key;
     * getEmotionContent looks up the whole regex match, so a key saved without brackets would
     * never be found.
     */
    private Map<String, EmotionObject> mEmotionMap;

    private EmotionUtil() {
        initEmotionList();
    }

    /**
     * Returns the shared instance, creating it here only if the field is null.
     */
    public static EmotionUtil getInstance() {
        if (mInstance == null) {
            mInstance = new EmotionUtil();
        }
        return mInstance;
    }

    /**
     * Replaces any previous table with a new one; a repeated key would overwrite the earlier entry
     * rather than add a second one.
     */
    private void initEmotionList() {
        mEmotionMap = new HashMap<String, EmotionObject>();
        mEmotionMap.put("[微笑]", new EmotionObject(R.drawable.f000, "[微笑]"));
        mEmotionMap.put("[撇嘴]", new EmotionObject(R.drawable.f001, "[撇嘴]"));
        mEmotionMap.put("[色色]", new EmotionObject(R.drawable.f002, "[色色]"));
        mEmotionMap.put("[发呆]", new EmotionObject(R.drawable.f003, "[发呆]"));
        mEmotionMap.put("[得意]", new EmotionObject(R.drawable.f004, "[得意]"));
        mEmotionMap.put("[流泪]", new EmotionObject(R.drawable.f005, "[流泪]"));
        mEmotionMap.put("[害羞]", new EmotionObject(R.drawable.f006, "[害羞]"));
        mEmotionMap.put("[闭嘴]", new EmotionObject(R.drawable.f007, "[闭嘴]"));
        mEmotionMap.put("[睡了]", new EmotionObject(R.drawable.f008, "[睡了]"));
        mEmotionMap.put("[大哭]", new EmotionObject(R.drawable.f009, "[大哭]"));
        mEmotionMap.put("[尴尬]", new EmotionObject(R.drawable.f010, "[尴尬]"));
        mEmotionMap.put("[发怒]", new EmotionObject(R.drawable.f011, "[发怒]"));
        mEmotionMap.put("[调皮]", new EmotionObject(R.drawable.f012, "[调皮]"));
        mEmotionMap.put("[龇牙]", new EmotionObject(R.drawable.f013, "[龇牙]"));
        mEmotionMap.put("[惊讶]", new EmotionObject(R.drawable.f014, "[惊讶]"));
        mEmotionMap.put("[难过]", new EmotionObject(R.drawable.f015, "[难过]"));
        mEmotionMap.put("[严肃]", new EmotionObject(R.drawable.f016, "[严肃]"));
        mEmotionMap.put("[冷汗]", new EmotionObject(R.drawable.f017, "[冷汗]"));
        mEmotionMap.put("[抓狂]", new EmotionObject(R.drawable.f018, "[抓狂]"));
        mEmotionMap.put("[狂吐]", new EmotionObject(R.drawable.f019, "[狂吐]"));
        mEmotionMap.put("[偷笑]", new EmotionObject(R.drawable.f020, "[偷笑]"));
        mEmotionMap.put("[可爱]", new EmotionObject(R.drawable.f021, "[可爱]"));
        mEmotionMap.put("[白眼]", new EmotionObject(R.drawable.f022, "[白眼]"));
        mEmotionMap.put("[傲慢]", new EmotionObject(R.drawable.f023, "[傲慢]"));
        mEmotionMap.put("[饥饿]", new EmotionObject(R.drawable.f024, "[饥饿]"));
        mEmotionMap.put("[困了]", new EmotionObject(R.drawable.f025, "[困了]"));
        mEmotionMap.put("[惊恐]", new EmotionObject(R.drawable.f026, "[惊恐]"));
        mEmotionMap.put("[流汗]", new EmotionObject(R.drawable.f027, "[流汗]"));
        mEmotionMap.put("[憨笑]", new EmotionObject(R.drawable.f028, "[憨笑]"));
        mEmotionMap.put("[大兵]", new EmotionObject(R.drawable.f029, "[大兵]"));
        mEmotionMap.put("[奋斗]", new EmotionObject(R.drawable.f030, "[奋斗]"));
        mEmotionMap.put("[咒骂]", new EmotionObject(R.drawable.f031, "[咒骂]"));
        mEmotionMap.put("[疑问]", new EmotionObject(R.drawable.f032, "[疑问]"));
        mEmotionMap.put("[嘘声]", new EmotionObject(R.drawable.f033, "[嘘声]"));
        mEmotionMap.put("[晕了]", new EmotionObject(R.drawable.f034, "[晕了]"));
        mEmotionMap.put("[折磨]", new EmotionObject(R.drawable.f035, "[折磨]"));
        mEmotionMap.put("[衰衰]", new EmotionObject(R.drawable.f036, "[衰衰]"));
        mEmotionMap.put("[骷髅]", new EmotionObject(R.drawable.f037, "[骷髅]"));
        mEmotionMap.put("[敲打]", new EmotionObject(R.drawable.f038, "[敲打]"));
        mEmotionMap.put("[再见]", new EmotionObject(R.drawable.f039, "[再见]"));
        mEmotionMap.put("[擦汗]", new EmotionObject(R.drawable.f040, "[擦汗]"));
        mEmotionMap.put("[抠鼻]", new EmotionObject(R.drawable.f041, "[抠鼻]"));
        mEmotionMap.put("[鼓掌]", new EmotionObject(R.drawable.f042, "[鼓掌]"));
        mEmotionMap.put("[糗大]", new EmotionObject(R.drawable.f043, "[糗大]"));
        mEmotionMap.put("[坏笑]", new EmotionObject(R.drawable.f044, "[坏笑]"));
        mEmotionMap.put("[左哼]", new EmotionObject(R.drawable.f045, "[左哼]"));
        mEmotionMap.put("[右哼]", new EmotionObject(R.drawable.f046, "[右哼]"));
        mEmotionMap.put("[哈欠]", new EmotionObject(R.drawable.f047, "[哈欠]"));
        mEmotionMap.put("[鄙视]", new EmotionObject(R.drawable.f048, "[鄙视]"));
        mEmotionMap.put("[委屈]", new EmotionObject(R.drawable.f049, "[委屈]"));
        mEmotionMap.put("[快哭]", new EmotionObject(R.drawable.f050, "[快哭]"));
        mEmotionMap.put("[阴险]", new EmotionObject(R.drawable.f051, "[阴险]"));
        mEmotionMap.put("[亲嘴]", new EmotionObject(R.drawable.f052, "[亲嘴]"));
        mEmotionMap.put("[惊吓]", new EmotionObject(R.drawable.f053, "[惊吓]"));
        mEmotionMap.put("[可怜]", new EmotionObject(R.drawable.f054, "[可怜]"));
        mEmotionMap.put("[菜刀]", new EmotionObject(R.drawable.f055, "[菜刀]"));
        mEmotionMap.put("[西瓜]", new EmotionObject(R.drawable.f056, "[西瓜]"));
        mEmotionMap.put("[啤酒]", new EmotionObject(R.drawable.f057, "[啤酒]"));
        mEmotionMap.put("[篮球]", new EmotionObject(R.drawable.f058, "[篮球]"));
        mEmotionMap.put("[乒乓]", new EmotionObject(R.drawable.f059, "[乒乓]"));
        mEmotionMap.put("[咖啡]", new EmotionObject(R.drawable.f060, "[咖啡]"));
        mEmotionMap.put("[米饭]", new EmotionObject(R.drawable.f061, "[米饭]"));
        mEmotionMap.put("[猪头]", new EmotionObject(R.drawable.f062, "[猪头]"));
        mEmotionMap.put("[玫瑰]", new EmotionObject(R.drawable.f063, "[玫瑰]"));
        mEmotionMap.put("[凋谢]", new EmotionObject(R.drawable.f064, "[凋谢]"));
        mEmotionMap.put("[示爱]", new EmotionObject(R.drawable.f065, "[示爱]"));
        mEmotionMap.put("[爱心]", new EmotionObject(R.drawable.f066, "[爱心]"));
        mEmotionMap.put("[心碎]", new EmotionObject(R.drawable.f067, "[心碎]"));
        mEmotionMap.put("[蛋糕]", new EmotionObject(R.drawable.f068, "[蛋糕]"));
        mEmotionMap.put("[闪电]", new EmotionObject(R.drawable.f069, "[闪电]"));
        mEmotionMap.put("[炸弹]", new EmotionObject(R.drawable.f070, "[炸弹]"));
        mEmotionMap.put("[刀剑]", new EmotionObject(R.drawable.f071, "[刀剑]"));
        mEmotionMap.put("[足球]", new EmotionObject(R.drawable.f072, "[足球]"));
        // Drawable ids jump from f072 to f084 here, and f073 to f083 are given later in descending
        // order, so the id numbers do not follow the order of the puts.
        mEmotionMap.put("[勾引]", new EmotionObject(R.drawable.f084, "[勾引]"));
        mEmotionMap.put("[拳头]", new EmotionObject(R.drawable.f085, "[拳头]"));
        mEmotionMap.put("[差劲]", new EmotionObject(R.drawable.f086, "[差劲]"));
        mEmotionMap.put("[爱你]", new EmotionObject(R.drawable.f087, "[爱你]"));
        // These two tags use ASCII letters, which the \w part of the regex in getEmotionContent
        // accepts, so they are matched like the Chinese tags.
        mEmotionMap.put("[NO]", new EmotionObject(R.drawable.f088, "[NO]"));
        mEmotionMap.put("[OK]", new EmotionObject(R.drawable.f089, "[OK]"));
        mEmotionMap.put("[抱拳]", new EmotionObject(R.drawable.f083, "[抱拳]"));
        mEmotionMap.put("[胜利]", new EmotionObject(R.drawable.f082, "[胜利]"));
        mEmotionMap.put("[握手]", new EmotionObject(R.drawable.f081, "[握手]"));
        mEmotionMap.put("[弱暴]", new EmotionObject(R.drawable.f080, "[弱暴]"));
        mEmotionMap.put("[拇指]", new EmotionObject(R.drawable.f079, "[拇指]"));
        mEmotionMap.put("[礼物]", new EmotionObject(R.drawable.f078, "[礼物]"));
        mEmotionMap.put("[太阳]", new EmotionObject(R.drawable.f077, "[太阳]"));
        mEmotionMap.put("[月亮]", new EmotionObject(R.drawable.f076, "[月亮]"));
        mEmotionMap.put("[拥抱]", new EmotionObject(R.drawable.f075, "[拥抱]"));
        mEmotionMap.put("[便便]", new EmotionObject(R.drawable.f074, "[便便]"));
        mEmotionMap.put("[瓢虫]", new EmotionObject(R.drawable.f073, "[瓢虫]"));
        mEmotionMap.put("[皇冠]", new EmotionObject(R.drawable.f090, "[皇冠]"));
        mEmotionMap.put("[宝石]", new EmotionObject(R.drawable.f091, "[宝石]"));
    }

    /**
     * Copies the table's values into a new list, so adding or removing items in that list leaves
     * the table unchanged, though the EmotionObject instances are shared; because the table is a
     * HashMap, the list order is not defined and need not match the order of the puts.
     */
    public List<EmotionObject> getEmotionList() {
        List<EmotionObject> list = new ArrayList<EmotionObject>();
        Iterator<Map.Entry<String, EmotionObject>> iterator = mEmotionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, EmotionObject> entry = iterator.next();
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Builds a new object on every call; its tag is not a table key, so getEmotionContent leaves
     * that text as characters.
     */
    public static EmotionObject getDeleteEmotion() {
        return new EmotionObject(R.drawable.delete_emoticon, "[删除]");
    }

    /**
     * Keeps every character of source and only adds spans, so the result's length and text match
     * the input.
     */
    public SpannableString getEmotionContent(Context context, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();

        // Matches "[", then one or more characters that are each either in the CJK range 一-龥 or a
        // word character (letters, digits, underscore), then "]"; a tag containing a space or
        // punctuation, such as "[a b]", never matches.
        String regexEmotion = "\\[([一-龥\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        // The matcher reads the SpannableString itself; setSpan changes no characters, so later
        // match offsets stay valid while spans are added.
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取匹配到的字符在字符串中的起始位置
            int start = matcherEmotion.start();

            // Known-shape but unlisted tags, such as "[abc]", match the regex yet get null here
            // and are skipped.
            EmotionObject emotionObject = mEmotionMap.get(key);
            if (emotionObject != null) {
                Integer imgRes = emotionObject.mResId;
                if (imgRes != null) {
                    // 通过图片资源id来得到bitmap，用一个ImageSpan来包装
                    Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                    ImageSpan imageSpan = new ImageSpan(context, bitmap);
                    // 计算该图片名字的长度，也就是要替换的字符串的长度
                    int end = start + key.length();
                    // 将该图片替换字符串中规定的位置中
                    spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Text under each image is still the original tag, so reading the string back, for example
        // to copy it, yields the tags and not the images.
        return spannableString;
    }
}
