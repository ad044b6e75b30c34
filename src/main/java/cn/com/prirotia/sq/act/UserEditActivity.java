/*
 * Creates a new user or edits an existing one, choosing by whether the incoming UserData carries
 * an id. Name edits go through the simple edit screen under NAME_REQUEST_CODE, and photo choices
 * go through PhotoUtils. Both come back in onActivityResult, update userData and refresh the view
 * through updateUI. Confirm writes userData to a WXUserEntity row, either inserting it with a
 * fresh id or updating the row with the same id along with the first matching RedLuckyGroupEntity
 * row. It then returns userData and the incoming flag with RESULT_OK.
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

import cn.com.galvevio.core.base64.Md5Encrypt;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.galvevio.core.xutils.exception.DbException;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.RedLuckyGroupEntity;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.utils.FirstLetterUtils;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.PhotoUtils;
import cn.com.prirotia.sq.utils.SQUtils;

public class UserEditActivity extends BaseFragmentActivity {

    private final int NAME_REQUEST_CODE = 20001;
    /**
     * action holds one of these two values and picks the branch in confirmUserData.
     */
    private final int ACTION_ADD = 30001;
    private final int ACTION_MODIFY = 30002;
    private RelativeLayout btnImg;
    private RelativeLayout btnName;
    private ImageView ivImg;
    private TextView tvName;
    private TextView btnConfirm;
    private UserData userData;
    private ImageView btnBack;
    private Activity activity;
    private int action;
    /**
     * Read from the intent-flag extra and sent back unchanged; it stays -1 when the extra is
     * absent.
     */
    private int flag = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_edit);
        initData();
        initView();
    }

    private void initData() {
        activity = UserEditActivity.this;
        userData = (UserData) getIntent().getSerializableExtra("intent-obj");
        flag = getIntent().getIntExtra("intent-flag", -1);
        // An id marks an existing user; a null or id-less object starts a new user whose logo is a
        // default file in the photo directory.
        if (userData != null && !TextUtils.isEmpty(userData.getId())) {
            action = ACTION_MODIFY;

        } else {
            action = ACTION_ADD;
            userData = new UserData();
            userData.setLogo("file://" + PhotoUtils.getInstance().getPhotoPath(getApplicationContext()) + "/default.jpg");
        }
    }

    private void initView() {
        super.getNavBarLayout().setVisibility(View.GONE);
        btnImg = (RelativeLayout) findViewById(R.id.rlty_user_img);
        btnName = (RelativeLayout) findViewById(R.id.rlty_user_name);
        ivImg = (ImageView) findViewById(R.id.iv_user_img);
        tvName = (TextView) findViewById(R.id.tv_user_name);
        btnConfirm = (TextView) findViewById(R.id.tv_confirm);
        btnBack = (ImageView) findViewById(R.id.iv_nav_back);

        // All four views share the onClick below.
        btnImg.setOnClickListener(this);
        btnName.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        updateUI();

    }

    private void updateUI() {
        if (userData != null) {
            tvName.setText(userData.getName());
            // An empty logo falls back to the bundled default drawable; any other value is loaded
            // through SQUtils.
            if (TextUtils.isEmpty(userData.getLogo())) {
                ivImg.setImageResource(R.drawable.default_user_logo);
            }else{
                SQUtils.setAssetsImageLoader(userData.getLogo(),ivImg);
            }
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
                confirmUserData();
                break;
            case R.id.rlty_user_img://修改用户图片
                // Opens the photo chooser anchored to the image row; its result arrives in
                // onActivityResult.
                PhotoUtils.getInstance().showPopWindow(activity, btnImg, 100);
                break;
            case R.id.rlty_user_name://更改用户昵称
                // The new name comes back in onActivityResult under NAME_REQUEST_CODE.
                IntentUtils.intentToSimpleEditAct(this, userData.getName(), NAME_REQUEST_CODE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to PhotoUtils first. A non-empty path means a photo was chosen, and it
        // becomes the logo whatever the result code.
        String imgPath = PhotoUtils.getInstance().onActivityResult(requestCode, resultCode,
                data);
        if (!TextUtils.isEmpty(imgPath)) {
            userData.setLogo("file://" + imgPath);
            updateUI();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case NAME_REQUEST_CODE://昵称更改
                    if (data != null) {
                        String name = data.getStringExtra("intent-obj");
                        // An empty name is ignored, so the old name stays.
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
    private void confirmUserData() {
        DbUtils db = DbUtils.create(activity);
        WXUserEntity wxUserEntity;
        switch (action) {
            case ACTION_ADD:
                // A new user needs both a logo and a name before anything is written.
                if(userData == null||TextUtils.isEmpty(userData.getLogo())||TextUtils.isEmpty(userData.getName())){
                    showToast("请设置用户信息");
                    return;
                }
                wxUserEntity=new WXUserEntity();
                wxUserEntity.setUserName(userData.getName());
                // The index string comes from FirstLetterUtils with true passed in and is stored
                // beside the name.
                wxUserEntity.setIndexString(FirstLetterUtils.getInstance().getPYIndexStr(userData
                                .getName(),
                        true));
                // The id is characters 8 to 23 of the MD5 string of the current time in
                // milliseconds, 16 characters in all. It is set on userData as well, so the caller
                // receives it.
                String id = Md5Encrypt.md5(System.currentTimeMillis() + "").substring(8, 24);
                userData.setId(id);
                wxUserEntity.setS9id(id);
                wxUserEntity.setLogoImage(userData.getLogo());
                try {
                    db.save(wxUserEntity);
                } catch (DbException e) {
                    e.printStackTrace();
                    showToast("保存失败");
                    return;
                }

                break;
            case ACTION_MODIFY:
                try {
                    // When no row has this id, nothing is written, yet the screen still returns
                    // RESULT_OK.
                    wxUserEntity = db.findById(WXUserEntity.class, userData.getId());
                    if (wxUserEntity != null) {
                        wxUserEntity.setUserName(userData.getName());
                        wxUserEntity.setIndexString(FirstLetterUtils.getInstance().getPYIndexStr
                                (userData.getName
                                        (), true));
                        wxUserEntity.setLogoImage(userData.getLogo());
                        db.saveOrUpdate(wxUserEntity);

                        // Only the first group row whose userId matches gets the new name and
                        // logo, and only when that table exists.
                        if(db.tableIsExist(RedLuckyGroupEntity.class)){
                            RedLuckyGroupEntity groupEntity = db.findFirst(Selector.from
                                    (RedLuckyGroupEntity.class).where("userId", "=", userData.getId()));
                            if(groupEntity != null){

                                groupEntity.setName(userData.getName());
                                groupEntity.setLogo(userData.getLogo());

                                db.saveOrUpdate(groupEntity);
                            }

                        }

                    }
                } catch (DbException e) {
                    e.printStackTrace();
                    showToast("保存失败");
                    return;
                }
                break;
        }
        // A database failure shows a toast and keeps the screen open, so no result is set for it.
        Intent intent = getIntent();
        // The caller receives the edited userData (with its new id for an added user) and the flag
        // it passed in.
        intent.putExtra("intent-obj", userData);
        intent.putExtra("intent-flag", flag);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
