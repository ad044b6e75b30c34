// Stand-in for com.longevitysoft.android.xml.plist.PListXMLParser (longevitysoft "android-xml-plist"
// library, not on Maven Central): parses with com.googlecode.plist:dd-plist and hands the tree to
// the handler. Only the members the app calls.
package com.longevitysoft.android.xml.plist;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class PListXMLParser {

	private PListXMLHandler handler;

	public void setHandler(PListXMLHandler handler) {
		this.handler = handler;
	}

	public PListXMLHandler getHandler() {
		return handler;
	}

	/**
	 * Parses the plist into the handler's PList. Throws IllegalStateException when no handler is
	 * set or the stream is not a valid plist, IOException when it cannot be read.
	 */
	public void parse(InputStream is) throws IllegalStateException, IOException {
		if (handler == null) {
			throw new IllegalStateException("handler is null");
		}
		NSObject root;
		try {
			root = PropertyListParser.parse(is);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		PList plist = new PList();
		plist.setRootElement(convert(root));
		handler.setPlist(plist);
	}

	private static PListObject convert(NSObject o) {
		if (o instanceof NSArray) {
			Array array = new Array();
			for (NSObject item : ((NSArray) o).getArray()) {
				array.add(convert(item));
			}
			return array;
		}
		if (o instanceof NSDictionary) {
			Dict dict = new Dict();
			for (Map.Entry<String, NSObject> e : ((NSDictionary) o).entrySet()) {
				dict.getConfigMap().put(e.getKey(), convert(e.getValue()));
			}
			return dict;
		}
		if (o instanceof NSString) {
			com.longevitysoft.android.xml.plist.domain.String s = new com.longevitysoft.android.xml.plist.domain.String();
			s.setValue(((NSString) o).getContent());
			return s;
		}
		// Other plist types (integer, real, bool, date, data) are not read by the app.
		return new PListObject();
	}
}
