/*
 * Holds one process-wide Volley queue with a disk cache in the app cache's "volley" folder and an
 * HttpURLConnection-based network, started as soon as it is built. initialize must run first;
 * later initialize calls keep the first instance.
 */
package cn.com.galvevio.core.volley.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * 持有应用唯一的 Volley 请求队列，须先 initialize
 */
public class VolleyRequestManager {

	private static VolleyRequestManager mInstance = null;

	private final RequestQueue mRequestQueue;

	private VolleyRequestManager(Context context) {
		// HurlStack 直接建队列：Volley.newRequestQueue 会加载新系统已移除的 Apache HttpClient
		File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
		mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
		// start launches Volley's cache and network dispatcher threads, so requests added
		// afterwards are processed right away.
		mRequestQueue.start();
	}

	public static synchronized void initialize(Context context) {
		if (mInstance == null) {
			mInstance = new VolleyRequestManager(context);
		}
	}

	/**
	 * initialize 之前为 null
	 */
	public static VolleyRequestManager getInstance() {
		return mInstance;
	}

	/**
	 * 以 tag 标记请求并加入队列
	 */
	public void addRequest(Request<?> request, Object tag) {
		request.setTag(tag);
		mRequestQueue.add(request);
	}
}
