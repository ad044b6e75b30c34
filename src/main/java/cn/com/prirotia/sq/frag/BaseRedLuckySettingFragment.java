/*
 * Base screen for setting up a group of red packets: a header of editable fields (owner, total
 * amount, count, lucky count, year) above a list of the individual packets. The group comes from
 * the host activity's intent in onAttach. Tapping a header row opens a text editor or a year
 * picker under a request code, and onActivityResult writes the returned value into both the header
 * text and the group. Changing the amount or the count starts CalculateAysncTask, which splits the
 * amount in the background and refills both the group's list and this fragment's list. Results
 * that carry a flag update one packet, found by id, at the same index in both lists.
 */
package cn.com.prirotia.sq.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.galvevio.view.widgets.pulltorefresh.PullToRefreshBase;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.act.BaseSettingFragActivity;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.RedLucky;
import cn.com.prirotia.sq.model.RedLuckyGroup;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.RandomCalculateUtils;
import cn.com.prirotia.sq.utils.SQUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

public abstract class BaseRedLuckySettingFragment extends BaseListFragment<RedLucky> implements View.OnClickListener {

    /**
     * Header views, all bound in getListHeaderView; onClick and onActivityResult assume that has
     * already run.
     */
    protected ImageView logoView;
    protected TextView nameView;
    protected TextView twoView;
    protected TextView accountView;
    protected TextView threeView;
    protected TextView numView;
    protected TextView luckyNumView;
    protected TextView yearView;
    protected ViewGroup oneLayout;
    protected ViewGroup twoLayout;
    protected ViewGroup threeLayout;
    protected ViewGroup fourLayout;
    protected ViewGroup fiveLayout;
    protected TextView titleView2;

    /**
     * Per-packet rows, refilled from the group after each recalculation; per-item results find
     * their index here and apply it to the group's list as well, so both lists must keep the same
     * order.
     */
    protected List<RedLucky> list = new ArrayList<RedLucky>();

    /**
     * Group being edited, read in onAttach; it stays null when the intent has no bundle, and then
     * the owner row does nothing and every result is ignored.
     */
    RedLuckyGroup redLuckyGroup;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The group is deserialized from "intent-obj" inside the "intent-bundle" extra, so these
        // keys must match what the launching side put into the intent.
        Bundle bundle = activity.getIntent().getBundleExtra("intent-bundle");
        if (bundle != null) {
            redLuckyGroup = (RedLuckyGroup) bundle.getSerializable("intent-obj");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Rows come only from the calculation, so pulling to refresh is turned off and the list
        // footer is removed.
        mlistview.setPullToRefreshEnabled(false);

        mlistview.removeFooterView();
    }

    @Override
    protected View getListHeaderView() {
        // Inflated with no parent because the list adds it as a header; each editable row gets
        // this fragment as its click listener, and onClick tells them apart by view identity.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.yearsetting_top, null);
        oneLayout = ((ViewGroup) headView.findViewById(R.id.yearsetting_top_one_layout));
        oneLayout.setOnClickListener(this);
        logoView = ((ImageView) headView.findViewById(R.id.yearsetting_top_pic_view));
        nameView = ((TextView) headView.findViewById(R.id.yearsetting_top_nickname));
        twoView = ((TextView) headView.findViewById(R.id.yearsetting_top_two_view));
        twoLayout = ((ViewGroup) headView.findViewById(R.id.yearsetting_top_two_layout));
        twoLayout.setOnClickListener(this);
        accountView = ((TextView) headView.findViewById(R.id.yearsetting_top_account));
        threeLayout = ((ViewGroup) headView.findViewById(R.id.yearsetting_top_three_layout));
        threeLayout.setOnClickListener(this);
        threeView = ((TextView) headView.findViewById(R.id.yearsetting_top_three_view));
        numView = ((TextView) headView.findViewById(R.id.yearsetting_top_num));

        luckyNumView = ((TextView) headView.findViewById(R.id.yearsetting_top_luckynum));
        fourLayout = ((ViewGroup) headView.findViewById(R.id.yearsetting_top_four_layout));
        // The lucky-count row is made visible explicitly for this screen.
        fourLayout.setVisibility(View.VISIBLE);
        fourLayout.setOnClickListener(this);
        yearView = ((TextView) headView.findViewById(R.id.yearsetting_top_year));
        fiveLayout = ((ViewGroup) headView.findViewById(R.id.yearsetting_top_five_layout));
        fiveLayout.setOnClickListener(this);
        titleView2 = ((TextView) headView.findViewById(R.id.yearsetting_top_title2));
        return headView;
    }

    @Override
    public void onLastItemVisible() {

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onClick(View v) {
        // The owner row only acts when the host is a BaseSettingFragActivity and a group was
        // loaded; it then hands the group's owner to the host's popup.
        if (v.equals(oneLayout)) {
            if ((getActivity() != null) && (getActivity() instanceof BaseSettingFragActivity)) {
                if (redLuckyGroup != null) {
                    ((BaseSettingFragActivity) getActivity()).showPop(redLuckyGroup.getUserData());
                }
            }
        } else if (v.equals(twoLayout)) {
            // Displayed values carry a unit suffix, which is stripped before editing, e.g.
            // "12.50元" becomes "12.50"; text without the suffix is passed on unchanged.
            String account = accountView.getText().toString().trim();
            if (account.endsWith("元")) {
                account = account.substring(0, account.length() - 1);
            }
            ItemModel itemModel = new ItemModel();
            itemModel.setText(account);
            // Money takes decimal input and the counts take whole numbers; the request code tells
            // onActivityResult which field the answer belongs to.
            itemModel.setType(ItemModel.Type.numberDecimal);
            IntentUtils.intentToSimpleEditAct(getActivity(), itemModel, Constant.INTENT_REQUEST_ACCOUNT);
        } else if (v.equals(threeLayout)) {
            String num = numView.getText().toString().trim();
            if (num.endsWith("个")) {
                num = num.substring(0, num.length() - 1);
            }
            ItemModel itemModel = new ItemModel();
            itemModel.setText(num);
            itemModel.setType(ItemModel.Type.number);
            IntentUtils.intentToSimpleEditAct(getActivity(), itemModel, Constant.INTENT_REQUEST_NUM);
        } else if (v.equals(fourLayout)) {
            String luckyNum = luckyNumView.getText().toString().trim();
            if (luckyNum.endsWith("次")) {
                luckyNum = luckyNum.substring(0, luckyNum.length() - 1);
            }
            ItemModel itemModel = new ItemModel();
            itemModel.setText(luckyNum);
            itemModel.setType(ItemModel.Type.number);
            IntentUtils.intentToSimpleEditAct(getActivity(), itemModel, Constant.INTENT_REQUEST_LUCKYNUM);
        } else if (v.equals(fiveLayout)) {
            String year = yearView.getText().toString().trim();
            if (year.endsWith("年")) {
                year = year.substring(0, year.length() - 1);
            }
            ItemModel itemModel = new ItemModel();
            itemModel.setText(year);
            // The year is chosen on a wheel over Constant.getYearArr() instead of being typed.
            IntentUtils.intentToWheelItemSettingAct(getActivity(), itemModel, Constant.getYearArr(),
                    Constant.INTENT_REQUEST_YEAR);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor, a result without data or a missing group leaves the header and the
        // list untouched.
        if ((data != null) && (redLuckyGroup != null) && (resultCode == Activity.RESULT_OK)) {
            // Codes 1 and 6 (EditMenuPop's change / edit role) are not started by onClick in this
            // class. They carry a whole UserData.
            if (requestCode == Constant.INTENT_REQUEST_ROLE || requestCode == Constant.INTENT_REQUEST_EDIT_ROLE) {
                UserData userData = (UserData) data.getSerializableExtra("intent-obj");
                int flag = data.getIntExtra("intent-flag", -1);
                // The "intent-flag" extra picks the target: -1, also the default when the extra is
                // absent, means the whole group; any other value is the id of one packet.
                if (flag == -1) {
                    // 整体的
                    redLuckyGroup.setUserData(userData);
                    setUserDataShow(userData);
                } else {
                    // 单个的
                    RedLucky temp = new RedLucky();
                    // A probe holding only the id; contains and indexOf find the row only if
                    // RedLucky's equals matches it on that id. The same index is then used in the
                    // group's list, which lines up because list was filled from it in
                    // onPostExecute. An unknown id changes nothing, but the adapter is still
                    // notified.
                    temp.setId(flag);
                    if (list.contains(temp)) {
                        int index = list.indexOf(temp);
                        temp = list.get(index);
                        temp.setUserData(userData);
                        redLuckyGroup.getList().get(index).setUserData(userData);
                    }
                    getCurrentListAdapter().notifyDataSetChanged();
                }
            } else if (requestCode == Constant.INTENT_REQUEST_ACCOUNT) {
                String account = data.getStringExtra("intent-obj");
                int flag = data.getIntExtra("intent-flag", -1);
                if (flag == -1) {
                    // 整体的
                    accountView.setText(account + "元");
                    redLuckyGroup.setAccount(account);

                    // A new total re-splits the packets using the group's current count; the list
                    // is replaced only when the task finishes.
                    new CalculateAysncTask(account, redLuckyGroup.getNum()).execute();

                } else {
                    // 单个的
                    RedLucky temp = new RedLucky();
                    // Same lookup by id as for the owner: the returned amount goes to one packet
                    // in both lists and no recalculation runs.
                    temp.setId(flag);
                    if (list.contains(temp)) {
                        int index = list.indexOf(temp);
                        temp = list.get(index);
                        temp.setAccount(account);
                        redLuckyGroup.getList().get(index).setAccount(account);
                    }
                    getCurrentListAdapter().notifyDataSetChanged();
                }
            } else if (requestCode == Constant.INTENT_REQUEST_NUM) {
                String num = data.getStringExtra("intent-obj");
                int flag = data.getIntExtra("intent-flag", -1);
                if (flag == -1) {
                    // 整体的
                    numView.setText(num + "个");
                    // The returned text must be a whole number, since Integer.valueOf throws on
                    // anything else; the new count is then re-split against the stored total.
                    redLuckyGroup.setNum(Integer.valueOf(num));

                    new CalculateAysncTask(redLuckyGroup.getAccount(), Integer.valueOf(num)).execute();
                } else {
                    // 单个的
                    RedLucky temp = new RedLucky();
                    temp.setId(flag);
                    if (list.contains(temp)) {
                        int index = list.indexOf(temp);
                        temp = list.get(index);
                        // A single packet stores its count as text, whereas the group keeps an
                        // int.
                        temp.setNum(num);
                        redLuckyGroup.getList().get(index).setNum(num);
                    }
                    getCurrentListAdapter().notifyDataSetChanged();
                }
            } else if (requestCode == Constant.INTENT_REQUEST_LUCKYNUM) {
                // Lucky count and year apply only to the whole group: no flag is read and no
                // recalculation runs.
                String luckyNum = data.getStringExtra("intent-obj");
                luckyNumView.setText(luckyNum + "次");
                redLuckyGroup.setLuckyNum(Integer.valueOf(luckyNum));
            } else if (requestCode == Constant.INTENT_REQUEST_YEAR) {
                String year = data.getStringExtra("intent-obj");
                yearView.setText(year + "年");
                redLuckyGroup.setYear(year);
            }
        }
    }

    /**
     * Runs the split off the main thread: onPreExecute shows the progress bar, doInBackground
     * computes, onPostExecute hides the bar and installs the result. Inputs come through the
     * constructor, so execute is called with no parameters.
     */
    private class CalculateAysncTask extends AsyncTask<String, Integer, List<RedLucky>> {
        String accountStr = null;
        int num = 0;

        public CalculateAysncTask(String accountStr, int num) {
            this.accountStr = accountStr;
            this.num = num;
        }

        @Override
        protected void onPreExecute() {
            showProgressBar();
        }

        @Override
        protected List<RedLucky> doInBackground(String... params) {
            if (redLuckyGroup != null) {

                float account = 0.0f;
                // An empty or unparseable amount is passed on as 0.0f instead of stopping the
                // task, e.g. "abc" with 5 packets calls the calculation with 0.0f and 5.
                if (!TextUtils.isEmpty(accountStr)) {
                    try {
                        account = Float.valueOf(accountStr);
                    } catch (Exception e) {

                    }
                }

                // The group is checked only as a guard; the calculation receives just the context,
                // the amount and the count.
                return RandomCalculateUtils.calculateRedLucky(getActivity(), account, num);
            }
            return null;
        }

        /**
         * The parameter shadows the field, which is therefore reached as
         * BaseRedLuckySettingFragment.this.list. A null result or a group gone null keeps the old
         * rows, but the progress bar is dismissed in every case.
         */
        @Override
        protected void onPostExecute(List<RedLucky> list) {
            dismissProgressBar();
            if ((list != null) && (redLuckyGroup != null)) {
                redLuckyGroup.setList(list);

                // The field is cleared and refilled rather than reassigned, so it remains the same
                // list object while its contents take the group's order.
                BaseRedLuckySettingFragment.this.list.clear();
                BaseRedLuckySettingFragment.this.list.addAll(redLuckyGroup.getList());
                getCurrentListAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the whole group's owner is shown in the header; null keeps the current picture and
     * name.
     */
    protected void setUserDataShow(UserData userData) {
        if (userData != null) {
            SQUtils.setAssetsImageLoader(userData.getLogo(), logoView);
            nameView.setText(userData.getName());
        }
    }

    /**
     * Null if onAttach found no bundle; otherwise it reflects every edit made on this screen.
     */
    public RedLuckyGroup getRedLuckyGroup() {

        return redLuckyGroup;
    }

}
