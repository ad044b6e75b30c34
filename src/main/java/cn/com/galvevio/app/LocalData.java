/*
 * Holds app-wide constants, a debug switch and an app key, and lazily creates one shared instance
 * using double-checked locking.
 */
package cn.com.galvevio.app;

public class LocalData {
	private static LocalData mLocalData = null;

	public static final boolean isDebug = true;
	public static final String appkey = "YOUR_APP_KEY";

	private LocalData() {

	}

	public static LocalData getInstance() {
		if (mLocalData == null) {
			synchronized (LocalData.class) {
				if (mLocalData == null) {
					mLocalData = new LocalData();
				}
			}
		}

		return mLocalData;
	}
}
