package cn.com.galvevio.core.volley.request;

/**
 * 网络请求各阶段的回调（在主线程执行）
 * 
 * @param <T> 解析结果
 */
public interface ResquestHandler<T> {

	/** 请求发出前 */
	void onPreExcute();

	/** 请求成功且解析结果为成功 */
	void onSuccessPostExecute(T response);

	/** 网络错误或解析结果为失败 */
	void onFailurePostExecute(String failureMsg);

	/** 成功或失败之后 */
	void onCompleteExcute();
}
