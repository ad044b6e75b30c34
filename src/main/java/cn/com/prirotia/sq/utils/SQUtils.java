/*
 * Loads avatar images into ImageViews through a shared Universal Image Loader setup, and builds
 * the red-envelope setting model from JSON in shared preferences or from built-in defaults. It
 * also formats money and message times, and copies stored user rows from the database into
 * UserData lists. The static block builds two display option sets once, and the two image methods
 * reuse them. The default model writes its message time as "MM-dd HH:mm", which is the input
 * format getFormatedWechatHongbaoTimeStr parses.
 */
package cn.com.prirotia.sq.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.galvevio.base.util.CircleBitmapDisplayer;
import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.galvevio.core.xutils.exception.DbException;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.model.HongbaoPersonalSettingModel;
import cn.com.prirotia.sq.parser.DefaultUserParser;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SQUtils {
    /**
     * Plain memory- and disk-cached options, used by setAssetsImageLoader.
     */
    private static DisplayImageOptions options;
    private static DisplayImageOptions circleOptions;

    static {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        // Same caching as options, plus CircleBitmapDisplayer so the bitmap is drawn as a circle;
        // used by setAssetsCircleImage.
        circleOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
    }

    public static void setAssetsImageLoader(String logoUrl, ImageView imageView) {
        if (logoUrl != null && imageView != null) {
            if (logoUrl.startsWith("file:///")) {
                ImageLoader.getInstance().displayImage(logoUrl, imageView, options);
            } else {
                ImageLoader.getInstance().displayImage("assets://" + logoUrl, imageView, options);
            }

        } else if (imageView != null) {
            imageView.setImageResource(R.drawable.default_user_logo);
        }
    }

    public static void setAssetsCircleImage(String logoUrl, ImageView imageView) {
        if (logoUrl != null && imageView != null) {
            if (logoUrl.startsWith("file:///")) {
                ImageLoader.getInstance().displayImage(logoUrl, imageView, circleOptions);
            } else {
                ImageLoader.getInstance().displayImage("assets://" + logoUrl, imageView, circleOptions);
            }

        }
    }


    /**
     * isSent picks which preference key is read. With nothing stored, a fresh model gets the
     * default sender, money "1000.00", a greeting memo, the receiver from DefaultUserParser and
     * the current time. Nothing is written back, so these defaults are rebuilt on every call while
     * the key stays empty.
     */
    public static HongbaoPersonalSettingModel getHongbaoPersonalSettingModel(Context c, boolean isSent) {
        String json;
        if (isSent) {
            json = SharedPreferenceData.getStraightStringSp(c, "HONGBAO_PERSONAL_SENT_DATA");
        } else {
            json = SharedPreferenceData.getStraightStringSp(c, "HONGBAO_PERSONAL_RECEIVER_DATA");
        }
        HongbaoPersonalSettingModel hongbaoPersonalSettingModel;
        if (TextUtils.isEmpty(json)) {
            hongbaoPersonalSettingModel = new HongbaoPersonalSettingModel();

            hongbaoPersonalSettingModel.senderUserData = new DefaultUserParser().getDefaultUser(c);
            hongbaoPersonalSettingModel.senderMoney = "1000.00";
            hongbaoPersonalSettingModel.senderMemo = "恭喜发财，大吉大利！";
            hongbaoPersonalSettingModel.receiverUserData = new DefaultUserParser().getLuhan(c);
            hongbaoPersonalSettingModel.receiverMsg = "春节快乐！";
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            Date d = new Date();
            d.setTime(System.currentTimeMillis());
            hongbaoPersonalSettingModel.receiverMsgTime = sdf.format(d);

            hongbaoPersonalSettingModel.receiverBlueText = "已存入零钱，可直接转账";
            hongbaoPersonalSettingModel.receiverBottomText = "收到的钱可直接提现";
        } else {
            Gson gson = new Gson();
            hongbaoPersonalSettingModel = gson.fromJson(json, HongbaoPersonalSettingModel.class);
            // Users stored with the placeholder id get the current default user's logo and name,
            // so saved JSON does not keep outdated default details.
            updateUserData(c, hongbaoPersonalSettingModel.receiverUserData);
            updateUserData(c, hongbaoPersonalSettingModel.senderUserData);
            // A whitespace-only memo is replaced with the default greeting; trim is called
            // directly, so senderMemo must be present in the JSON.
            if (TextUtils.isEmpty(hongbaoPersonalSettingModel.senderMemo.trim())) {
                hongbaoPersonalSettingModel.senderMemo = "恭喜发财，大吉大利！";
            }
        }
        return hongbaoPersonalSettingModel;

    }

    /**
     * Updates the passed object in place; null users and any id other than "default000" (compared
     * ignoring case) are left untouched.
     */
    private static void updateUserData(Context c, UserData userData) {
        if (userData != null && "default000".equalsIgnoreCase(userData.getId())) {
            UserData defUD = new DefaultUserParser().getDefaultUser(c);
            if (defUD != null) {
                userData.setLogo(defUD.getLogo());
                userData.setName(defUD.getName());
            }
        }
    }

    /**
     * Rounds half up to two places before formatting, e.g. 0.125 becomes 0.13 and then "0.13"; the
     * BigDecimal is built from the double's exact binary value.
     */
    public static String getFormatMoneyNumStr(double money) {
        BigDecimal bigDecimal = new BigDecimal(money);
        double d = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.format("%.2f", d);
    }

    /**
     * The pattern has no year, so only month and day are compared with today. A message from today
     * gives "HH:mm:ss" with seconds always 00, e.g. "03-05 14:07" becomes "14:07:00". A message
     * from any other day gives "M月d日 HH:mm", e.g. "3月5日 14:07".
     */
    public static String getFormatedWechatHongbaoTimeStr(String timeStr) {
        Date dateNow = new Date();
        dateNow.setTime(System.currentTimeMillis());

        SimpleDateFormat sdfOri = new SimpleDateFormat("MM-dd HH:mm");
        Date dateMsgTime = null;
        try {
            dateMsgTime = sdfOri.parse(timeStr);
        } catch (ParseException e) {
        }

        // A parse failure is swallowed above, leaving dateMsgTime null, so unparseable input is
        // returned unchanged.
        if (dateMsgTime != null) {
            if (dateNow.getDate() == dateMsgTime.getDate() &&
                    dateNow.getMonth() == dateMsgTime.getMonth()) {
                SimpleDateFormat sdfToday = new SimpleDateFormat("HH:mm:ss");
                timeStr = sdfToday.format(dateMsgTime);
            } else {
                SimpleDateFormat sdfNotToday = new SimpleDateFormat("M月d日 HH:mm");
                timeStr = sdfNotToday.format(dateMsgTime);
            }

        }
        return timeStr;
    }

    public static String getCurrentFormateDate() {
        // Month and day of the current date, e.g. "03-05".
        SimpleDateFormat sdfOri = new SimpleDateFormat("MM-dd");
        return sdfOri.format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Each row becomes a UserData whose _id is its list position, not a database key. The id, logo
     * and name are copied from the entity. A null result gives an empty list. A DbException is
     * printed, and the list is returned with whatever rows were added before the failure.
     */
    public static List<UserData> getDbUserList(Context context) {
        List<UserData> list = new ArrayList<UserData>();
        DbUtils db = DbUtils.create(context);
        try {
            List<WXUserEntity> entityList = db.findAll(Selector.from(WXUserEntity.class));
            if (entityList != null) {
                for (int i = 0; i < entityList.size(); i++) {
                    WXUserEntity wxUserEntity = entityList.get(i);
                    UserData userData = new UserData();
                    userData.set_id(i);
                    userData.setId(wxUserEntity.getS9id());
                    userData.setLogo(wxUserEntity.getLogoImage());
                    userData.setName(wxUserEntity.getUserName());
                    list.add(userData);
                }

                return list;
            }


        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

}
