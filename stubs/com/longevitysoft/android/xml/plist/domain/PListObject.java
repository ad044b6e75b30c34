// Stand-in for com.longevitysoft.android.xml.plist.domain.PListObject (longevitysoft
// "android-xml-plist" library): base type of the plist tree built by PListXMLParser.
package com.longevitysoft.android.xml.plist.domain;

public class PListObject {
}
