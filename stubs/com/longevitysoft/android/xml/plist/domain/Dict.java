// Stand-in for com.longevitysoft.android.xml.plist.domain.Dict (longevitysoft "android-xml-plist"
// library): a plist <dict>, keys in document order. Only the members the app calls.
package com.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class Dict extends PListObject {

	private final Map<java.lang.String, PListObject> configMap = new LinkedHashMap<java.lang.String, PListObject>();

	public Map<java.lang.String, PListObject> getConfigMap() {
		return configMap;
	}
}
