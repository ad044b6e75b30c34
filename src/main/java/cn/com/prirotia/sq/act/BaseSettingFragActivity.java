/*
 * Settings host with a back button, a white title on the settings colours, and an edit menu pop
 * for a user's data. On back, a red lucky settings fragment's group is returned to the caller
 * under "intent-obj" before the activity finishes.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.prirotia.sq.EditMenuPop;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.frag.BaseRedLuckySettingFragment;
import cn.com.prirotia.sq.model.RedLuckyGroup;

/**
 *
 *
 * 设置的Base类
 */
public class BaseSettingFragActivity extends BaseFragmentActivity {

    

    /**
     * Created in onCreate; showPop does nothing before then.
     */
    private EditMenuPop editMenuPop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置leftButton返回按钮
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageResource(R.drawable.ic_more_back);
        leftButton.setOnClickListener(this);

        // 设置导航条和背景
        topTitleView.setTextColor(getResources().getColor(R.color.white));
        navBarLayout.setBackgroundColor(getResources().getColor(R.color.setting_nav_bg));
        mainlayout.setBackgroundColor(getResources().getColor(R.color.setting_layout_bg));

        editMenuPop = new EditMenuPop(this);
    }

    public void showPop(UserData userData) {
        if (editMenuPop != null) {
            editMenuPop.show(userData);
        }
    }

    /**
     *
     * 返回时的处理
     */
    @Override
    public void onBackPressed() {

        if (fragment != null) {
            if (fragment instanceof BaseRedLuckySettingFragment) {

                Intent intent = new Intent();
                RedLuckyGroup redLuckyGroup = ((BaseRedLuckySettingFragment) fragment).getRedLuckyGroup();
                intent.putExtra("intent-obj", redLuckyGroup);
                // The result must be set before super.onBackPressed finishes the activity; a
                // result set after finishing does not reach the caller.
                setResult(RESULT_OK, intent);

            }
        }

        super.onBackPressed();
        finish();
    }



}
