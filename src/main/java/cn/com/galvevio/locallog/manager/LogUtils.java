/*
 * Collects device, network and app-state details, and offers date formatting, gzip compression, a
 * derived device identifier, and helpers for visit duration and daily launch count. A single
 * lazily built instance holds the application context that every instance method reads, so
 * getInstance must first be called with a non-null context. The identifier methods form a chain:
 * the cached-identifier getter tries a stored preference value, then the application, then
 * getDeviceId. getDeviceId hashes the output of getIMEI and getMacAddress together with the
 * build's manufacturer and model. The carrier label and the preference-backed values persist
 * across calls, while the other queries are recomputed on each call.
 */
package cn.com.galvevio.locallog.manager;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.galvevio.app.LogBaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class LogUtils {

    /**
     * Upper bound in milliseconds, 40 minutes, for a randomly generated app duration; getDuration
     * draws from its upper half, 1200000 up to just under 2400000.
     */
    public static final int AppLimit = 2400000;
    
    /**
     * Volatile so that the double-checked lazy init in getInstance publishes a fully built
     * instance, including mContext, to other threads.
     */
    private static volatile LogUtils logUtils = null;
    
    /**
     * Only the first call's context matters: it is reduced to the application context and kept,
     * and later calls return the same instance and ignore their argument. If that first context is
     * null, mContext stays null and the instance methods that use it will throw.
     */
    public static LogUtils getInstance(Context context){
        if(logUtils == null){
            synchronized (LogUtils.class) {
                if(logUtils == null){
                    // Built and configured in a local variable before assignment, so other threads
                    // never see the shared field holding an instance without its context.
                    LogUtils instance = new LogUtils();
                    if(context != null){
                        instance.mContext = context.getApplicationContext();
                    }
                    logUtils = instance;
                }
            }
        }
        return logUtils;
    }
    
    
    private Context mContext = null;
    
    /**
     * Cached carrier label; once non-empty, it is returned without querying the network again.
     */
    private String carrierName = null;

    /**
     * Returns width and height in pixels joined by " x "; for example, 1080 and 1920 give "1080 x
     * 1920".
     */
    public String getScreenResolution() {
        int[] data = new int[] { mContext.getResources().getDisplayMetrics().widthPixels,
                mContext.getResources().getDisplayMetrics().heightPixels };

        StringBuilder sb = new StringBuilder(10);
        sb.append(data[0]).append(" x ").append(data[1]);

        return sb.toString();
    }


    /**
     * With an active Wi-Fi network the label becomes "WiFi". With an active non-Wi-Fi network
     * nothing is set, and the result falls back to "MOBILE". Only when no network is active is the
     * SIM queried, and any exception there is swallowed, leaving the label unset.
     */
    public String getMobileCarrierName() {
        if (carrierName == null || carrierName.equals("")) {
            NetworkInfo info = getActiveNetworkInfo();
            if (info != null) {
                int netType = info.getType();
                if (netType == ConnectivityManager.TYPE_WIFI) {
                    carrierName = "WiFi";
                }
            } else {
                try {
                    String[] allCarrierName = new String[] { "中国移动", "中国联通", "中国电信" };

                    // index selects one of the three fixed labels; the subscriber ID prefix is
                    // checked first, and the SIM operator code only when that gave no match.
                    int index = -1;
                    TelephonyManager telManager = (TelephonyManager) mContext
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    String imsi = telManager.getSubscriberId();
                    if (imsi != null) {
                        if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                            index = 0;
                        } else if (imsi.startsWith("46001")) {
                            index = 1;
                        } else if (imsi.startsWith("46003")) {
                            index = 2;
                        }
                    }

                    String operator = telManager.getSimOperator();
                    if (index < 0 && operator != null) {
                        if (operator.equals("46000") || operator.equals("46002")
                                || operator.equals("46007")) {
                            index = 0;
                        } else if (operator.equals("46001")) {
                            index = 1;
                        } else if (operator.equals("46003")) {
                            index = 2;
                        }
                    }

                    // When neither source matches, the result falls back to the operator name the
                    // SIM reports, which may be empty and then yields "MOBILE".
                    if (index >= 0 && index < allCarrierName.length) {
                        carrierName = allCarrierName[index];
                    } else {
                        carrierName = telManager.getSimOperatorName();
                    }
                } catch (Exception e) {

                }
            }
        }
        // Empty or null means no label was found this time, so the next call tries again.
        return (carrierName == null || carrierName.equals("")) ? "MOBILE" : carrierName;
    }

    /**
     * Returns null when the connectivity service is absent or no network is active; callers treat
     * null as unreachable.
     */
    private NetworkInfo getActiveNetworkInfo() {
        NetworkInfo info = null;
        ConnectivityManager conn = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            info = conn.getActiveNetworkInfo();
        }
        return info;
    }


    /**
     * Gives "NotReachable" when no network is active and also for active types other than Wi-Fi
     * and mobile. Wi-Fi yields "WiFi(<ssid>)", and any mobile subtype not in the list below counts
     * as 2g.
     */
    public String getNetAccessPointName() {
        String arrierName = "NotReachable";
        NetworkInfo info = getActiveNetworkInfo();
        if (info != null) {
            int netType = info.getType();
            int netSubtype = info.getSubtype();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                StringBuilder sb = new StringBuilder("WiFi(");
                sb.append(getWiFiCarrierName()).append(')');
                arrierName = sb.toString();
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                // subtypes reported as 3g
                if (netSubtype == TelephonyManager.NETWORK_TYPE_UMTS
                        || netSubtype == TelephonyManager.NETWORK_TYPE_HSDPA
                        || netSubtype == TelephonyManager.NETWORK_TYPE_HSPA
                        || netSubtype == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || netSubtype == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || netSubtype == TelephonyManager.NETWORK_TYPE_1xRTT) {
                    arrierName = "WWAN(3g)";
                } else {
                    arrierName = "WWAN(2g)";
                }
            }
        }
        return arrierName;
    }

    /**
     * Returns the SSID with every double quote removed, because the connection info reports named
     * networks wrapped in quotes; any failure returns the default text.
     */
    private String getWiFiCarrierName() {
        String arrierName = "unkonwn";
        try {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            arrierName = wifiInfo.getSSID();
            if (arrierName != null) {
                arrierName = arrierName.replace("\"", "");
            }
        } catch (Throwable e) {
        }
        return arrierName;
    }

    /**
     * Never returns null: a missing device ID becomes "not_available", which keeps getDeviceId's
     * StringBuilder constructor from receiving null.
     */
    public String getIMEI() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String id = tm.getDeviceId();
        if (id == null) {
            id = "not_available";
        }
        return id;
    }

    /**
     * Walks every interface and returns the first non-loopback address found, IPv4 or IPv6
     * depending on enumeration order; returns null when there is none or on any exception.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Looks up the interface that owns the local address and hex-encodes its hardware address; any
     * failure along the chain, such as no interface or no hardware address, returns an empty
     * string.
     */
    @SuppressLint("NewApi")
    public String getMacAddressL9() {
        String mac_s = "";
        byte[] mac = null;
        try {
            String ip_s = getLocalIpAddress();
            NetworkInterface ne = NetworkInterface.getByInetAddress(InetAddress.getByName(ip_s));
            mac = ne.getHardwareAddress();
            mac_s = byte2hex(mac);
        } catch (Exception e) {
        }
        return mac_s;
    }

    /**
     * Produces lower-case hex, two digits per byte with a leading zero pad and no separators; for
     * example, bytes 0x0A and 0xFF give "0aff". The mask maps negative bytes into 0 to 255 before
     * conversion.
     */
    public String byte2hex(byte[] b) {
        StringBuffer hs = new StringBuffer(b.length);
        String stmp = "";
        int len = b.length;
        for (int n = 0; n < len; n++) {
            stmp = Integer.toHexString(b[n] & 0xFF);
            if (stmp.length() == 1) {
                hs = hs.append("0").append(stmp);
            } else {
                hs = hs.append(stmp);
            }
        }
        return String.valueOf(hs);
    }

    /**
     * The MAC comes from the Wi-Fi connection info. The interface lookup is used only when that
     * call throws, and only on API level 9 or later; null info returns null.
     */
    public String getMacAddress() {
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        try {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                return info.getMacAddress();
            }
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                return getMacAddressL9();
            }
        }
        return null;
    }

    /**
     * Creates a new formatter on each call, using the default locale and time zone; a null date
     * gives an empty string.
     */
    public static String getFormatedDateTimeString(Date date, String fmt) {
        if (date == null) {
            return "";
        }
        DateFormat formate = new SimpleDateFormat(fmt);
        return formate.format(date);
    }

    public static String getDateTimeNowString() {
        return getFormatedDateTimeString(new Date(System.currentTimeMillis()),
                "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateNowString() {
        return getFormatedDateTimeString(new Date(System.currentTimeMillis()),
                "yyyy-MM-dd");
    }
    
    public static String getTimeNowString() {
        return getFormatedDateTimeString(new Date(System.currentTimeMillis()),
                "HH:mm:ss");
    }
    

    /**
     * The first process whose name equals the package name decides the result: true only if its
     * importance is foreground. No match, or no process list, gives false.
     */
    public Boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            String packageName = mContext.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName != null && appProcess.processName.equals(packageName)) {
                    return (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
                }
            }
        }
        return false;
    }

    /**
     * Checks the top activity of the most recent task; returns true when its class name begins
     * with this app's package name.
     */
    public Boolean isTopActivity() {
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        if (tasksInfo.size() > 0 && tasksInfo.get(0).topActivity != null) {
            String topActivityClassName = tasksInfo.get(0).topActivity.getClassName();
            String packageName = mContext.getPackageName();
            if (packageName != null && topActivityClassName != null) {
                return topActivityClassName.startsWith(packageName);
            }
        }
        return false;
    }

    /**
     * Null or empty input is returned as is. The gzip stream is closed before the buffer is read,
     * because closing writes the remaining compressed data and the trailer; reading earlier would
     * give a truncated archive.
     */
    public static byte[] compress(byte[] data) throws IOException {
        byte[] output = null;
        if (data == null || data.length == 0)
            return data;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        gzip.close();
        out.flush();
        output = out.toByteArray();
        out.close();
        return output;
    }


    // 由 IMEI、MAC、厂商和型号拼接后取 MD5 的中间 16 位
    public  String getDeviceId() {
    	StringBuilder sb = new StringBuilder(getIMEI());
		// A null MAC is appended as the text "null", so the hash input is still defined.
		sb.append('_').append(getMacAddress());
		sb.append('_').append(Build.MANUFACTURER);
		sb.append('_').append(Build.MODEL);
		String str = sb.toString();
		str = MD5.EncoderByMD5(str, true);
		// Keeps characters 8 through 23 of a digest of 32 or more characters; a shorter result is
		// returned whole.
		if (str.length() >= 32) {
		    str = str.substring(8, 24);
		}
		return str;
    }
    
    /**
     * 优先读取缓存的微博设备ID，没有则从应用获取（取前32位并缓存），
     * 仍无效时退回 getDeviceId()。
     */
    public String getWeiboDeviceId(){
		// A cached non-empty value is returned directly, without the "null" text check below.
		String str = readWeiboDeviceId() ;
		if (TextUtils.isEmpty(str)) {
			try {
				str = getDeviceIdFromApplication();
				// An app value of at least 40 characters is cut to its first 32 and cached. A
				// shorter non-empty value is returned but not cached, so it is fetched again on
				// the next call.
				if (!TextUtils.isEmpty(str) && str.length() >= 40) {
					str = str.substring(0, 32);
					saveWeiboDeviceId(str);
				}
			} catch (Exception e) {
			} finally {
				// Runs even when the app lookup throws, so any empty result, or the literal text
				// "null", ends in the hash-based ID from getDeviceId.
				if (TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str)) {
					str = getDeviceId();
				}
			}
		}
		return str;
	}


	/**
	 * Returns null on any mips ABI or when the stored context is not a LogBaseApplication; because
	 * mContext is the application context, this depends on the app's Application class.
	 */
	private String getDeviceIdFromApplication(){
		// mips 芯片上不获取
		String CPU_ABI = Build.CPU_ABI;
		String CPU_ABI2 = "none";
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			try {
				// Read reflectively; if the field cannot be read, the value stays "none", which
				// contains no "mips".
				CPU_ABI2 = (String) Build.class.getDeclaredField("CPU_ABI2").get(null);
			} catch (Exception e) {
			}
		}
		if(!CPU_ABI.contains("mips") && !CPU_ABI2.contains("mips")){		
			if(mContext instanceof LogBaseApplication){
				return ((LogBaseApplication)mContext).getWeiboDeviceId();
			}
		}
		return null;
	}
	
    /**
     * Returns null when nothing is stored, or when the key holds a non-String value, which makes
     * getString throw ClassCastException.
     */
    private String readWeiboDeviceId() {
    	String s = null;
    	try {
			SharedPreferences sharedPreferences = mContext.getSharedPreferences("Sina_Config",
					Context.MODE_PRIVATE);
			s = sharedPreferences.getString("SinaWeiboDeviceId", null);
		} catch (ClassCastException e) {
			//do nothing
		}
		return s;
	}
    
    /**
     * commit writes synchronously, so the value is on disk before the caller continues.
     */
    private void saveWeiboDeviceId(String value) {
        SharedPreferences settings = mContext.getSharedPreferences("Sina_Config",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SinaWeiboDeviceId", value);
        editor.commit();
    }
    
    /**
     * @param pages 是否为页面停留时长
     * 1. 没有开始时间时随机生成：页面为15~30秒，应用为20~40分钟。
     * 2. 超长时在上限的一半到上限之间随机生成：页面上限30分钟，应用上限4小时。
     * 3. 否则为当前时间与开始时间之差。
     * @return 时长（毫秒）
     */
    public static long getDuration(long beginMS, Boolean pages){
    	long duration = 0;
	    SecureRandom random = new SecureRandom();
	    int limit = 0;
        // pages is unboxed, so a null Boolean throws NullPointerException.
        if(beginMS <= 0){
        	if(pages){
        		limit = 1000 * 30;
        	}else{
        		limit = AppLimit;
        	}
        }else{
        	// abs makes a begin time in the future count as elapsed time too.
        	duration = Math.abs(System.currentTimeMillis() - beginMS);
        	if(pages){
        		if(duration > 1000 * 60 * 30){
            		limit = 1000 * 60 * 30;
            	}
        	}else{
        		if(duration > 1000 * 60 * 60 * 4){
            		limit = 1000 * 60 * 60 * 4;
            	}
        	}
        }
        // limit stays 0 only for a real duration within its cap, which is then returned unchanged.
        if(limit != 0){
        	// Parsed as (nextInt(limit) + limit) >> 1, giving a value from limit/2 up to just
        	// under limit; for pages, 30000 gives 15000 to 29999 ms.
        	duration = random.nextInt(limit) + limit >>1;
        }
        return duration;
    }
    

    /**
     * 当天的启动次数
     * @return
     */
    public int getLaunchTimes(){
    	// The count is stored as today's date, an underscore and the count, e.g. "<today>_3"; a
    	// call on the same day reads 3, then returns and stores 4. A different day, no stored
    	// value or an unparsable count restarts at 1. Each call counts as one launch.
    	int lanchTimes = 1;
    	SharedPreferences settings = mContext.getSharedPreferences("launch_times" + mContext.getPackageName(),
                Context.MODE_PRIVATE);
    	
    	String lastTimes = settings.getString("launch_times", null);
    	String newTimes = getDateNowString() +"_";
    	if(lastTimes != null && lastTimes.startsWith(newTimes)){
    		try {
				lanchTimes = Integer.parseInt(lastTimes.substring(newTimes.length()));
				lanchTimes += 1;
			} catch (Exception e) {
				lanchTimes = 1;
			}
    	}
    	newTimes = newTimes + lanchTimes;
    	SharedPreferences.Editor editor = settings.edit();
        editor.putString("launch_times", newTimes);
        editor.commit();
    	return lanchTimes;
    }
}
