/*
 * Checks that SharedPreferenceData's resource-id accessors and its straight string-key accessors
 * reach the same entries, stored in the preferences file named by key_sharedpreference_name. A
 * value written through one form is read back through the other, and reading a key never written
 * returns the caller's default.
 */
package cn.com.galvevio.core.util.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import cn.com.galvevio.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceDataTest {

	@Test
	public void resourceKeyAndStraightKeyShareTheNamedFile() {
		Context context = RuntimeEnvironment.getApplication();
		String profitsKey = context.getString(R.string.key_sharedpreference_profits);

		assertEquals("", SharedPreferenceData.getStringSp(context, R.string.key_sharedpreference_profits));
		SharedPreferenceData.writeStringSp(context, R.string.key_sharedpreference_profits, "{\"status\":0}");
		// Written by resource id, read by the resolved string key, so both forms map to the same
		// entry.
		assertEquals("{\"status\":0}", SharedPreferenceData.getStraightStringSp(context, profitsKey));

		SharedPreferenceData.writeFloatSp(context, context.getString(R.string.key_sharedpreference_ljsy), 12.5f);
		assertEquals(12.5f, SharedPreferenceData.getFloatSp(context, R.string.key_sharedpreference_ljsy, 0f), 0f);
		// totalmoney is never written in this test, so the supplied default comes back unchanged.
		assertEquals(955.23f, SharedPreferenceData.getFloatSp(context, R.string.key_sharedpreference_totalmoney, 955.23f), 0f);

		// Opening the file directly by its resource name shows where the helpers keep their
		// values.
		SharedPreferences file = context.getSharedPreferences(
				context.getString(R.string.key_sharedpreference_name), Context.MODE_PRIVATE);
		assertEquals("{\"status\":0}", file.getString(profitsKey, null));
	}
}
