/*
 * Application base that sets up the Universal-Image-Loader singleton with its default
 * configuration once the superclass start-up has run.
 */
package cn.com.galvevio.base.app;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.com.galvevio.app.LogBaseApplication;

/**
 * 初始化Universal-Image-Loader的Application基类。默认的下载器能读"assets://"、"file://"、
 * "drawable://"和网络图片。
 */
public abstract class UILApplication extends LogBaseApplication {

	@Override
	public void onCreate() {
		// 先保留LogBaseApplication的崩溃处理
		super.onCreate();
		// ImageLoader requires init before its first display call.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
