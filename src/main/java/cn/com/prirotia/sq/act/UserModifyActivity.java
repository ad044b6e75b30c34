/*
 * Edits or deletes an existing user given as UserData in the intent-obj extra. Name and photo
 * changes arrive in onActivityResult from the simple edit screen and PhotoUtils, update userData
 * and redraw through updateUI. Confirm updates the WXUserEntity row with the same id. Delete
 * removes that row unless the id is one of two fixed ids. Both return userData with RESULT_OK and
 * finish, while database failures show a toast and leave the screen open.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.exception.DbException;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.utils.FirstLetterUtils;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.PhotoUtils;
import cn.com.prirotia.sq.utils.SQUtils;

public class UserModifyActivity extends BaseFragmentActivity {

    private final int NAME_REQUEST_CODE = 20001;
    private RelativeLayout btnImg;
    private RelativeLayout btnName;
    private RelativeLayout btnDel;
    private ImageView ivImg;
    private TextView tvName;
    private TextView btnConfirm;
    private UserData userData;
    private ImageView btnBack;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_modify);
        initData();
        initView();
    }

    private void initData() {
        activity = UserModifyActivity.this;
        userData = (UserData) getIntent().getSerializableExtra("intent-obj");
        // A missing user or id only shows a toast; the screen still opens.
        if (userData == null || TextUtils.isEmpty(userData.getId())) {
            showToast("用户id为空");
        }
    }

    private void initView() {
        super.getNavBarLayout().setVisibility(View.GONE);
        btnImg = (RelativeLayout) findViewById(R.id.rlty_user_img);
        btnName = (RelativeLayout) findViewById(R.id.rlty_user_name);
        btnDel = (RelativeLayout) findViewById(R.id.rlty_del_user);
        ivImg = (ImageView) findViewById(R.id.iv_user_img);
        tvName = (TextView) findViewById(R.id.tv_user_name);
        btnConfirm = (TextView) findViewById(R.id.tv_confirm);
        btnBack = (ImageView) findViewById(R.id.iv_nav_back);

        btnImg.setOnClickListener(this);
        btnName.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        updateUI();
    }

    private void updateUI() {
        if (userData != null) {
            tvName.setText(userData.getName());
            // The logo is passed to SQUtils as it is, with no default image for an empty value.
            SQUtils.setAssetsImageLoader(userData.getLogo(),ivImg);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_confirm://保存设置
                saveUserData();
                break;
            case R.id.rlty_user_img://修改用户图片
                // Opens the photo chooser anchored to the image row; its result arrives in
                // onActivityResult.
                PhotoUtils.getInstance().showPopWindow(activity, btnImg, 100);
                break;
            case R.id.rlty_user_name://更改用户昵称
                // Sends the current name to the simple edit screen; the new name comes back under
                // NAME_REQUEST_CODE.
                IntentUtils.intentToSimpleEditAct(this, userData.getName(), NAME_REQUEST_CODE);
                break;
            case R.id.rlty_del_user://删除用户
                delUserData();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imgPath = PhotoUtils.getInstance().onActivityResult(requestCode, resultCode,
                data);
        // Every result is offered to PhotoUtils first; a non-empty path replaces the logo whatever
        // the result code.
        if (!TextUtils.isEmpty(imgPath)) {
            userData.setLogo("file://" + imgPath);
            updateUI();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case NAME_REQUEST_CODE://昵称更改
                    if (data != null) {
                        String name = data.getStringExtra("intent-obj");
                        // An empty returned name leaves the current one in place.
                        if (!TextUtils.isEmpty(name)) {
                            userData.setName(name);
                            updateUI();
                        }
                    }
                    break;
            }
        }
    }

    //保存用户设置
    private void saveUserData() {
        DbUtils db = DbUtils.create(activity);
        try {
            // Updates only when the row exists. The caller gets RESULT_OK with the edited data
            // whether the row exists or not; a database failure shows a toast and keeps the screen
            // open.
            WXUserEntity wxUserEntity = db.findById(WXUserEntity.class, userData.getId());
            if (wxUserEntity != null) {
                wxUserEntity.setUserName(userData.getName());
                // The index string is rebuilt from the new name so the two stay in step.
                wxUserEntity.setIndexString(FirstLetterUtils.getInstance().getPYIndexStr(userData
                        .getName(), true));
                wxUserEntity.setLogoImage(userData.getLogo());
                db.saveOrUpdate(wxUserEntity);
            }
        } catch (DbException e) {
            e.printStackTrace();
            showToast("保存失败");
            return;
        }
        Intent intent = getIntent();
        // The edited userData is returned so the caller gets the new name and logo.
        intent.putExtra("intent-obj", userData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //删除用户
    private void delUserData() {
        DbUtils db = DbUtils.create(activity);
        // These two ids are refused with a toast before any database work.
        if ("default000".equals(userData.getId())||"default0044".equals(userData.getId())) {
           showToast("该用户无法删除");
            return;
        }
        // An empty id shows a failure toast and sets no result.
        if (TextUtils.isEmpty(userData.getId())) {
            showToast("删除失败");
        } else {
            try {
                // A failed delete shows a toast and keeps the screen open, with no result.
                db.deleteById(WXUserEntity.class, userData.getId());
                showToast("删除成功");
            } catch (DbException e) {
                e.printStackTrace();
                showToast("删除失败");
                return;
            }
            Intent intent = getIntent();
            // The deleted user's data is returned with RESULT_OK.
            intent.putExtra("intent-obj", userData);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }
}
