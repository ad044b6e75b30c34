package cn.com.galvevio.base.util;

/**
 * 圆形头像显示：交给Universal-Image-Loader自带的CircleBitmapDisplayer
 */
public class CircleBitmapDisplayer extends
		com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
}
