package cn.com.galvevio.locallog;

/**
 * Per-activity logging controls. The setters match LogModel's, which reads these values in its
 * resume, pause and stop handlers.
 */
public interface ActivityInterface {
    /**
     * 设置是否记录该activity的运营日志。用来TabActivity内含的各个activity而言的，TabActivity一般只记录一次日志，
     * 灵活采用这一设置方案，可避免多记日志。
     *
     * @param bNeedWriteLog 是否记录日志
     */
    void setNeedWriteLog(Boolean bNeedWriteLog);

    /**
     * 设置该activity的运营日志所采用的名称。灵活采用该方法，能使在由于记录多个activity的日志反而令人难于阅读的情况下，
     * 简洁的已自定义名称记录日志，给阅读带来便利。
     *
     * @param name 该activity的运营日志所采用的名称
     */
    void setActivityName(String name);

    /**
     * 设置是否将activity进入背后时当做退出程序。不同应用的需求不同，有的应用希望激活时，直接回到刚退出时的界面，但更多的应用
     * 希望刚退出又进入时重新进行初始化。视具体应用而定。
     *
     * @param bBringToBackgroundAsExit 是否将activity进入背后时当做退出程序。
     */
    void setBringToBackgroundAsExit(Boolean bBringToBackgroundAsExit);

    /**
     * 判断本activity 是否处于顶层
     *
     * @return 返回本activity是否正处于顶层
     */
    Boolean isVisible();

    /**
     * 完成退出应用
     */
    void onExitApp();
}
