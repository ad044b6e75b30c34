/*
 * Edits one chat item passed in by Intent. onCreate reads the serialized WeChatObj and its list
 * position. It then opens the editor that matches the item's mDataType, each with its own request
 * code: 100 to 108, or PhotoUtils.GET_PIC for pictures. onActivityResult writes the returned
 * values back into the same chatObj and broadcasts it with the position under the
 * update_wechat_item_data action, so the list owner can replace the item. The activity has no
 * screen of its own: it finishes when the extras are missing or the index is negative, and again
 * after any result, including a cancel.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.core.util.io.ImageUtil;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.model.ItemModel;
import cn.com.prirotia.sq.model.WeChatAudioObj;
import cn.com.prirotia.sq.model.WeChatHongbaoObj;
import cn.com.prirotia.sq.model.WeChatImageObj;
import cn.com.prirotia.sq.model.WeChatObj;
import cn.com.prirotia.sq.model.WeChatZhuanzhangObj;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.PhotoUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 修改微信聊天项内容
 * @ClassName     WechatModifyChatItemActivity
 */
public class WechatModifyChatItemActivity extends AbsBaseActivity {

    /**
     * Position of the item in the caller's list, -1 until read from the wechatobj_index extra. Any
     * negative value makes onCreate finish without opening an editor, and every broadcast echoes
     * this value back as position.
     */
    private int itemIndex = -1;
    /**
     * The item being edited. Each result case changes this object's fields in place and then sends
     * the same object in its broadcast.
     */
    private WeChatObj chatObj;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_modify_wechat_item);
        
        getNavBarLayout().setVisibility(View.GONE);
        
        // Cleared only once both a non-null object and a non-negative index have been read. Every
        // earlier exit leaves it true, so the activity closes at once.
        boolean isNeedFinishActivity = true;
        if (getIntent().getSerializableExtra("wechatobj_data") != null) {
            chatObj = (WeChatObj) getIntent().getSerializableExtra("wechatobj_data");
            if (chatObj != null) {
                itemIndex = getIntent().getIntExtra("wechatobj_index", -1);
                if (itemIndex >= 0) {
                    isNeedFinishActivity = false;
                    switch (chatObj.mDataType) {
                        case WeChatObj.DATA_TYPE_TEXT: 
                            // text
                            ItemModel itemM = new ItemModel();
                            itemM.setText(chatObj.mContent);
                            // Request code 100 comes back with the edited text under intent-obj.
                            IntentUtils.intentToSimpleEditAct(this, itemM, 100);
                            break;
                        case WeChatObj.DATA_TYPE_PIC: 
                            // image：弹窗选本地图片(GET_PIC, 请求码101)，窗口建好后再弹
                            getWindow().getDecorView().post(new Runnable() {
                                @Override
                                public void run() {
                                    PhotoUtils.getInstance().showPopWindow(WechatModifyChatItemActivity.this,
                                            getWindow().getDecorView(), PhotoUtils.GET_PIC);
                                }
                            });
                            break;
                        case WeChatObj.DATA_TYPE_AUDIO: 
                            // voice
                            WeChatAudioObj audioObj = (WeChatAudioObj) chatObj;
                            if (audioObj != null) {
                                Intent intent = new Intent();
                                // The duration travels as a string under the key durtion, and case
                                // 103 reads that same key back. Both spellings must stay in step.
                                intent.putExtra("durtion", String.valueOf(audioObj.mDuration));
                                intent.setClass(this, WeChatAudioSettingActivity.class);
                                startActivityForResult(intent, 103);
                            }
                            break;
                        case WeChatObj.DATA_TYPE_SEND_HONGBAO: 
                            // DATA_TYPE_SEND_HONGBAO must arrive as a WeChatHongbaoObj, or this cast throws.
                            WeChatHongbaoObj wChatHongbaoObj = (WeChatHongbaoObj) chatObj;
                            if (wChatHongbaoObj != null) {
                                Intent intent = new Intent();
                                intent.putExtra("msg", wChatHongbaoObj.mContent);
                                intent.putExtra("money", wChatHongbaoObj.mMoney);
                                intent.setClass(this, WeChatHongbaoSettingActivity.class);
                                startActivityForResult(intent, 104);
                            }
                            break;
                        case WeChatObj.DATA_TYPE_ZHUANZHANG:
                            // 转账（isSend: 发出的转账；否则是收钱回执）
                            WeChatZhuanzhangObj weChatZhuanzhangObj = (WeChatZhuanzhangObj) chatObj;
                            if (weChatZhuanzhangObj != null) {
                                Intent intent = new Intent();
                                intent.putExtra("msg", weChatZhuanzhangObj.mContent);
                                intent.putExtra("money", weChatZhuanzhangObj.mMoney);
                                if (!weChatZhuanzhangObj.isSend) {
                                    // A received transfer opens the setting screen with message
                                    // editing turned off. Sent transfers get no can_modify_msg
                                    // extra at all.
                                    intent.putExtra("can_modify_msg", false);
                                }
                                intent.setClass(this, WeChatHongbaoSettingActivity.class);
                                // Request codes 105 and 106 only mark sent versus received. The
                                // result handler shares one case for both and branches on isSend
                                // again.
                                if (weChatZhuanzhangObj.isSend) {
                                    startActivityForResult(intent, 105);
                                }
                                else {
                                    startActivityForResult(intent, 106);
                                }
                            }
                            break;
                        case WeChatObj.DATA_TYPE_SYSTEM: 
                            // 系统消息
                            Intent intent = new Intent();
                            intent.putExtra("message", chatObj.mContent);
                            intent.setClass(this, WeChatSystemMsgSetting.class);
                            // Request code 107 returns the edited text under the message key.
                            startActivityForResult(intent, 107);
                            break;
                        case 8:
                            // custom time（本版本没有类型8：时间标签也是系统消息，由WeChatSystemMsgSetting
                            // 在不填文字时以"message"返回所选时间）
                            Intent customTimeIntent = new Intent();
                            customTimeIntent.putExtra("custom_time", chatObj.mContent);
                            customTimeIntent.setClass(this, WeChatSystemMsgSetting.class);
                            startActivityForResult(customTimeIntent, 108);
                            break;
                        default: 
                            
                            break;
                    }
                }
            }
        }
        
        if (isNeedFinishActivity) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or a result with no Intent, skips every update. The finish() at the end still
        // runs, so this activity never outlives a single edit.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data.getSerializableExtra("intent-obj") != null) {
                        // The result is converted with toString and trimmed, so spaces around the
                        // typed text are dropped before it replaces mContent.
                        String text = data.getSerializableExtra("intent-obj").toString().trim();
                        chatObj.mContent = text;
                        Intent intent = new Intent();
                        intent.putExtra("position", itemIndex);
                        intent.putExtra("wechatobj", chatObj);
                        // Every case broadcasts the position plus the changed object under this
                        // action. The receiver must match both the action string and these two
                        // extra keys.
                        intent.setAction("cn.com.whlz.sq.update_wechat_item_data");
                        sendBroadcast(intent);
                    }
                    break;
                case PhotoUtils.GET_PIC:
                    // PhotoUtils turns the picker result into a file path. An empty path, or an
                    // item that is not a WeChatImageObj, leaves the chat unchanged.
                    String path = PhotoUtils.getInstance().onActivityResult(requestCode, resultCode, data);
                    if (!TextUtils.isEmpty(path) && chatObj instanceof WeChatImageObj) {
                        WeChatImageObj weChatObj = (WeChatImageObj) chatObj;
                        weChatObj.mImagePath = path;
                        Intent intent = new Intent();
                        intent.putExtra("position", itemIndex);
                        intent.putExtra("wechatobj", weChatObj);
                        intent.setAction("cn.com.whlz.sq.update_wechat_item_data");
                        sendBroadcast(intent);
                    }
                    break;
                case 102:
                    try {
                        // Each picture gets a new file in the internal cache named after
                        // currentTimeMillis, so repeated edits do not overwrite an earlier item's
                        // image.
                        String newPath = getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
                        // The source is a fixed temp.jpg in the external cache dir. It is copied
                        // out before any rotation, so the next capture can reuse that name.
                        String oldPath = getExternalCacheDir()+ File.separator + "temp.jpg";
                        File f = new File(newPath);
                        if (!f.exists()) {
                            f.createNewFile();
                        }
                        try {
                            PhotoUtils.getInstance().copyFile(oldPath, newPath);
                            // A non-zero EXIF angle is passed to createBitmap, and the result
                            // overwrites the copy at JPEG quality 100. A null bitmap leaves the
                            // copy as it is.
                            int digree = ImageUtil.getExifOrientation(newPath);
                            if (digree != 0) {
                                Bitmap bitmap = ImageUtil.createBitmap(this, digree, newPath);
                                if (bitmap != null) {
                                    FileOutputStream out = new FileOutputStream(new File(newPath));
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.close();
                                }
                            }
                            if (chatObj instanceof WeChatImageObj) {
                                WeChatImageObj weChatObj = (WeChatImageObj) chatObj;
                                weChatObj.mImagePath = newPath;
                                Intent intent = new Intent();
                                intent.putExtra("position", itemIndex);
                                intent.putExtra("wechatobj", weChatObj);
                                intent.setAction("cn.com.whlz.sq.update_wechat_item_data");
                                sendBroadcast(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 103:
                    String durationStr = data.getStringExtra("durtion");
                    if (!TextUtils.isEmpty(durationStr) && chatObj instanceof WeChatAudioObj) {
                        WeChatAudioObj audioObj = (WeChatAudioObj) chatObj;
                        // Expects a whole-number string, for example "15" becomes mDuration 15.
                        audioObj.mDuration = Integer.parseInt(durationStr);
                        Intent intent = new Intent();
                        intent.putExtra("position", itemIndex);
                        intent.putExtra("wechatobj", audioObj);
                        intent.setAction("cn.com.whlz.sq.update_wechat_item_data");
                        sendBroadcast(intent);
                    }
                    break;
                case 104:
                    // The money string (always two decimals from the setting screen) is parsed into
                    // the float. Only an empty message falls back to default_hongbao_msg.
                    String hongbaoMoneyStr = data.getStringExtra("money");
                    String msgStr = data.getStringExtra("msg");
                    if (TextUtils.isEmpty(msgStr)) {
                        msgStr = getResources().getString(R.string.default_hongbao_msg);
                    }
                    if (chatObj instanceof WeChatHongbaoObj) {
                        WeChatHongbaoObj orignialModel = (WeChatHongbaoObj) chatObj;
                        orignialModel.mMoney = Float.parseFloat(hongbaoMoneyStr);
                        orignialModel.mContent = msgStr;
                        Intent intent = new Intent();
                        intent.putExtra("position", itemIndex);
                        intent.putExtra("wechatobj", orignialModel);
                        intent.setAction("cn.com.whlz.sq.update_wechat_item_data");
                        sendBroadcast(intent);
                    }
                    break;
                case 105:
                case 106:
                    // 转账/收款
                    String transferMoneyStr = data.getStringExtra("money");
                    String transferMsgStr = data.getStringExtra("msg");
                    // An empty message falls back to default_send_zhuanzhang. Any other message is
                    // trimmed and cut to its first 10 chars: "  thanks for dinner!  " trims to
                    // "thanks for dinner!" (18 chars) and is stored as "thanks for".
                    if (TextUtils.isEmpty(transferMsgStr)) {
                        transferMsgStr = getResources().getString(R.string.default_send_zhuanzhang);
                    } else {
                        transferMsgStr = transferMsgStr.trim();
                        if (transferMsgStr.length() > 10) {
                            transferMsgStr = transferMsgStr.substring(0, 10);
                        }
                    }
                    if (chatObj instanceof WeChatZhuanzhangObj) {
                        WeChatZhuanzhangObj orignialModel = (WeChatZhuanzhangObj) chatObj;
                        // Unlike the red packet, the transfer amount is stored as the returned
                        // string, with no parsing.
                        orignialModel.mMoney = transferMoneyStr;
                        // Only a sent transfer keeps the user's message. A receipt always gets
                        // default_receive_zhuanzhang, matching the screen opened with message
                        // editing off.
                        if (orignialModel.isSend) {
                            orignialModel.mContent = transferMsgStr;
                        }
                        else {
                            orignialModel.mContent = getResources().getString(R.string.default_receive_zhuanzhang);
                        }
                        
                        Intent intent = new Intent();
                        intent.putExtra("position", itemIndex);
                        intent.putExtra("wechatobj", orignialModel);
                        intent.setAction("cn.com.whlz.sq.update_wechat_item_data");
                        sendBroadcast(intent);
                    }
                    break;
                case 107:
                    // A missing message extra makes getStringExtra return null, and null becomes
                    // the content.
                    String sysMsgStr = data.getStringExtra("message");
                    chatObj.mContent = sysMsgStr;
                    Intent intent = new Intent();
                    intent.putExtra("position", itemIndex);
                    intent.putExtra("wechatobj", chatObj);
                    intent.setAction("cn.com.whlz.sq.update_wechat_item_data");
                    sendBroadcast(intent);
                    break;
                case 108:
                    // custom time
                    String customTimeStr = data.getStringExtra(WeChatSystemMsgSetting.MESSAGE);
                    chatObj.mContent = customTimeStr;
                    Intent timeIntent = new Intent();
                    timeIntent.putExtra("position", itemIndex);
                    timeIntent.putExtra("wechatobj", chatObj);
                    timeIntent.setAction("cn.com.whlz.sq.update_wechat_item_data");
                    sendBroadcast(timeIntent);
                    break;
                default:
                    break;
            }
        }
        finish();
    }
}
