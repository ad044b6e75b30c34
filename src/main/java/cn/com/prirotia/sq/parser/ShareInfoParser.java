/*
 * Reads the "data" object of a response into a ShareInfoModel, using the base class's Gson;
 * without that object, shareInfo keeps its previous value, which is null by default.
 */
package cn.com.prirotia.sq.parser;

import cn.com.galvevio.core.volley.request.BaseParser;
import cn.com.prirotia.sq.model.ShareInfoModel;

import com.google.gson.Gson;

import org.json.JSONObject;

public class ShareInfoParser extends BaseParser {

	private ShareInfoModel shareInfo;

	public ShareInfoParser() {
	}

	public ShareInfoParser(String result) {
		super(result);
	}

	/**
	 * Overrides result parsing without calling the base version, so only the data object is read.
	 */
	@Override
	protected void parseResult(JSONObject obj) {
		if (obj != null) {
			setShareData(obj.optJSONObject("data"));
		}
	}

	private void setShareData(JSONObject json) {
		if (json != null) {
			Gson gson = getGson();
			shareInfo = gson.fromJson(json.toString(), ShareInfoModel.class);
		}
	}

	public ShareInfoModel getShareInfo() {
		return shareInfo;
	}

	public void setShareInfo(ShareInfoModel shareInfo) {
		this.shareInfo = shareInfo;
	}

}
