/*
 * Builds the built-in list of sample users from the bundled defaultUser.plist asset, and reads
 * single user records from the local database. parser() caches its result in userList, so only a
 * call made while the cache is empty reads the asset. setUserList can preload or reset that cache.
 * getDefaultUser and getLuhan each look up one WXUserEntity and copy its logo, name and id into a
 * new UserData.
 */
package cn.com.prirotia.sq.parser;

import android.content.Context;

import cn.com.galvevio.core.exception.LogUtil;
import cn.com.galvevio.core.exception.NFRuntimeException;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.galvevio.core.xutils.exception.DbException;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.WXUserEntity;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DefaultUserParser {
	/**
	 * Cache shared by parser() and getCount(); once it is non-empty, parser() returns it as is.
	 */
	List<UserData> userList;

	public void setUserList(List<UserData> userList) {
		this.userList = userList;
	}

	/**
	 * Counts through parser(), so a first call parses the asset; a null list counts as 0.
	 */
	public int getCount(Context mContext) {
		List<UserData> userList = parser(mContext);
		return userList != null ? userList.size() : 0;
	}

	public List<UserData> parser(Context mContext) {
		if (mContext == null)
			throw new NFRuntimeException("context is null");
		if (userList != null && !userList.isEmpty())
			return userList;
		PListXMLParser parser = new PListXMLParser();
		PListXMLHandler handler = new PListXMLHandler();
		parser.setHandler(handler);
		try {
			parser.parse(mContext.getAssets().open("defaultUser.plist"));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The root element is read as an Array of Dicts, each holding string values under "name"
		// and "logo".
		PList actualPList = ((PListXMLHandler) parser.getHandler()).getPlist();
		Array root = (Array) actualPList.getRootElement();
		if (root != null && !root.isEmpty()) {
			if (userList == null)
				userList = new ArrayList<UserData>();
			Dict dict;
			PListObject plistObj;
			for (int i = 0; i < root.size(); i++) {
				dict = (Dict) root.get(i);
				Map<String, PListObject> map = dict.getConfigMap();
				UserData mData = new UserData();
				// Ids follow plist order before the extra entry goes in front, so with three dicts
				// the list has four items and positions 1 to 3 hold ids 0 to 2.
				mData.set_id(i);
				plistObj = map.get("name");
				com.longevitysoft.android.xml.plist.domain.String nameObj = (com.longevitysoft.android.xml.plist.domain.String) plistObj;
				LogUtil.d("DefaultUserParser", "姓名为:" + nameObj.getValue());
				mData.setName(nameObj.getValue());
				plistObj = map.get("logo");
				com.longevitysoft.android.xml.plist.domain.String logoObj = (com.longevitysoft.android.xml.plist.domain.String) plistObj;
				LogUtil.d("DefaultUserParser", "图标为:" + logoObj.getValue());
				// Logo values are file names relative to the assets, so they get the
				// defaultUserLogos folder prefix.
				mData.setLogo("defaultUserLogos/" + logoObj.getValue());
				userList.add(mData);
			}
			// A fixed entry with the app icon goes first and gets no id; it is added only when the
			// plist yielded users.
			UserData mData = new UserData();
			mData.setLogo("defaultUserLogos/icon.png");
			mData.setName("截图神器");
			userList.add(0,mData);
		}
		return userList;
	}
	/**
	 * Looks up the record whose primary key is "default000"; a missing record or a database error
	 * returns an empty UserData.
	 */
	public UserData getDefaultUser(Context context){
		UserData userData = new UserData();
		try {
			DbUtils db = DbUtils.create(context);
			WXUserEntity entity = db.findById(WXUserEntity.class, "default000");
			if(entity != null){
				userData.setLogo(entity.getLogoImage());
				userData.setName(entity.getUserName());
				userData.setId(entity.getS9id());
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return userData;
	}
	
	public UserData getLuhan(Context context){
		UserData userData = new UserData();
		try {
			DbUtils db = DbUtils.create(context);
			// Takes the first stored user with exactly this name; as in getDefaultUser, no match
			// yields an empty UserData.
			WXUserEntity entity = db.findFirst(Selector.from(WXUserEntity.class).where("userName", "=", "鹿晗"));
			if(entity != null){
				userData  = new UserData();
				userData.setLogo(entity.getLogoImage());
				userData.setName(entity.getUserName());
				userData.setId(entity.getS9id());
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return userData;
	}
}
