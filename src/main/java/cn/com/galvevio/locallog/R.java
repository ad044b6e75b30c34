package cn.com.galvevio.locallog;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;

        public static final int AppTheme=0x7f060001;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;

    }
}
