/*
 * Holds the outcome of one JSON reply: parse turns the text into a JSONObject, then parseStatus
 * reads code and msg, then parseResult lets subclasses read their payload from the same object.
 * code stays -1 when no valid JSON or no code arrives, and the Gson instance is created on the
 * first getGson call.
 */
package cn.com.galvevio.core.volley.request;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络返回结果的解析基类。先 parseStatus 后 parseResult，子类覆写二者取数据；
 * code 为 SUCCESS_CODE 时请求算作成功。
 */
public class BaseParser {

	/** 成功码 */
	static final int SUCCESS_CODE = 1000;

	private int code = -1;
	private String msg = null;
	private JSONObject obj = null;
	private Gson gson = null;

	public BaseParser() {
	}

	public BaseParser(String result) {
		parse(result);
	}

	/**
	 * 解析返回文字；不是 JSON 时 obj 为 null，code 不变
	 */
	public void parse(String result) {
		try {
			obj = new JSONObject(result);
		} catch (JSONException e) {
			obj = null;
		}
		parseStatus(obj);
		parseResult(obj);
	}

	/**
	 * 读取返回中的 "code" 与 "msg"
	 */
	protected void parseStatus(JSONObject obj) {
		if (obj != null) {
			// Missing keys keep the current code and msg instead of resetting them.
			code = obj.optInt("code", code);
			msg = obj.optString("msg", msg);
		}
	}

	protected void parseResult(JSONObject obj) {
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public JSONObject getObj() {
		return obj;
	}

	public Gson getGson() {
		if (gson == null) {
			gson = new Gson();
		}
		return gson;
	}
}
