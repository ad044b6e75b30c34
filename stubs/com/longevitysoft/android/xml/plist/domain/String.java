// Stand-in for com.longevitysoft.android.xml.plist.domain.String (longevitysoft "android-xml-plist"
// library): a plist <string>. Only the members the app calls.
package com.longevitysoft.android.xml.plist.domain;

public class String extends PListObject {

	private java.lang.String value;

	public java.lang.String getValue() {
		return value;
	}

	public void setValue(java.lang.String value) {
		this.value = value;
	}
}
