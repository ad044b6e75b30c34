/*
 * Wraps a YuebaoData and turns its balance, its yield per ten thousand and its accumulated
 * earnings into formatted strings. readLocalData loads the balances from shared preferences, with
 * built-in fallbacks. The profit history JSON is cached as a string by saveServerData and read
 * back by getServerHistoryData. When asked, that method falls back to a bundled asset and rewrites
 * its seven dates so the last one is today.
 */
package cn.com.prirotia.sq.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.galvevio.core.util.NumberFormatUtil;
import cn.com.galvevio.core.util.android.SharedPreferenceData;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.YuebaoData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuebaoModel {
	public YuebaoData mYuebaoData = new YuebaoData();
	
	/**
	 * get 收益：总额 * 万份收益 / 10000
	 * @return
	 */
	public String getProfit(){
		// The yield is quoted per ten thousand units. For example, a total of 10000 with a yield
		// of 1.2 gives 10000 * 1.2 / 10000 = 1.2, which is formatted to two decimals.
		float temp = this.mYuebaoData.totalMoney * this.mYuebaoData.wfsy / 10000;
		return NumberFormatUtil.formatCommaNumber(temp, "0", 2);
	}
	
	/**
	 * get 当前总额
	 * @return
	 */
	public String getTotalmoney(){
		return NumberFormatUtil.formatCommaNumber(this.mYuebaoData.totalMoney, "0", 2);
	}
	
	/**
	 * get 万份收益
	 * @return
	 */
	public String getWfsy(){
		// Four decimals are kept because the per-ten-thousand yield is a small figure.
		return NumberFormatUtil.formatCommaNumber(this.mYuebaoData.wfsy, "0", 4);
	}
	
	/**
	 * get 累计收益
	 * @return
	 */
	public String getLjsy(){
		return NumberFormatUtil.formatCommaNumber(this.mYuebaoData.ljsy, "0", 2);
	}
	
	public void readLocalData(Context context){
		// These fixed numbers are passed as defaults for when no balance has been saved yet.
		float totalMoney = SharedPreferenceData.getFloatSp(
		         context.getApplicationContext(), R.string.key_sharedpreference_totalmoney, 19213.34f);
		float ljsy = SharedPreferenceData.getFloatSp(
				 context.getApplicationContext(), R.string.key_sharedpreference_ljsy, 955.23f);
		
		mYuebaoData.totalMoney = totalMoney;
		mYuebaoData.ljsy = ljsy;
	}
	
	public boolean updateDataFromServer(JSONObject jsonObj){
		// Whether the update succeeded is decided entirely by YuebaoData.updateProfits.
		return mYuebaoData.updateProfits(jsonObj);
	}
	
	public void saveServerData(Context context,JSONObject obj){
		// A null object leaves whatever string is already stored untouched.
		if(obj != null){
			SharedPreferenceData.writeStringSp(
			        context.getApplicationContext(), 
			        R.string.key_sharedpreference_profits, 
			        obj.toString());
		}
	}
	/**
	 * 
	 * @param context
	 * @param needDefaultData   ： 如果空，是否需要默认的数据
	 * @return
	 */
	public JSONObject getServerHistoryData(Context context,boolean needDefaultData){
		String profitsData = SharedPreferenceData.getStringSp(
				context.getApplicationContext(), R.string.key_sharedpreference_profits);
		
		boolean needUpdateDate = false;
		// The bundled default is used only when the caller asks for it and nothing is stored.
		// Otherwise an empty value fails to parse and the method returns null.
		if(needDefaultData && TextUtils.isEmpty(profitsData)){
			needUpdateDate = true;
		}
		
		//使用default的历史数据
		if(needUpdateDate){
			profitsData = this.readDefaultProfitsData(context);
		}
		
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(profitsData);
			if(needUpdateDate){
				// Only default data gets its dates rewritten; cached server data is returned as
				// stored.
				this.updateDate(jsonObj);
			}
		} catch (JSONException e) {
		}
		
		return jsonObj;
	}
	/**
	 * 更新最新的日期
	 * @param jsonObj
	 */
	private void updateDate(JSONObject jsonObj){
		if(jsonObj != null){
			JSONObject monthJsonobj = jsonObj.optJSONObject("data");
			if(monthJsonobj != null){
				JSONArray dateArray = monthJsonobj.optJSONArray("date");
				int size;
				// The dates are rewritten only when the array holds exactly seven entries; any
				// other length is left as it is.
				if(dateArray != null && (size = dateArray.length()) == 7){
					try {
						Calendar calendar = Calendar.getInstance();
						String tempData;
						int month;
						int day;
						// Filling runs from the last index backwards. Index 6 gets today's MM-dd,
						// index 5 yesterday's, and so on down to index 0, six days back. The month
						// gets 1 added because Calendar months start at zero.
						--size;
						do{
							month = calendar.get(Calendar.MONTH) + 1;
							day = calendar.get(Calendar.DAY_OF_MONTH);
							tempData = String.format("%02d-%02d", month,day);
							dateArray.put(size, tempData);
							calendar.add(Calendar.DATE, -1);
						}while(--size >= 0);
					} catch (JSONException e) {
					}
				}
			}
		}
	}
	
	/**
	 * 读取默认的历史数据
	 * @param context
	 * @return
	 */
	private String readDefaultProfitsData(Context context){
		String profitsData = "";
		InputStream in = null;
		try {
			in = context.getAssets().open("defaultYuebaoProfits.dat");
			// The buffer is sized from available() and filled by a single read, then decoded as
			// UTF-8. On an IOException the empty string is returned, which later fails to parse
			// and yields null.
			int length = in.available();
			byte [] buffer = new byte[length]; 
			in.read(buffer);
			profitsData = EncodingUtils.getString(buffer, "UTF-8");
			in.close();
		} catch (IOException e) {
		}
		return profitsData;
	}
}
