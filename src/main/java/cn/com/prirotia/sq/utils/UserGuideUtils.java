/*
 * Decides whether to show the user guide by comparing a stored flag string with the app's current
 * version.
 */
package cn.com.prirotia.sq.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.galvevio.core.util.android.PhoneInfoUtils;
import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.prirotia.sq.R;

public class UserGuideUtils {


    /**
     * An empty flag means show. Otherwise the guide is hidden when the flag contains the version
     * text anywhere, e.g. a flag "1.2.0" also hides it for version "1.2".
     */
    public static Boolean shouldShowUserGuide(Context context) {
        Boolean toShow = true;

        String guideFlagInfoStr = SharedPreferenceData.getStringSp(context,
                R.string.key_guide_showed_flag);

        if (!TextUtils.isEmpty(guideFlagInfoStr)) {
            String curVersion = PhoneInfoUtils.getAppVersionNum(context);
            toShow = !guideFlagInfoStr.contains(curVersion);
        }

        return toShow;
    }


}
