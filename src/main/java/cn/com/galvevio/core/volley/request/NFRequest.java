/*
 * Volley request that decodes the body as UTF-8, feeds it into one caller-supplied parser and
 * reports to a ResquestHandler on Volley's delivery thread. Network errors and replies whose code
 * differs from SUCCESS_CODE both go to onFailurePostExecute with a fallback message, and
 * onCompleteExcute follows in either case.
 */
package cn.com.galvevio.core.volley.request;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

/**
 * 返回文字交给 BaseParser 解析，结果交给 ResquestHandler 的请求
 */
public class NFRequest<T extends BaseParser> extends Request<T> {

	private static final String DEFAULT_FAILURE_MSG = "网络请求失败";

	private final ResquestHandler<T> mHandler;
	private final T mParser;

	public NFRequest(int method, String url, final ResquestHandler<T> handler, T parser) {
		super(method, url, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (handler != null) {
					String msg = error != null ? error.getMessage() : null;
					handler.onFailurePostExecute(TextUtils.isEmpty(msg) ? DEFAULT_FAILURE_MSG : msg);
					handler.onCompleteExcute();
				}
			}
		});
		this.mHandler = handler;
		this.mParser = parser;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		String result;
		try {
			result = new String(response.data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Reached only if UTF-8 is unavailable; decodes with the platform charset.
			result = new String(response.data);
		}
		// The same parser object is filled in and delivered, so one instance cannot serve two
		// requests at once.
		mParser.parse(result);
		// 不用 HttpHeaderParser（不缓存、按 UTF-8 解码）：它要用新系统已移除的 Apache HttpClient 类
		return Response.success(mParser, null);
	}

	@Override
	protected void deliverResponse(T response) {
		if (mHandler == null) {
			return;
		}
		// Only code 1000 counts as success; a non-JSON body keeps code -1 and is reported as a
		// failure.
		if (response.getCode() == BaseParser.SUCCESS_CODE) {
			mHandler.onSuccessPostExecute(response);
		} else {
			String msg = response.getMsg();
			mHandler.onFailurePostExecute(TextUtils.isEmpty(msg) ? DEFAULT_FAILURE_MSG : msg);
		}
		mHandler.onCompleteExcute();
	}
}
