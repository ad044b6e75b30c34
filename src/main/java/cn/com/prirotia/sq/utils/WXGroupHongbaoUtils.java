/*
 * Keeps the chosen "myself" identity for group red-envelope screens as an id in the "wxgroup"
 * preferences. It resolves that id to a UserData from the WXUserEntity table. getMyselfUserData
 * returns the default user, and saves its id, when the stored id passes the email check, has no
 * matching row, or points to a missing logo file. saveMyselfUserData stores only the id.
 */
package cn.com.prirotia.sq.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.galvevio.core.util.StringUtil;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.parser.DefaultUserParser;

import java.io.File;

public class WXGroupHongbaoUtils {

    public static UserData getMyselfUserData(Context context) {
        UserData defaultUser = new DefaultUserParser().getDefaultUser(context);
        UserData userData = new UserData();
        SharedPreferences sp = context.getSharedPreferences("wxgroup", Context.MODE_PRIVATE);
        // With no stored id, the default user's id is looked up.
        String id = sp.getString("myself_id", defaultUser.getId());
        // An id that passes StringUtil.isEmail is never looked up; the default user's id is saved
        // and the default user is returned at the end.
        if (StringUtil.isEmail(id)) {
            saveMyselfUserData(context, defaultUser);
        } else {
            userData.setId(id);
            try {
                DbUtils db = DbUtils.create(context);
                WXUserEntity wxUserEntity = db.findFirst(Selector.from(WXUserEntity.class).where("s9id", "=", id));
                if (wxUserEntity == null) {
                    saveMyselfUserData(context, defaultUser);
                    return defaultUser;
                }
                userData.setName(wxUserEntity.getUserName());
                userData.setLogo(wxUserEntity.getLogoImage());
                String logo = userData.getLogo();
                if (logo.startsWith("file://")) {
                    logo = logo.substring(7);
                }
                File file = new File(logo);
                if (!file.exists()) {
                    saveMyselfUserData(context, defaultUser);
                    return defaultUser;
                }
            } catch (Exception ex) {

            }
            // If any step above throws, the partly filled userData is still returned, possibly
            // with only the id set.
            return userData;
        }
        return defaultUser;

    }


    /**
     * Only the id is persisted; name and logo are read back from the database later. commit writes
     * synchronously.
     */
    public static void saveMyselfUserData(Context context, UserData userData) {
        SharedPreferences sp = context.getSharedPreferences("wxgroup", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("myself_id", userData.getId());
        editor.commit();
    }
}
