package cn.com.prirotia.sq.frag;

import cn.com.galvevio.base.fra.AbsBaseFragment;

/**
 * 基类
 */
public class BaseFragment extends AbsBaseFragment {
}
