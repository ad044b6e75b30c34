/*
 * Persists a chat transcript and its two participants with Java serialization in the app's private
 * files directory. Every read, write and delete is queued on one static worker thread, so tasks
 * from any instance run one at a time in submission order, and a load submitted after a save sees
 * the saved file. Load results and the first-run notice are posted to the main looper, where the
 * current listener, if any, receives them. initWeChatData seeds both files; the deserialize
 * methods hand back whatever the files hold, or null.
 */
package cn.com.prirotia.sq.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.model.WeChatObj;
import cn.com.prirotia.sq.parser.DefaultUserParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 微信聊天数据的保存与恢复：聊天记录和两个聊天人（自己、对方）各存一个文件。
 * 读写都在同一个后台线程里按提交顺序执行，回调发回主线程。
 */
public class WeChatDataManager {

    private static final String WECHAT_DATA_FILE = "wechat_data.dat";
    private static final String WECHAT_USER_FILE = "wechat_user.dat";

    /** 所有实例共用一个线程，保证先存后读 */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Context mContext;
    /**
     * Bound to the main looper so listener callbacks run on the UI thread, whatever thread created
     * this manager.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private WeChatDeserializeCallbackListener mListener;

    public WeChatDataManager(Context context) {
        mContext = context;
    }

    public void setWeChatDeserializeCallbackListener(WeChatDeserializeCallbackListener l) {
        mListener = l;
    }

    /**
     * 第一次进入：生成默认的聊天记录和聊天人并保存，然后在主线程回调 init()
     */
    public void initWeChatData(Activity activity) {
        final Context context = activity.getApplicationContext();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                DefaultUserParser parser = new DefaultUserParser();
                UserData own = parser.getDefaultUser(context);
                UserData other = parser.getLuhan(context);
                List<UserData> users = new ArrayList<UserData>(2);
                users.add(own);
                users.add(other);
                // Users are stored as a two-element list, own user at index 0 and the other at
                // index 1, the order serializeUserData also expects; this file is written before
                // the chat file.
                writeObject(WECHAT_USER_FILE, users);

                WeChatObj system = new WeChatObj();
                system.mDataType = WeChatObj.DATA_TYPE_SYSTEM;
                // A null or empty name becomes "" so the greeting never contains the text null.
                String name = TextUtils.isEmpty(other.getName()) ? "" : other.getName();
                system.mContent = "你已添加了" + name + "，现在可以开始聊天了。";
                List<WeChatObj> chat = new ArrayList<WeChatObj>();
                chat.add(system);
                writeObject(WECHAT_DATA_FILE, chat);

                // init() is posted only after both writes returned, so a read started from it
                // finds the seeded files; writeObject only prints failures, so init() runs even
                // when a write failed.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the posted runnable runs, not when the task
                        // was queued, so whichever listener is set at that moment is called.
                        if (mListener != null) {
                            mListener.init();
                        }
                    }
                });
            }
        });
    }

    public void deserializeWeChatData() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The cast assumes the file holds a list written by this class; a missing or
                // unreadable file yields null, which is handed to the listener as is.
                @SuppressWarnings("unchecked")
                final List<WeChatObj> result = (List<WeChatObj>) readObject(WECHAT_DATA_FILE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onDeserializeWeChatData(result);
                        }
                    }
                });
            }
        });
    }

    public void deserializeUserData() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                @SuppressWarnings("unchecked")
                final List<UserData> result = (List<UserData>) readObject(WECHAT_USER_FILE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onDeserializeUserData(result);
                        }
                    }
                });
            }
        });
    }

    public void serializeWeChatData(List<WeChatObj> list) {
        // 先复制一份，列表之后再变也不影响保存的内容
        final List<WeChatObj> copy = new ArrayList<WeChatObj>(list);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                writeObject(WECHAT_DATA_FILE, copy);
            }
        });
    }

    /**
     * @param list 顺序为：自己、对方
     */
    public void serializeUserData(List<UserData> list) {
        // As in serializeWeChatData only the list is copied; the UserData objects are shared and
        // are serialized in whatever state they have when the task runs.
        final List<UserData> copy = new ArrayList<UserData>(list);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                writeObject(WECHAT_USER_FILE, copy);
            }
        });
    }

    /**
     * 清空保存的聊天记录
     */
    public void clearCache() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Only the chat file is deleted; the user file stays. Deleting a missing file just
                // returns false.
                new File(mContext.getFilesDir(), WECHAT_DATA_FILE).delete();
            }
        });
    }

    private void writeObject(String fileName, Object obj) {
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so each write replaces the whole
            // previous content.
            out = new ObjectOutputStream(new FileOutputStream(new File(
                    mContext.getFilesDir(), fileName)));
            out.writeObject(obj);
        } catch (Exception e) {
            // Failures are printed and dropped; callers are not told.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件不存在或读取失败时返回 null
     */
    private Object readObject(String fileName) {
        File file = new File(mContext.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Any failure, such as a corrupt stream or an unknown class, is reported as null, the
            // same as a missing file.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * All three methods are called on the main thread; the deserialize results are null when the
     * file is missing or unreadable.
     */
    public interface WeChatDeserializeCallbackListener {
        void init();

        void onDeserializeWeChatData(List<WeChatObj> result);

        void onDeserializeUserData(List<UserData> result);
    }
}
