package cn.com.galvevio.core.xutils.task;

/**
 * Listed from UI_TOP down to BG_LOW, with DEFAULT between the UI and background groups.
 */
public enum Priority {
    UI_TOP, // UI线程里优先级
    UI_NORMAL, // UI线程里优先级
    UI_LOW, // UI线程里优先级
    DEFAULT,
    BG_TOP, // 后台线程优先级
    BG_NORMAL, // 后台线程优先级
    BG_LOW // 后台线程优先级
}
