/*
 * Lazily created singleton that builds GET requests; it calls onPreExcute when the request is
 * built but does not queue it.
 */
package cn.com.galvevio.core.volley.request;

import com.android.volley.Request;

/**
 * 生成 NFRequest
 */
public class NFRequestDispatcher {

	private static NFRequestDispatcher mInstance = null;

	private NFRequestDispatcher() {
	}

	/**
	 * synchronized so concurrent first calls create a single instance.
	 */
	public static synchronized NFRequestDispatcher getInstance() {
		if (mInstance == null) {
			mInstance = new NFRequestDispatcher();
		}
		return mInstance;
	}

	/**
	 * GET 请求；先回调 handler.onPreExcute()，返回的请求需交给 VolleyRequestManager.addRequest 发出
	 */
	public <T extends BaseParser> NFRequest<T> requestByGet(String url, ResquestHandler<T> handler, T parser) {
		if (handler != null) {
			handler.onPreExcute();
		}
		return new NFRequest<T>(Request.Method.GET, url, handler, parser);
	}
}
