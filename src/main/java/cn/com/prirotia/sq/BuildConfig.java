package cn.com.prirotia.sq;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
