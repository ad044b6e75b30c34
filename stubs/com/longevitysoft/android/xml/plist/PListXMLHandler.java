// Stand-in for com.longevitysoft.android.xml.plist.PListXMLHandler (longevitysoft "android-xml-plist"
// library, not on Maven Central): holds the PList that PListXMLParser builds. Only the members the
// app calls.
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.PList;

public class PListXMLHandler {

	private PList plist;

	/** The parsed plist, null until a parse succeeds. */
	public PList getPlist() {
		return plist;
	}

	void setPlist(PList plist) {
		this.plist = plist;
	}
}
