// Stand-in for com.longevitysoft.android.xml.plist.domain.PList (longevitysoft "android-xml-plist"
// library): the parsed document. Only the members the app calls.
package com.longevitysoft.android.xml.plist.domain;

public class PList {

	private PListObject rootElement;

	public PListObject getRootElement() {
		return rootElement;
	}

	public void setRootElement(PListObject rootElement) {
		this.rootElement = rootElement;
	}
}
