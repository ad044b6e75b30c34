/*
 * Checks EventsTable's export-and-delete cycle: getEvents returns the rows of sessions other than
 * the one named as current and adds each exported session id to the given list, and delete with
 * that list removes only those rows. Passing null as the current session on the second read
 * returns the row that was held back.
 */
package cn.com.galvevio.locallog.db;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTableTest {

	/**
	 * An export leaves out the running session and names the sessions it took, and deleting those
	 * names clears exactly the exported rows.
	 */
	@Test
	public void exportSkipsCurrentSessionAndDeleteClearsOnlyExported() throws Exception {
		LocalLogTestSupport.freshLogManager();
		// Trailing arguments pair up as attribute keys and values, k1=v1 and k2=v2, read back
		// below from the attributes object.
		EventsTable.insert("old", "useraction", "click", "k1", "v1", "k2", "v2");
		EventsTable.insert("cur", "useraction", "click");

		ArrayList<String> sids = new ArrayList<String>();
		JSONArray exported = EventsTable.getEvents(sids, "cur");
		assertEquals(1, exported.length());
		JSONObject event = exported.getJSONObject(0);
		assertEquals("old", event.getString(EventsTable.SESSION_ID));
		assertEquals("v2", event.getJSONObject(EventsTable.ATTRIBUTES).getString("k2"));
		// The list handed to getEvents is filled in place with the exported session ids.
		assertEquals(Arrays.asList("old"), sids);

		// delete returns 1 here, for the one exported row.
		assertEquals(1, EventsTable.delete(sids));
		JSONArray left = EventsTable.getEvents(new ArrayList<String>(), null);
		assertEquals(1, left.length());
		assertEquals("cur", left.getJSONObject(0).getString(EventsTable.SESSION_ID));
	}
}
