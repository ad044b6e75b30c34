/*
 * Sample activity that turns on activity logging under its class name and keeps the app state on
 * return from background. It fills LogParams with the log database name and app identifiers,
 * creates the shared LogManager instance from them, and only then reports the app launch.
 */
package cn.com.galvevio.locallog;

import android.os.Bundle;
import android.view.View;

import cn.com.galvevio.app.LogBaseActivity;
import cn.com.galvevio.locallog.manager.LogEventsManager;
import cn.com.galvevio.locallog.manager.LogManager;
import cn.com.galvevio.locallog.manager.LogParams;

public class MainActivity extends LogBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNeedWriteLog(true);
        setActivityName(getClass().getSimpleName());
        setBringToBackgroundAsExit(false);//程序激活时直接回到进入后台时的状态

        //创建日志对象，上传日志记录发送至服务端！
        LogParams logParams = new LogParams(getApplication());
        logParams.setDbName("SinaFinanceLog.db");
        logParams.setAppkey("YOUR_APP_KEY");
        logParams.setFrom("YOUR_FROM_ID");
        logParams.setWm("YOUR_WM_ID");
        logParams.setUploadLogDataAuto(false);//真实环境根据实际情况，是否统一上传日志，或者有Wifi的时候上传日志
        LogManager.createInstance(logParams);

        LogManager.onLaunchApp();//启动应用程序

    }

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click records one event under this fixed name.
            LogEventsManager.addEvents("newstext_comment");
        }
    };
}
