/*
 * Holds app-wide keys, request codes and a share link, plus a lazily built list of selectable
 * years.
 */
package cn.com.prirotia.sq;

import cn.com.prirotia.sq.utils.SQUtils;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    public static final String SHAREPRE_SHAREINFO = "sharepre_shareinfo";
    
    public static final String EXTRA_OBJ = "intent-obj";
    public static final String EXTRA_OBJ_LIST = "intent-obj-list";
    public static final String EXTRA_TITLE = "intent-title";
    public static final String EXTRA_FLAG = "intent-flag";
    public static final String EXTRA_FRAGMENT_TYPE = "intent-fragment-type";
    public static final String EXTRA_BUNDLE = "intent-bundle";
    
	public static final String DEFAULT_LOGO_PATH = "defaultUserLogos/";
	
	/**
	 * Request codes passed with activity launches; EditMenuPop sends INTENT_REQUEST_ROLE and
	 * INTENT_REQUEST_EDIT_ROLE.
	 */
	public static final int INTENT_REQUEST_ROLE=1;
	public static final int INTENT_REQUEST_ACCOUNT=2;
	public static final int INTENT_REQUEST_NUM=3;
	public static final int INTENT_REQUEST_LUCKYNUM=4;//幸运数请求
	public static final int INTENT_REQUEST_YEAR=5;//年代请求
	public static final int INTENT_REQUEST_EDIT_ROLE=6;//编辑角色请求
	public static final int INTENT_REQUEST_OBJ=7;
	public static final int REQUEST_CODE_SET_PERSONAL_HONGBAO_RECEIVE = 9001;
	public static final int REQUEST_CODE_SET_PERSONAL_HONGBAO_SENT = 9002;
	
	public static final String KEY_HONGBAO_PERSONAL_RECEIVE_DATA = "HONGBAO_PERSONAL_RECEIVER_DATA";
	public static final String KEY_HONGBAO_PERSONAL_SENT_DATA = "HONGBAO_PERSONAL_SENT_DATA";
	
	public static final String URL_ShareUrl = "http://www.sq-share.example:9000/sqapp/app/config/share_link?sec_key=YOUR_SEC_KEY";
	
	/**
	 * Cache for getYearArr; null until the first call.
	 */
	private static String[] yearArr=null;
	/**
	 * Builds the year strings from 2014 through the current year once and returns that same array
	 * on every later call; for a current year of 2016 it yields {"2014","2015","2016"}, and for a
	 * year before 2014 the loop never runs and the array is empty.
	 */
	public static String[] getYearArr(){
		if(yearArr==null){
			List<String> list=new ArrayList<String>();
			int startYear=2014;
			int endYear=SQUtils.getCurrentYear();
			for(int i=startYear;i<=endYear;i++){
				list.add(i+"");
			}
			yearArr=list.toArray(new String[0]);
		}
		return yearArr;
	}
	
}
