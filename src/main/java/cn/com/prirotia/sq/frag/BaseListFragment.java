package cn.com.prirotia.sq.frag;

import cn.com.galvevio.base.fra.AbsListBaseFragment;

/**
 * 下拉刷新列表基类
 *
 * @param <T> 要显示的类
 */
public abstract class BaseListFragment<T> extends AbsListBaseFragment<T> {
}
