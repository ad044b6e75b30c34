package cn.com.prirotia.sq.parser;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.com.prirotia.sq.data.UserData;

import static org.junit.Assert.assertEquals;

/**
 * The bundled defaultUser.plist (a root array of dicts with string name and logo) read through
 * the plist parser: the app's own entry goes first, then the plist's entries in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultUserParserTest {

	@Test
	public void parsesTheUsersBehindTheAppsOwnEntry() {
		Application app = RuntimeEnvironment.getApplication();
		List<UserData> users = new DefaultUserParser().parser(app);

		// 1 entry for the app itself plus 50 from the plist (user01 to user50), so index n holds
		// userNN.
		assertEquals(51, users.size());
		assertEquals("截图神器", users.get(0).getName());
		// The app's own entry uses icon.png, not a userNN logo.
		assertEquals("defaultUserLogos/icon.png", users.get(0).getLogo());
		assertEquals("张伟", users.get(1).getName());
		assertEquals("defaultUserLogos/user01.png", users.get(1).getLogo());
		assertEquals("defaultUserLogos/user50.png", users.get(50).getLogo());
	}
}
