/*
 * Parses a list response into FocusItem objects, and holds paging state (page, page size, request
 * count) for the caller next to the parsed list.
 */
package cn.com.prirotia.sq.parser;

import cn.com.galvevio.core.volley.request.BaseParser;
import cn.com.prirotia.sq.data.FocusItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class MainParser extends BaseParser {

	private List<FocusItem> focusList = null;
	private int page = 0;
	private int num = 20;
	private int requestNum = 0;// 请求次数
	private boolean isShowFooterMore = true;

	public MainParser() {
	}

	public MainParser(String result) {
		super(result);
	}

	@Override
	protected void parseStatus(JSONObject obj) {
		// Base status handling runs before the data array is read from the same object.
		super.parseStatus(obj);

		if (obj != null) {
			setFocusList(obj.optJSONArray("data"));
		}
	}

	/**
	 * Replaces focusList only when a "data" array exists. Entries that are not objects, or that
	 * parserItem maps to null, are skipped, so the list can be shorter than the array or even
	 * empty.
	 */
	private void setFocusList(JSONArray data) {
		if (data != null) {
			focusList = new ArrayList<>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject jSONObj = data.optJSONObject(i);
				if (jSONObj != null) {
					FocusItem item = new FocusItem().parserItem(jSONObj);
					if (item != null) {
						focusList.add(item);
					}
				}
			}
		}
	}

	public List<FocusItem> getFocusList() {
		return focusList;
	}

	public void setFocusList(List<FocusItem> focusList) {
		this.focusList = focusList;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Zero or negative sizes are ignored, which keeps the previous value (20 by default).
	 */
	public void setNum(int num) {
		if (num > 0)
			this.num = num;
	}

	public int getRequestNum() {
		return requestNum;
	}

	public void setRequestNum(int requestNum) {
		this.requestNum = requestNum;
	}

}
