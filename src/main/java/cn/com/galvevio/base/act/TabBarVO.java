/*
 * Serializable, with a fixed serialVersionUID so stored forms stay compatible.
 */
package cn.com.galvevio.base.act;

import java.io.Serializable;

/**
 * 标签栏中一个tab的数据，由DataFragmentCallBack随回调带回
 */
public class TabBarVO implements Serializable {

	private static final long serialVersionUID = 1L;

}
