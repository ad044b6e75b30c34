/*
 * Drives LogManager from one activity's lifecycle and screen state. The owning activity calls the
 * onActivity methods from its matching callbacks. The isActive flag is cleared on stop when the
 * app leaves the foreground, which lets the next resume tell a return from background apart from
 * moving between activities. It also registers the activity with the LogBaseApplication so the
 * application can track and close them.
 */
package cn.com.galvevio.locallog;

import android.app.Activity;

import cn.com.galvevio.app.LogBaseApplication;
import cn.com.galvevio.locallog.manager.LogManager;

public class LogModel {

    /**
     * Defaults to false, so open and close entries are written only after setNeedWriteLog(true).
     */
    private Boolean needWriteLog = false;//判断activity是否需要写日志
    private Boolean isActive = true;
    private String activityName = null;

    //在一些应用中，程序退到后台，但仍有一些程序在运行，因而在程序激活时不希望清空所有信息重新运行新一轮的初始化，
    //直接回到刚刚的界面来得更方便的情况下，可采取该比变量。此变量默认为true，在不需要使用该功能时可不作任何处理，
    //一旦需要使用该功能，可设该变量为false。
    private Boolean bringToBackgroundAsExit = true;

    //Screen state
    private ScreenObserver mScreenObserver = null;
    private ScreenObserver.ScreenStateListener mScreenStateListener = null;

    private Activity mActivity = null;
    private Boolean isVisible = false;

    public LogModel(Activity mActivity) {
        this.mActivity = mActivity;

        // The class's simple name is the default log name, and setActivityName can replace it
        // later.
        setActivityName(mActivity.getClass().getSimpleName());

        mScreenObserver = new ScreenObserver(mActivity);
        mScreenStateListener = new ScreenObserver.ScreenStateListener() {

            @Override
            public void onScreenOn() {
                doSomethingOnScreenOn();//屏幕亮
            }

            @Override
            public void onScreenOff() {
                doSomethingOnScreenOff();//屏幕灭
            }
        };
        // Screen on and off events reach LogManager until onActivityDestroy stops the updates.
        mScreenObserver.requestScreenStateUpdate(mScreenStateListener);


        // The application must be a LogBaseApplication, or this cast throws ClassCastException.
        LogBaseApplication mApp = (LogBaseApplication) mActivity.getApplication();
        if(null != mApp) {
            mApp.addActivity(mActivity);
        }
    }

    public void setNeedWriteLog(Boolean bNeedWriteLog) {
        needWriteLog = bNeedWriteLog;
    }

    public void setActivityName(String name) {
        activityName = name;
    }

    public void setBringToBackgroundAsExit(Boolean bBringToBackgroundAsExit) {
        bringToBackgroundAsExit = bBringToBackgroundAsExit;
    }

    public void onActivityResume() {
        isVisible = true;

        try {
            LogManager logManager = LogManager.getInstance();
            if (logManager != null) {
                // Captured before the reset below. True means the resume came from another
                // activity in the app; false means the app came back from the background.
                Boolean internalAppTerminate = isActive;
                if (!isActive) {
                    isActive = true;//激活后首先重置状态量标签为活动有效
                    if(bringToBackgroundAsExit) {//进入后台被当作退出时，回到前台需重新开始统计
                        // With the flag false the stats simply continue, because onActivityStop
                        // did not terminate them either.
                        logManager.bringToForeground(logManager.isUploadLogDataAuto());
                    }
                }

                if (needWriteLog) {
                    logManager.openActivity(activityName, internalAppTerminate);
                }
            }
        } catch (Exception e) {
        }

        LogBaseApplication mApp = (LogBaseApplication) mActivity.getApplication();
        if(null != mApp) {
            // Still runs when logging above failed, because exceptions from LogManager are caught.
            mApp.setCurrentActivity(mActivity);
        }
    }

    public void onActivityPause() {
        isVisible = false;

        if (needWriteLog) {
            try {
                LogManager logManager = LogManager.getInstance();
                if (logManager != null) {
                    logManager.closeActivity(activityName);
                }
            } catch (Exception e) {
            }
        }
    }

    public void onActivityStop() {
        try {
            LogManager logManager = LogManager.getInstance();
            // Stopping one activity while another activity of the app is shown leaves isActive
            // true; only leaving the foreground clears it.
            if (logManager != null && !logManager.isAppOnForeground()) {
                //程序进入后台
                isActive = false;//置非活动标签
                if(bringToBackgroundAsExit) {
                    logManager.terminate();
                }
            }
        } catch (Exception e) {
        }
    }

    public void onExitApp() {
        //退出程序时的 log 统计工作
        try {
            LogManager logManager = LogManager.getInstance();
            if (logManager != null) {
                logManager.terminate();
            }
        } catch (Exception e) {
        }

        LogBaseApplication mApp = (LogBaseApplication) mActivity.getApplication();
        // The activity is finished after logging is terminated and before the application is asked
        // to exit.
        mActivity.finish();
        if (null != mApp) {
            mApp.exit();
        }
    }

    public void onActivityDestroy() {
        mScreenObserver.stopScreenStateUpdate();

        LogBaseApplication mApp = (LogBaseApplication) mActivity.getApplication();
        if(null != mApp) {
            mApp.removeActivity(mActivity);
        }
    }

    private void doSomethingOnScreenOn() {
        LogManager logManager = LogManager.getInstance();
        if (logManager != null) {
            logManager.screenOn();//屏幕亮
        }
    }

    private void doSomethingOnScreenOff() {
        LogManager logManager = LogManager.getInstance();
        if (logManager != null) {
            logManager.screenOff();//屏幕灭
        }
    }

    public Boolean isActivityVisible() {
        return isVisible;
    }
}
