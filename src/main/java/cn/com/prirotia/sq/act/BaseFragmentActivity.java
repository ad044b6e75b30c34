/*
 * Hosts one fragment, chosen by the class name in the "intent-fragment-type" extra, and shows the
 * "intent-title" extra as the title. The fragment gets every intent extra as its arguments. The
 * back button is shown and styled for the two red lucky list fragments and the user protocol
 * fragment, and it acts like the system back key. Activity results are passed on to the fragment
 * so it can handle requests it started through this activity.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.frag.ReceivedRedLuckyFragment;
import cn.com.prirotia.sq.frag.SentRedLuckyFragment;
import cn.com.prirotia.sq.frag.UserProtocolFragment;

/**
 *
 * Fragment主界面的Base类
 */
public class BaseFragmentActivity extends AbsBaseActivity implements View.OnClickListener {

    protected Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("intent-title");
        topTitleView.setText(title);

        // Without a class name nothing is attached, fragment stays null and the styling below is
        // skipped.
        if (fragment == null) { // 设置fragment

            String className = getIntent().getStringExtra("intent-fragment-type");
            if (className != null) {
                fragment = getFragment(className);
                // 替换内容
                setFragmentView(R.id.com_basemain_main_layout, fragment);
            }
        }

        if (fragment != null) {
            // The two red lucky fragments get their own back icon and red nav, title and layout
            // colours; the protocol fragment only gets the plain back icon.
            if (fragment instanceof ReceivedRedLuckyFragment || fragment instanceof SentRedLuckyFragment) {

                // 设置leftButton返回按钮
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setImageResource(R.drawable.redlucky_back_btn);
                leftButton.setOnClickListener(this);

                //设置导航条和背景
                topTitleView.setTextColor(getResources().getColor(R.color.redlucky_nav_title));
                navBarLayout.setBackgroundColor(getResources().getColor(R.color.redlucky_nav_bg));
                mainlayout.setBackgroundColor(getResources().getColor(R.color.redlucky_layout_bg));

            } else if (fragment instanceof UserProtocolFragment) {
                // 设置leftButton返回按钮
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setImageResource(R.drawable.ic_more_back);
                leftButton.setOnClickListener(this);
            }
        }
    }

    protected Fragment getFragment(String className) {

        // 拿到String类型的名字设置相应的参数
        Bundle args = getIntent().getExtras();
        // Fragment.instantiate builds the class by reflection, so the named class needs a public
        // no-argument constructor. The arguments hold all extras, including the title and type
        // keys.
        return Fragment.instantiate(BaseFragmentActivity.this, className, args);
    }

    @Override
    public void onClick(View v) {

        // Only the back button is handled, although this listener is public and subclasses may
        // register it elsewhere.
        if (v.equals(leftButton)) {
            onBackPressed();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets a fragment receive results for requests started with the activity's
        // startActivityForResult.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

}
