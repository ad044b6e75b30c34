// Stand-in for com.longevitysoft.android.xml.plist.domain.Array (longevitysoft "android-xml-plist"
// library): a plist <array>. Only the members the app calls.
package com.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;
import java.util.List;

public class Array extends PListObject {

	private final List<PListObject> items = new ArrayList<PListObject>();

	public boolean add(PListObject o) {
		return items.add(o);
	}

	public PListObject get(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}
}
