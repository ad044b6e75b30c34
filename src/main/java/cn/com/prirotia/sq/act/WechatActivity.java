/*
 * Runs a two-party chat screen where the user types text, picks emoticons or adds pictures, audio,
 * hongbao, zhuanzhang and system messages. Each message is appended to a WeChatListAdapter as a
 * WeChatObj subtype, tagged with the side chosen by the isMe toggle. WeChatDataManager restores
 * the message list and the own/other UserData pair on creation, and finish() stores both again, so
 * the chat survives between launches. A global-layout listener infers from the window's visible
 * height whether the soft keyboard is open; the emotion and additional panels share one container
 * whose height is taken from the measured keyboard. Attachments and profile changes return through
 * onActivityResult keyed by the GOTO_* request codes, and the adapter callback appends a reply
 * when it passes back a hongbao or zhuanzhang item.
 */
package cn.com.prirotia.sq.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.util.io.ImageUtil;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.adapter.WeChatListAdapter;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.frag.EmotionFragment;
import cn.com.prirotia.sq.frag.WeChatAdditionalFragment;
import cn.com.prirotia.sq.model.EmotionObject;
import cn.com.prirotia.sq.model.WeChatAudioObj;
import cn.com.prirotia.sq.model.WeChatHongbaoObj;
import cn.com.prirotia.sq.model.WeChatImageObj;
import cn.com.prirotia.sq.model.WeChatObj;
import cn.com.prirotia.sq.model.WeChatReceiveHongbaoObj;
import cn.com.prirotia.sq.model.WeChatZhuanzhangObj;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.utils.EmotionUtil;
import cn.com.prirotia.sq.utils.PhotoUtils;
import cn.com.prirotia.sq.utils.SQUtils;
import cn.com.prirotia.sq.utils.WeChatDataManager;
import cn.com.prirotia.sq.utils.WeChatDataManager.WeChatDeserializeCallbackListener;
import cn.com.prirotia.sq.view.EmotionView.EmotionClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 微信聊天界面
 * 
 */
public class WechatActivity extends AbsBaseActivity implements OnClickListener,
        EmotionClickListener {

    /**
     * Log tag used by the Log.e calls that echo sent text and clicked emoticon text.
     */
    private static final String TAG = "WechatActivity";

    private LinearLayout mWeChatLayout;
    private LinearLayout mBottomLayout;
    /**
     * Holds whichever of the emotion and additional fragments is shown; replaceFragment swaps
     * between them, and the container is hidden whenever the keyboard opens or back is pressed
     * with it open.
     */
    private FrameLayout mFuctionContainer;
    private TextView mOtherNameTV;

    private ListView mWeChatListView;
    private ImageView mEmotionBtn;
    private ImageView mVoiceBtn;
    private ImageView mAdditionalBtn;
    private TextView mSendBtn;
    private EditText mInputEdit;

    private EmotionFragment mEmotionFragment;
    private WeChatAdditionalFragment mAdditionalFragment;

    /**
     * Owns the message list; every append path calls add, then notifyDataSetChanged, then
     * setSelection(getCount() - 1), so the new item is drawn and scrolled into view.
     */
    private WeChatListAdapter mAdapter;

    private WeChatDataManager mChatDataManager;

    /**
     * Chooses the side for every new message and the avatar drawn in mVoiceBtn; true means the own
     * user. Only a tap on mVoiceBtn flips it.
     */
    private boolean isMe = true;
    /**
     * Written only by the global-layout listener; onClick reads it to decide between hiding the
     * keyboard first and showing a panel at once.
     */
    private boolean isInputSoftVisible = false;
    /**
     * isClickedAdditionalBtn and isClickedEmotion record a panel request made while the keyboard
     * was open. The listener consumes at most one of them, checking the additional one first, once
     * it sees the keyboard closed, and then clears that flag.
     */
    private boolean isClickedAdditionalBtn = false;
    private boolean isClickedEmotion = false;

    /**
     * Panel height in pixels. It stays 0 until the keyboard is first seen open, then holds the
     * keyboard's measured height so a panel replacing the keyboard keeps the input bar at the same
     * place.
     */
    private int mEmotionViewHeight;

    /**
     * Index 0 of the stored user list is this own user and index 1 the other; both are replaced by
     * loaded data or by the person-settings result.
     */
    private UserData mOwnUserData;
    private UserData mOtherUserData;

    /**
     * Request codes matched in onActivityResult. In this class only GOTO_PERSON is passed to
     * startActivityForResult; results carrying the other codes are handled here whatever screen
     * returns them.
     */
    public static final int GOTO_PIC = 1000;
    public static final int GOTO_CAMERA = 1001;
    public static final int GOTO_HONGBAO = 1002;
    public static final int GOTO_AUDIO = 1003;
    public static final int GOTO_PERSON = 1004;
    public static final int GOTO_SYSTEM_MSG = 1005;
    public static final int GOTO_ZHUANZHANG = 1006;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // navBarLayout comes from AbsBaseActivity; hiding it leaves the layout's own header, with
        // its back and person buttons, in charge.
        navBarLayout.setVisibility(View.GONE);

        setContentView(R.layout.act_wechat);

        // Parser defaults are set first so initView can show a name before any stored data loads.
        // If the parser gives no second user, the own user is reused, which keeps the getName call
        // in initView from meeting null.
        mOwnUserData = new DefaultUserParser()
                .getDefaultUser(getApplicationContext());
        mOtherUserData = new DefaultUserParser()
                .getLuhan(getApplicationContext());
        if (mOtherUserData == null) {
            mOtherUserData = mOwnUserData;
        }

        // Must run before the adapter and footer setup below, because it assigns mWeChatListView.
        initView();

        mEmotionFragment = new EmotionFragment();
        mEmotionFragment.setEmotionClickListener(this);

        mAdditionalFragment = new WeChatAdditionalFragment();

        mAdapter = new WeChatListAdapter(this);
        mAdapter.setWeChatAdapterCallbackListener(mWeChatAdapterCallbackListener);
        mAdapter.setUserInfo(mOwnUserData, mOtherUserData);

        // A transparent footer of fixed height leaves room below the last message; it is added
        // before setAdapter is called.
        View view = new View(this);
        view.setBackgroundResource(android.R.color.transparent);
        view.setLayoutParams(new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, getResources()
                        .getDimensionPixelSize(R.dimen.height_wechat_list_footer)));

        mWeChatListView.addFooterView(view);
        mWeChatListView.setAdapter(mAdapter);

        // The listener is set before either load starts, so loaded results reach the adapter.
        mChatDataManager = new WeChatDataManager(getApplicationContext());
        mChatDataManager
                .setWeChatDeserializeCallbackListener(new WeChatDeserializeCallbackListener() {

                    // Performs the same two loads a later launch does; when the manager calls this
                    // hook is decided inside WeChatDataManager.
                    @Override
                    public void init() {
                        mChatDataManager.deserializeWeChatData();
                        mChatDataManager.deserializeUserData();
                    }

                    // A null or empty result leaves the list untouched; otherwise the messages are
                    // appended and the last one is scrolled into view.
                    @Override
                    public void onDeserializeWeChatData(List<WeChatObj> result) {
                        if (result != null && result.size() > 0) {
                            mAdapter.add(result);
                            mAdapter.notifyDataSetChanged();
                            mWeChatListView
                                    .setSelection(mAdapter.getCount() - 1);
                        }
                    }

                    @Override
                    public void onDeserializeUserData(List<UserData> result) {
                        // At least two entries are needed. Index 0 is the own user and index 1
                        // the other user, matching the own-then-other order written in finish().
                        if (result != null && result.size() > 1) {
                            mOwnUserData = result.get(0);
                            mOtherUserData = result.get(1);
                            mOtherNameTV.setText(mOtherUserData.getName());
                            mAdapter.setUserInfo(mOwnUserData, mOtherUserData);
                            mAdapter.notifyDataSetChanged();
                            mWeChatListView
                                    .setSelection(mAdapter.getCount() - 1);
                        }
                    }
                });

        // The "isFirst" flag in the private "shenqi" preferences defaults to true, so only the
        // first launch goes through initWeChatData. The flag is then written false with commit,
        // which writes synchronously, and every later launch loads the stored chat and users
        // instead.
        SharedPreferences mySharedPreferences = getSharedPreferences("shenqi",
                Activity.MODE_PRIVATE);
        boolean isFirst = mySharedPreferences.getBoolean("isFirst", true);
        if (isFirst) {
            mChatDataManager.initWeChatData(this);
            Editor editor = mySharedPreferences.edit();
            editor.putBoolean("isFirst", false);
            editor.commit();
        } else {
            mChatDataManager.deserializeWeChatData();
            mChatDataManager.deserializeUserData();
        }

    }

    /**
     * 初始化View
     */
    private void initView() {
        findViewById(R.id.iv_wechat_goback).setOnClickListener(this);
        findViewById(R.id.iv_wechat_person).setOnClickListener(this);
        mOtherNameTV = (TextView) findViewById(R.id.tv_wechat_other_name);
        mOtherNameTV.setText(mOtherUserData.getName());

        mWeChatLayout = (LinearLayout) findViewById(R.id.ll_wechat_layout);
        // 监听键盘打开
        mWeChatLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new OnGlobalLayoutListener() {
                    // Keeps the height difference last seen with the keyboard closed, the part of
                    // the root that lies outside the visible frame even without a keyboard, so it
                    // can be subtracted from the open-keyboard difference.
                    int initHeight = 0;

                    @Override
                    public void onGlobalLayout() {
                        // Worked example: a root 1920 high with a visible frame of 1860 gives 60,
                        // read as closed. A frame of 1100 gives 820, read as open, and with
                        // initHeight 60 the panel height becomes 760.
                        Rect r = new Rect();
                        mBottomLayout.getWindowVisibleDisplayFrame(r);
                        int screenHeight = mBottomLayout.getRootView()
                                .getHeight();
                        int heightDifference = screenHeight - (r.bottom - r.top);
                        // Closed state: the voice icon is restored only on an open-to-closed
                        // change, and a panel deferred by onClick is shown now that the keyboard
                        // has gone.
                        if (heightDifference < 150) {
                            if (isInputSoftVisible) {
                                mVoiceBtn
                                        .setImageResource(R.drawable.ic_selector_chatting_setmode_voice_btn);
                            }
                            isInputSoftVisible = false;
                            initHeight = heightDifference;

                            if (isClickedAdditionalBtn) {
                                isClickedAdditionalBtn = false;
                                showAddition();
                            } else if (isClickedEmotion) {
                                isClickedEmotion = false;
                                showEmotion();
                            }
                        } else {
                            // Open state: the panel container is hidden so keyboard and panel
                            // never stack, and the voice button shows the avatar of the side set
                            // by isMe.
                            isInputSoftVisible = true;
                            // Measured once only; later keyboard openings keep the first value,
                            // even when their height differs.
                            if (mEmotionViewHeight == 0) {
                                mEmotionViewHeight = heightDifference -initHeight;
                            }
                            mFuctionContainer.setVisibility(View.GONE);
                            if (isMe) {
                                SQUtils.setAssetsImageLoader(
                                        mOwnUserData.getLogo(), mVoiceBtn);
                            } else {
                                SQUtils.setAssetsImageLoader(
                                        mOtherUserData.getLogo(), mVoiceBtn);
                            }
                        }
                    }
                });

        mWeChatListView = (ListView) findViewById(R.id.wechat_listview);
        // A long press hands the message to the adapter's dialog. When the adapter returns null
        // for the position, the press is reported as unhandled.
        mWeChatListView.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                    int position, long id) {
                boolean handled = false;
                WeChatObj obj = mAdapter.getItem(position);
                if (obj != null) {
                    handled = true;
                    mAdapter.showLongClickDialog(WechatActivity.this, obj);
                }
                return handled;
            }

        });

        mBottomLayout = (LinearLayout) findViewById(R.id.ll_wechat_bottom);
        mFuctionContainer = (FrameLayout) findViewById(R.id.emotion_box);

        mAdditionalBtn = (ImageView) findViewById(R.id.iv_additional_view);
        mAdditionalBtn.setOnClickListener(this);
        mSendBtn = (TextView) findViewById(R.id.btn_wechat_send);
        mSendBtn.setOnClickListener(this);
        mInputEdit = (EditText) findViewById(R.id.et_input);
        // Only afterTextChanged acts. An empty field shows the additional button and hides send,
        // and any text does the reverse, so send can only be tapped with content. The setText("")
        // after sending also fires this and brings the additional button back.
        mInputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (TextUtils.isEmpty(content)) {
                    mSendBtn.setVisibility(View.GONE);
                    mAdditionalBtn.setVisibility(View.VISIBLE);
                } else {
                    mSendBtn.setVisibility(View.VISIBLE);
                    mAdditionalBtn.setVisibility(View.GONE);
                }
            }
        });
        mEmotionBtn = (ImageView) findViewById(R.id.iv_emotion);
        mEmotionBtn.setOnClickListener(this);
        mAdditionalBtn = (ImageView) findViewById(R.id.iv_additional_view);
        mAdditionalBtn.setOnClickListener(this);
        // mVoiceBtn doubles as the speaker switch: its click flips isMe, and its image alternates
        // between the voice icon and the current side's avatar.
        mVoiceBtn = (ImageView) findViewById(R.id.iv_voice);
        mVoiceBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示表情
     */
    private void showEmotion() {
        // Reached from onClick when the keyboard is already closed, or from the layout listener
        // once a deferred request sees it closed.
        mFuctionContainer.setVisibility(View.VISIBLE);
        // Until the keyboard has been seen open, the panel keeps the layout's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, mEmotionViewHeight > 0 ? mEmotionViewHeight
                        : mFuctionContainer.getLayoutParams().height);
        // A fresh LinearLayout.LayoutParams replaces the container's params wholesale, so only the
        // width and the chosen height carry over.
        mFuctionContainer.setLayoutParams(params);
        // replaceFragment skips the transaction while the emotion fragment is already visible, so
        // repeated taps only reload the avatar.
        replaceFragment(mEmotionFragment, null);
        if (isMe) {
            SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(), mVoiceBtn);
        } else {
            SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(), mVoiceBtn);
        }
    }

    /**
     * 显示附加功能
     */
    private void showAddition() {
        // Same steps as showEmotion but with the additional fragment; both target
        // R.id.emotion_box, so showing one replaces the other.
        mFuctionContainer.setVisibility(View.VISIBLE);
        // Until the keyboard has been seen open, the panel keeps the layout's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, mEmotionViewHeight > 0 ? mEmotionViewHeight
                        : mFuctionContainer.getLayoutParams().height);
        mFuctionContainer.setLayoutParams(params);
        replaceFragment(mAdditionalFragment, null);
        if (isMe) {
            SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(), mVoiceBtn);
        } else {
            SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(), mVoiceBtn);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wechat_goback:
                finish();
                break;
            // Both users go to the settings screen as extras; the GOTO_PERSON branch of
            // onActivityResult reads back the same two keys.
            case R.id.iv_wechat_person:
                // 转到个人信息界面
                Intent intent = new Intent(this,
                        WeChatPersonSettingActivity.class);
                intent.putExtra("userdata_own", mOwnUserData);
                intent.putExtra("userdata_other", mOtherUserData);
                startActivityForResult(intent, GOTO_PERSON);
                break;
            case R.id.iv_voice:
                // 切换聊天人
                isMe = !isMe;
                // Only the avatar changes; messages already in the list keep their side, and only
                // messages added afterwards use the new one.
                if (isMe) {
                    SQUtils.setAssetsImageLoader(mOwnUserData.getLogo(),
                            mVoiceBtn);
                } else {
                    SQUtils.setAssetsImageLoader(mOtherUserData.getLogo(),
                            mVoiceBtn);
                }
                break;
            // With the keyboard open, the panel is not shown yet. The flag is set and the keyboard
            // hidden, and the layout listener shows the panel when it next sees the keyboard
            // closed.
            case R.id.iv_emotion:
                if (isInputSoftVisible) {
                    isClickedEmotion = true;
                    hideSoftInput();
                } else {
                    showEmotion();
                }
                break;
            // Same deferral as the emotion button, through isClickedAdditionalBtn.
            case R.id.iv_additional_view:
                if (isInputSoftVisible) {
                    isClickedAdditionalBtn = true;
                    hideSoftInput();
                } else {
                    showAddition();
                }
                break;
            // The message takes its side from isMe and the field's current text, is appended and
            // scrolled to, and then the field is cleared for the next message.
            case R.id.btn_wechat_send:
                WeChatObj weChatObj = new WeChatObj();
                if (isMe) {
                    weChatObj.mDataBelong = WeChatObj.DATA_BELONG_ME;
                } else {
                    weChatObj.mDataBelong = WeChatObj.DATA_BELONG_OTHER;
                }
                weChatObj.mDataType = WeChatObj.DATA_TYPE_TEXT;
                weChatObj.mContent = mInputEdit.getText().toString();
                Log.e(TAG, weChatObj.mContent);
                mAdapter.add(weChatObj);
                mAdapter.notifyDataSetChanged();
                mWeChatListView.setSelection(mAdapter.getCount() - 1);
                mInputEdit.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when the fragment is already visible. commitAllowingStateLoss does not throw
     * if the activity state has already been saved, at the cost that the change may be dropped on
     * restore. Both callers pass a null bundle, so the fragment's arguments are set to null.
     */
    private void replaceFragment(Fragment fragment, Bundle bundle) {
        if (fragment.isVisible()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        fragment.setArguments(bundle);
        ft.replace(R.id.emotion_box, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * The soft input is hidden using the input field's window token; the layout change that
     * follows is what the global-layout listener uses to show a deferred panel.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mInputEdit.getWindowToken(), 0);
    }

    /**
     * The adapter passes a message back here. Only the two types below produce a reply; null and
     * any other type are ignored.
     */
    private WeChatListAdapter.WeChatAdapterCallbackListener mWeChatAdapterCallbackListener = new WeChatListAdapter.WeChatAdapterCallbackListener() {

        @Override
        public void callback(WeChatObj obj) {
            if (obj == null) {
                return;
            }

            switch (obj.mDataType) {
                // The tapped hongbao is marked received in place, and a receive notice with the
                // same side as the hongbao is appended.
                case WeChatObj.DATA_TYPE_SEND_HONGBAO:
                    WeChatHongbaoObj hongbaoObj = (WeChatHongbaoObj) obj;
                    hongbaoObj.isReceived = true;
                    WeChatReceiveHongbaoObj receiveHongbao = new WeChatReceiveHongbaoObj();
                    receiveHongbao.mDataBelong = obj.mDataBelong;
                    mAdapter.add(receiveHongbao);
                    mAdapter.notifyDataSetChanged();
                    mWeChatListView.setSelection(mAdapter.getCount() - 1);
                    break;
                // The tapped zhuanzhang is marked received, and a reply is appended with the
                // opposite side, the same money, isSend false and the default receive text. If
                // mDataBelong is neither ME nor OTHER, the reply keeps WeChatZhuanzhangObj's
                // default side.
                case WeChatObj.DATA_TYPE_ZHUANZHANG:
                    WeChatZhuanzhangObj zhuanzhangObj = (WeChatZhuanzhangObj) obj;
                    zhuanzhangObj.isReceived = true;
                    WeChatZhuanzhangObj receiveZhuanzhang = new WeChatZhuanzhangObj();
                    if (obj.mDataBelong == WeChatObj.DATA_BELONG_ME) {
                        receiveZhuanzhang.mDataBelong = WeChatObj.DATA_BELONG_OTHER;
                    } else if (WeChatObj.DATA_BELONG_OTHER == obj.mDataBelong) {
                        receiveZhuanzhang.mDataBelong = WeChatObj.DATA_BELONG_ME;
                    }
                    receiveZhuanzhang.mContent = getResources().getString(
                            R.string.default_receive_zhuanzhang);
                    receiveZhuanzhang.mMoney = zhuanzhangObj.mMoney;
                    receiveZhuanzhang.isSend = false;
                    receiveZhuanzhang.isReceived = true;
                    mAdapter.add(receiveZhuanzhang);
                    mAdapter.notifyDataSetChanged();
                    mWeChatListView.setSelection(mAdapter.getCount() - 1);
                    break;
            }
        }
    };

    @Override
    public void emotionClicked(EmotionObject emotionObj) {
        if (emotionObj == null) {
            return;
        }

        Log.e(TAG, emotionObj.mText);
        // The delete emoticon trims the end of the text: 4 characters when there are at least 4,
        // otherwise 1. For example, "hello!" (6) becomes "he", "ab" (2) becomes "a", and empty
        // text is left alone. The cursor then moves to the end.
        if (emotionObj.mResId == R.drawable.delete_emoticon) {
            Spanned text = mInputEdit.getText();
            if (text.length() > 0) {
                int len = 4;
                if (text.length() < 4) {
                    len = 1;
                }
                mInputEdit.setText(text.subSequence(0, text.length() - len));
                mInputEdit.setSelection(mInputEdit.getText().toString()
                        .length());
            }
        } else {
            // Any other emoticon appends its mText to the field's plain string, and the whole
            // content is passed through EmotionUtil's getEmotionContent before being set back,
            // with the cursor placed at the end.
            String content = mInputEdit.getText().toString() + emotionObj.mText;
            mInputEdit.setText(EmotionUtil.getInstance().getEmotionContent(
                    this, content));
            mInputEdit.setSelection(mInputEdit.getText().toString().length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        // Back first closes an open panel and restores the voice icon, consuming the key. The
        // default handling runs only when no panel is open.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mFuctionContainer.getVisibility() == View.VISIBLE) {
                mFuctionContainer.setVisibility(View.GONE);
                mVoiceBtn
                        .setImageResource(R.drawable.ic_selector_chatting_setmode_voice_btn);
                consume = true;
            }
        }

        if (!consume) {
            consume = super.onKeyDown(keyCode, event);
        }

        return consume;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case needs RESULT_OK and a non-null Intent; a cancelled pick or a result without
        // data changes nothing.
        if (Activity.RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case GOTO_PIC:
                    WeChatImageObj weChatObj = new WeChatImageObj();
                    // The picked content Uri is resolved to a file path through MediaStore's DATA
                    // column, reading the first row, and that path becomes the image path.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {
                        MediaStore.Images.Media.DATA
                    };
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    weChatObj.mImagePath = picturePath;
                    cursor.close();

                    if (isMe) {
                        weChatObj.mDataBelong = WeChatObj.DATA_BELONG_ME;
                    } else {
                        weChatObj.mDataBelong = WeChatObj.DATA_BELONG_OTHER;
                    }

                    mAdapter.add(weChatObj);
                    mAdapter.notifyDataSetChanged();
                    mWeChatListView.setSelection(mAdapter.getCount() - 1);
                    break;
                case GOTO_CAMERA:
                    // The photo is read from temp.jpg in the external cache dir and copied to a
                    // new file in the internal cache named by the current time in milliseconds, so
                    // each photo keeps its own file.
                    try {
                        String outPath = getCacheDir().getAbsolutePath()
                                + File.separator + System.currentTimeMillis()
                                + ".jpg";
                        String originalPath = getExternalCacheDir()
                                + File.separator
                                + "temp.jpg";

                        File file = new File(outPath);
                        if (!file.exists()) {
                            file.createNewFile();
                        }

                        try {
                            PhotoUtils.getInstance().copyFile(originalPath,
                                    outPath);

                            // A non-zero EXIF orientation makes createBitmap produce a rotated
                            // bitmap, which is written back over the copy as JPEG at quality 100.
                            // At 0, the copy is kept as it is.
                            int degree = ImageUtil.getExifOrientation(outPath);

                            if (degree != 0) {
                                Bitmap thumbnail = null;
                                thumbnail = ImageUtil.createBitmap(this,
                                        degree, outPath);

                                if (thumbnail != null) {
                                    FileOutputStream out = new FileOutputStream(new File(
                                            outPath));
                                    thumbnail.compress(
                                            Bitmap.CompressFormat.JPEG, 100, out);
                                    out.close();
                                }
                            }

                        } catch (Exception e) {
                            // A failure while copying or rotating is only printed; the message is
                            // still appended with outPath.
                            e.printStackTrace();
                        }

                        WeChatImageObj cameraImage = new WeChatImageObj();
                        cameraImage.mImagePath = outPath;
                        if (isMe) {
                            cameraImage.mDataBelong = WeChatObj.DATA_BELONG_ME;
                        } else {
                            cameraImage.mDataBelong = WeChatObj.DATA_BELONG_OTHER;
                        }

                        mAdapter.add(cameraImage);
                        mAdapter.notifyDataSetChanged();
                        mWeChatListView.setSelection(mAdapter.getCount() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // An empty msg falls back to default_hongbao_msg. money is parsed to a float only
                // when present; otherwise mMoney keeps its default.
                case GOTO_HONGBAO:
                    String money = data.getStringExtra("money");
                    String msg = data.getStringExtra("msg");
                    if (TextUtils.isEmpty(msg)) {
                        msg = getResources()
                                .getString(R.string.default_hongbao_msg);
                    }

                    WeChatHongbaoObj hongbao = new WeChatHongbaoObj();
                    hongbao.mContent = msg;
                    if (!TextUtils.isEmpty(money)) {
                        hongbao.mMoney = Float.valueOf(money);
                    }

                    if (isMe) {
                        hongbao.mDataBelong = WeChatObj.DATA_BELONG_ME;
                    } else {
                        hongbao.mDataBelong = WeChatObj.DATA_BELONG_OTHER;
                    }

                    mAdapter.add(hongbao);
                    mAdapter.notifyDataSetChanged();
                    mWeChatListView.setSelection(mAdapter.getCount() - 1);
                    break;
                case GOTO_AUDIO:
                    WeChatAudioObj audio = new WeChatAudioObj();
                    // The "durtion" extra is parsed to an int only when non-empty; otherwise
                    // mDuration keeps its default.
                    String durtion = data.getStringExtra("durtion");
                    if (!TextUtils.isEmpty(durtion)) {
                        audio.mDuration = Integer.valueOf(durtion);
                    }

                    if (isMe) {
                        audio.mDataBelong = WeChatObj.DATA_BELONG_ME;
                    } else {
                        audio.mDataBelong = WeChatObj.DATA_BELONG_OTHER;
                    }

                    mAdapter.add(audio);
                    mAdapter.notifyDataSetChanged();
                    mWeChatListView.setSelection(mAdapter.getCount() - 1);
                    break;
                case GOTO_PERSON:
                    // The users are replaced only when both extras are present, so one is never
                    // changed alone. "clean" true empties both the list and the manager's cache,
                    // and notifyDataSetChanged runs in every case.
                    UserData ownUserData = (UserData) data
                            .getSerializableExtra("userdata_own");
                    UserData otherUserData = (UserData) data
                            .getSerializableExtra("userdata_other");
                    if (ownUserData != null && otherUserData != null) {
                        mOwnUserData = ownUserData;
                        mOtherUserData = otherUserData;
                        mOtherNameTV.setText(mOtherUserData.getName());
                        mAdapter.setUserInfo(mOwnUserData, mOtherUserData);
                    }
                    boolean isClean = data.getBooleanExtra("clean", false);
                    if (isClean) {
                        mAdapter.clear();
                        mChatDataManager.clearCache();
                    }

                    mAdapter.notifyDataSetChanged();
                    // A non-empty background path is decoded into a bitmap for the list's
                    // background; if decoding gives null, a toast asks the user to set it again.
                    String backgroundPath = data.getStringExtra("background");
                    if (!TextUtils.isEmpty(backgroundPath)) {
                        Bitmap bitmap = ImageUtil.decodeBitmap(backgroundPath);
                        if (bitmap != null) {
                            mWeChatListView
                                    .setBackground(new BitmapDrawable(bitmap));
                        } else {
                            Toast.makeText(this, "设置失败，请重新设置",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // Only non-empty text adds a message; it gets DATA_TYPE_SYSTEM, and no side is set
                // on it.
                case GOTO_SYSTEM_MSG:
                    String systemMsg = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(systemMsg)) {
                        // 系统信息
                        WeChatObj systemObj = new WeChatObj();
                        systemObj.mDataType = WeChatObj.DATA_TYPE_SYSTEM;
                        systemObj.mContent = systemMsg;
                        mAdapter.add(systemObj);
                        mAdapter.notifyDataSetChanged();
                        mWeChatListView.setSelection(mAdapter.getCount() - 1);
                    }
                    break;
                case GOTO_ZHUANZHANG:
                    String zhuanzhangMoney = data.getStringExtra("money");
                    String zhuanzhangMsg = data.getStringExtra("msg");
                    if (TextUtils.isEmpty(zhuanzhangMsg)) {
                        zhuanzhangMsg = getResources().getString(
                                R.string.default_send_zhuanzhang);
                    }

                    WeChatZhuanzhangObj zhuanzhang = new WeChatZhuanzhangObj();
                    // 默认是用户自己转账给其他人
                    zhuanzhang.isSend = true;
                    zhuanzhang.mContent = zhuanzhangMsg;
                    // The money string is stored as given, unlike the hongbao branch, which parses
                    // it; an empty value keeps the default.
                    if (!TextUtils.isEmpty(zhuanzhangMoney)) {
                        zhuanzhang.mMoney = zhuanzhangMoney;
                    }

                    if (isMe) {
                        zhuanzhang.mDataBelong = WeChatObj.DATA_BELONG_ME;
                    } else {
                        zhuanzhang.mDataBelong = WeChatObj.DATA_BELONG_OTHER;
                    }

                    mAdapter.add(zhuanzhang);
                    mAdapter.notifyDataSetChanged();
                    mWeChatListView.setSelection(mAdapter.getCount() - 1);
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // Saving runs after super.finish() on every call, including the header's back button. The
        // message list comes from the adapter's getDataList, and the user list is built in the
        // order onDeserializeUserData reads it.
        super.finish();
        mChatDataManager.serializeWeChatData(mAdapter.getDataList());
        List<UserData> userDataList = new ArrayList<UserData>(2);
        userDataList.add(mOwnUserData);
        userDataList.add(mOtherUserData);
        mChatDataManager.serializeUserData(userDataList);
    }

}
