/*
 * Describes one fragment tab: the owning activity, the tag, the fragment class, the title resource
 * and the arguments. The fragment field starts null for callers to fill.
 */
package cn.com.prirotia.sq.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * fragment标签
 */
public class TabInfo {
    public final FragmentActivity activity;
    public String tag;
    public final Class<?> clss;
    public Bundle args;
    public int titleRes;
    public Fragment fragment;

    public TabInfo(FragmentActivity _activity, String _tag,
				   Class<?> _class, int _titleRes,Bundle _args) {
        activity = _activity;
        tag = _tag;
        titleRes = _titleRes;
        clss = _class;
        args = _args;
    }
}
