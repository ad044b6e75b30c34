/*
 * Shows a group red-packet detail screen built from the "wxgroup" shared preferences and from
 * records in a local database. onCreate binds the views and opens the database. setData then
 * resolves the sender shown at the top and calls setRedLuckyList, which fills the record list and
 * the amount, status and summary texts. If the record table is missing, or a record's user id has
 * no matching WXUserEntity, a GenerateRedLuckyGroupTask builds records from the stored amount,
 * count, received count, send time and receive-myself flag, and a non-empty result is read again.
 * Tapping the content opens the settings screen with request code REFRESH, and an OK result runs
 * setData again.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.util.StringUtil;
import cn.com.galvevio.core.util.android.DensityUtil;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.galvevio.view.widgets.CircleImageView;
import cn.com.galvevio.view.widgets.LinearLayoutForListView;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.RedLuckyGroupAdapter;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.RedLuckyGroupEntity;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.task.GenerateRedLuckyGroupTask;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.SQUtils;
import cn.com.prirotia.sq.utils.WXGroupHongbaoUtils;
import cn.com.prirotia.sq.view.CustomScrollView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @ClassName WXGroupHongbaoActivity
 * @Description 微信群红包
 */
public class WXGroupHongbaoActivity extends AbsBaseActivity {

    private ImageView mback;
    private CircleImageView mWxGroupHead;
    private TextView mWxGroupTitle;
    private TextView mWxGroupRemark;
    private ViewGroup mWxGroupMoneyLayout;
    private TextView mWxGroupMoney;
    private TextView mWxGroupUnder;
    private TextView mWxGroupStatus;
    private TextView mWxGroupRatio;
    private TextView mWxGroupBottom;

    private LinearLayoutForListView mWxGroupList;

    private CustomScrollView mWxGroupScroll;
    private ViewGroup mWxGroupScrollRoot;

    private ViewGroup mWxGroupNavLayout;
    private ViewGroup mWxGroupTopLayout;
    private float mX;
    private float mY;
    /**
     * Request code for the settings screen; onActivityResult reloads the screen only for this code
     * and only with RESULT_OK.
     */
    private static final int REFRESH = 1;
    private boolean mIsRefresh;
    /**
     * Created in initData before setData runs, because setRedLuckyList reads every entity through
     * it; using it earlier would throw inside the swallowed try block.
     */
    private DbUtils mDb;

    /**
     * When generation finishes with records, the list is read again through setRedLuckyList, which
     * checks the table and the user links once more. A task runs only once, so each generation
     * takes a new one.
     */
    GenerateRedLuckyGroupTask generateRedLuckyGroupTask;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wxgroup_hongbao);
        initView();
        initData();
    }

    private void initView() {
        // The base navigation bar is hidden because this layout has its own nav layout, whose
        // background the scroll listener switches.
        navBarLayout.setVisibility(View.GONE);

        mWxGroupNavLayout = (ViewGroup) findViewById(R.id.wxgroup_nav_layout);
        mWxGroupTopLayout = (ViewGroup) findViewById(R.id.wxgroup_top_layout);
        mWxGroupScrollRoot = (ViewGroup) findViewById(R.id.wxgroup_scroll_root);
        mWxGroupScroll = (CustomScrollView) findViewById(R.id.wxgroup_scroll);
        mback = (ImageView) findViewById(R.id.ib_nav_back);
        mWxGroupHead = (CircleImageView) findViewById(R.id.head_portrait);
        mWxGroupTitle = (TextView) findViewById(R.id.wxgroup_title);
        mWxGroupRemark = (TextView) findViewById(R.id.wxgroup_remark);
        mWxGroupMoneyLayout = (ViewGroup) findViewById(R.id.wxgroup_money_layout);
        mWxGroupMoney = (TextView) findViewById(R.id.wxgroup_money);
        mWxGroupUnder = (TextView) findViewById(R.id.wxgroup_under);
        mWxGroupRatio = (TextView) findViewById(R.id.wxgroup_ratio);
        mWxGroupList = (LinearLayoutForListView) findViewById(R.id.wxgroup_list);
        mWxGroupList.setClickable(false);
        mWxGroupList.setDivider(R.color.divider);
        mWxGroupList.setDividerHeight(0.5f);
        mWxGroupStatus = (TextView) findViewById(R.id.wxgroup_status);
        mWxGroupBottom = (TextView) findViewById(R.id.wxgroup_bottom);

        // Listeners are attached last because they need the scroll root, back button and scroll
        // view bound above.
        setListener();
    }

    private void initData() {
        mDb = DbUtils.create(this);
        setData();
    }

    private void setData() {
        SharedPreferences sp = getSharedPreferences("wxgroup", MODE_PRIVATE);

        WXGroupHongbaoUtils.getMyselfUserData(this);
        // getUserData may rewrite the stored sender and set "myself" to "1", and setRedLuckyList
        // below reads "myself", so this call must come first.
        UserData userData = getUserData();
        SQUtils.setAssetsImageLoader(userData.getLogo(), mWxGroupHead);
        mWxGroupTitle.setText(String.format(getString(R.string.wxgroup_red_lucky), userData.getName()));
        // The remark's line count later drives the spacing set in onWindowFocusChanged.
        mWxGroupRemark.setText(sp.getString("remark", getString(R.string.wxgroup_remark_default)));

        setRedLuckyList();
    }

    /**
     * Any exception stops this method where it is thrown and is ignored, so views not yet updated
     * keep their previous state; this includes a time that does not parse and reaching list.size()
     * or list.get(0) with no records.
     */
    private void setRedLuckyList() {
        SharedPreferences sp = getSharedPreferences("wxgroup", MODE_PRIVATE);

        try {
            if (mDb.tableIsExist(RedLuckyGroupEntity.class)) {
                UserData defaultUser = WXGroupHongbaoUtils.getMyselfUserData(this);

                List<RedLuckyGroupEntity> list = mDb.findAll(Selector.from(RedLuckyGroupEntity.class));
                int i;
                int size;

                if (list != null && list.size() > 0) {
                    size = list.size();
                    for (i = 0; i < size; i++) {
                        // Each record's userId must match an s9id in WXUserEntity; with three
                        // records whose second user is missing, the whole list is regenerated and
                        // nothing below runs.
                        WXUserEntity wXUserEntity = mDb.findFirst(Selector.from(WXUserEntity.class).where("s9id", "=", list.get(i).getUserId()));
                        if (wXUserEntity == null) {
                            generateRedLuckyList();
                            return;
                        }
                    }
                    // The adapter is replaced only when records exist; an empty result leaves any
                    // earlier adapter in place.
                    RedLuckyGroupAdapter adapter = new RedLuckyGroupAdapter(this, list);
                    mWxGroupList.setAdapter(adapter);
                }

                // The counts are kept as strings and compared as text, so "10" and "010" count as
                // different and the packet is treated as not fully received.
                String receiveCount = sp.getString("receive_count", getString(R.string.wxgroup_receive_count_default));
                String count = sp.getString("count", getString(R.string.wxgroup_count_default));
                String account = sp.getString("money", getString(R.string.wxgroup_money_default));

                // With receive_myself "1", the amount shown is the one from the first record whose
                // userId equals the current user's id; if none matches, the money layout keeps its
                // earlier visibility.
                if ("1".equals(sp.getString("receive_myself", getString(R.string.wxgroup_receive_myself_default)))) {
                    if (list != null && list.size() > 0) {
                        size = list.size();
                        for (i = 0; i < size; i++) {
                            if (list.get(i).getUserId().equals(defaultUser.getId())) {
                                mWxGroupMoneyLayout.setVisibility(View.VISIBLE);
                                mWxGroupMoney.setText(list.get(i).getAccount());
                                break;
                            }
                        }
                    }
                    mWxGroupUnder.setVisibility(View.VISIBLE);
                    mWxGroupUnder.setText(sp.getString("under_hint", getString(R.string.wxgroup_under_hint_default)));
                    mWxGroupBottom.setText(sp.getString("bottom_info", getString(R.string.wxgroup_bottom_info_default)));
                    // The bottom info is hidden only while the packet is the current user's own
                    // and not every share has been received; in every other case it is shown.
                    if ("1".equals(sp.getString("myself", getString(R.string.wxgroup_myself_default))) && !receiveCount.equals(count))
                        mWxGroupBottom.setVisibility(View.GONE);
                    else
                        mWxGroupBottom.setVisibility(View.VISIBLE);
                } else {
                    mWxGroupMoneyLayout.setVisibility(View.GONE);
                    mWxGroupUnder.setVisibility(View.GONE);
                    mWxGroupBottom.setVisibility(View.GONE);
                }

                // "myself" is only ever set to "1" by getUserData in this class, so the send
                // status needs both an own packet and an unfinished count.
                if ("1".equals(sp.getString("myself", getString(R.string.wxgroup_myself_default))) && !receiveCount.equals(count))
                    mWxGroupStatus.setText(R.string.wxgroup_send);
                else
                    mWxGroupStatus.setText(R.string.wxgroup_record);

                // Times hold only hours, minutes and seconds, so parsing "12:03:45" gives a date
                // on the epoch day and getSeconds() returns 45.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                if ("1".equals(sp.getString("myself", getString(R.string.wxgroup_myself_default)))) {
                    if (!receiveCount.equals(count)) {
                        // For an unfinished own packet the record amounts are summed, e.g. "1.20"
                        // and "3.05" give 4.25, shown as "4.25" next to the received and total
                        // counts and the stored total money.
                        DecimalFormat df = new DecimalFormat("0.00");
                        double accoutSum = 0;
                        size = list.size();
                        for (int j = 0; j < size; j++)
                            accoutSum += Double.parseDouble(list.get(j).getAccount());

                        mWxGroupRatio
                        .setText(String.format(getString(R.string.wxgroup_myself_ratio), receiveCount, count, df.format(accoutSum), account));
                    } else {
                        // For a finished own packet only the first record's time is used, and just
                        // its seconds field goes into the completion text with the count and
                        // money.
                        Date date = sdf.parse(list.get(0).getTime());

                        mWxGroupRatio.setText(
                        String.format(getString(R.string.wxgroup_myself_complete), count, account, String.valueOf(date.getSeconds())));
                    }
                } else {
                    // For someone else's packet the text shows the count and the first record's
                    // seconds when all shares are received, and otherwise the received and total
                    // counts.
                    if (receiveCount.equals(count)) {
                        Date date = sdf.parse(list.get(0).getTime());
                        mWxGroupRatio.setText(String.format(getString(R.string.wxgroup_complete), count, String.valueOf(date.getSeconds())));
                    } else
                        mWxGroupRatio.setText(String.format(getString(R.string.wxgroup_ratio), receiveCount, count));
                }
            } else {
                // With no record table yet, a list is generated and this method runs again once
                // the task returns records.
                generateRedLuckyList();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Line counts are known only after layout, so spacing is adjusted on focus. The value is
     * assigned, not added, so repeated focus changes give the same result: a two-line remark gives
     * a 23 dp top margin (29 - 6), and a one-line remark gives 19 dp bottom padding (22 - 3).
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            SharedPreferences sp = getSharedPreferences("wxgroup", MODE_PRIVATE);
            if ("1".equals(sp.getString("receive_myself", getString(R.string.wxgroup_receive_myself_default)))) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWxGroupMoneyLayout.getLayoutParams();
                params.topMargin = DensityUtil.dip2px(this, 29 - mWxGroupRemark.getLineCount() * 3);
                mWxGroupMoneyLayout.requestLayout();
            } else {
                mWxGroupTopLayout.setPadding(mWxGroupTopLayout.getPaddingLeft(), mWxGroupTopLayout.getPaddingTop(),
                                             mWxGroupTopLayout.getPaddingRight(),
                                             DensityUtil.dip2px(this, 22 - mWxGroupRemark.getLineCount() * 3));
                mWxGroupTopLayout.requestLayout();
            }
        }
    }

    /**
     * Reads the generation inputs from the same preferences the screen shows, each falling back to
     * its string resource default.
     */
    private void generateRedLuckyList() {
        SharedPreferences sp = getSharedPreferences("wxgroup", MODE_PRIVATE);

        String account = sp.getString("money", getString(R.string.wxgroup_money_default));
        String count = sp.getString("count", getString(R.string.wxgroup_count_default));
        String receiveCount = sp.getString("receive_count", getString(R.string.wxgroup_receive_count_default));
        String time = sp.getString("send_time", getString(R.string.wxgroup_send_time_default));
        String receiveMyself = sp.getString("receive_myself", getString(R.string.wxgroup_receive_myself_default));
        generateRedLuckyGroupTask = new GenerateRedLuckyGroupTask(this) {
            @Override
            protected void onPostExecute(List<RedLuckyGroupEntity> result) {
                super.onPostExecute(result);
                // No records leave the table as it was; reading it again would only generate again.
                if (result != null && result.size() > 0)
                    setRedLuckyList();
            }
        };
        // The values are passed by position as money, count, received count, send time and
        // receive-myself, so reordering them changes what the task receives at each index.
        generateRedLuckyGroupTask.execute(new String[] { account, count, receiveCount, time, receiveMyself });
    }

    /**
     * Resolves the sender from "sender_id", which defaults to the default user's id. An
     * e-mail-like id, an id with no WXUserEntity or a logo file that does not exist falls back to
     * the default user, which is then saved as the sender. When the resolved id equals the current
     * user's id, "myself" is set to "1". If an exception occurs, the partly filled userData is
     * returned.
     */
    private UserData getUserData() {
        UserData defaultUser = new DefaultUserParser().getDefaultUser(this);
        UserData userData = new UserData();

        SharedPreferences sp = getSharedPreferences("wxgroup", MODE_PRIVATE);
        String id = sp.getString("sender_id", defaultUser.getId());
        if (StringUtil.isEmail(id)) {  // a sender id stored as an e-mail address is replaced by the default user
            saveUserData(defaultUser);
        } else {
            userData.setId(id);
            try {
                DbUtils db = DbUtils.create(this);
                WXUserEntity wXUserEntity = db.findFirst(Selector.from(WXUserEntity.class).where("s9id", "=", id));
                if (wXUserEntity == null) {
                    saveUserData(defaultUser);
                    if (defaultUser.getId().equals(WXGroupHongbaoUtils.getMyselfUserData(this).getId())) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("myself", "1");
                        editor.commit();
                    }
                    return defaultUser;
                } else {
                    if (id.equals(WXGroupHongbaoUtils.getMyselfUserData(this).getId())) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("myself", "1");
                        editor.commit();
                    }
                }
                userData.setName(wXUserEntity.getUserName());
                userData.setLogo(wXUserEntity.getLogoImage());
                String logo = userData.getLogo();
                if (logo.startsWith("file://")) logo = logo.substring(7);
                if (!new File(logo).exists()) {
                    saveUserData(defaultUser);
                    return defaultUser;
                }
            } catch (Exception e) {
            }
            defaultUser = userData;
        }

        return defaultUser;
    }

    /**
     * Saves id, name and logo under the sender keys, so the next getUserData call reads this
     * user's id.
     */
    private void saveUserData(UserData userData) {
        SharedPreferences sp = getSharedPreferences("wxgroup", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sender_id", userData.getId());
        editor.putString("sender", userData.getName());
        editor.putString("sender_logo", userData.getLogo());
        editor.commit();
    }

    private void setListener() {
        mWxGroupScrollRoot.setOnClickListener(mOnClickListener);
        mback.setOnClickListener(mOnClickListener);
        mback.setOnTouchListener(mOnTouchListener);
        mWxGroupScroll.setOnScrollListener(mOnScrollListener);
    }

    /**
     * A tap anywhere on the scroll content opens the settings screen for a result, and the back
     * button closes this screen.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override public void onClick(View v) {
            switch (v.getId()) {
                case R.id.wxgroup_scroll_root:
                    IntentUtils.intentToWXGroupHongbaoSettingAct(WXGroupHongbaoActivity.this, REFRESH);
                    break;
                case R.id.ib_nav_back:
                    finish();
                    break;
            }
        }
    };

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        // Returning false leaves the event unconsumed, so the back button's click listener still
        // fires.
        @Override public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.ib_nav_back:
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIsRefresh = false;
                    }
                    break;
                default:
                    break;
            }

            return false;
        }
    };

    private CustomScrollView.OnScrollListener mOnScrollListener = new CustomScrollView.OnScrollListener() {

        // The nav turns solid once the scroll offset passes its own height; with a 48 px nav, an
        // offset of 60 colours it and an offset of 30 clears it.
        @Override public void onScroll(int l) {
            if (l > mWxGroupNavLayout.getHeight()) {
                mWxGroupNavLayout.setBackgroundColor(getResources().getColor(R.color.redlucky_nav_bg));
            } else {
                mWxGroupNavLayout.setBackgroundResource(R.color.transparent);
            }
        }
    };

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REFRESH:
                    // setData resolves the sender again and rereads the list, so any edits saved
                    // on the settings screen appear here.
                    setData();
                    break;
                default:
                    break;
            }
        }
    }
}
