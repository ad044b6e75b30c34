/*
 * Checks how the application's push message handler turns two messages into system notifications.
 * It feeds one message with builder id 1 and one with builder id 0 straight to the handler, then
 * reads back what the shadow NotificationManager recorded. Notifications are matched by their
 * EXTRA_TITLE, so each message gets a distinct title, and its text and ticker are derived from
 * that title. The builder-1 notification must carry the notification_view layout, a usable icon,
 * and its title and text inside that layout; the other must have no custom content view.
 */
package cn.com.prirotia.sq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SqApplication's push set-up: a message of builder 1 is shown with the custom notification_view,
 * any other with the push SDK's default notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

	@Test
	public void builderOneGetsCustomViewOthersTheDefault() {
		Application app = RuntimeEnvironment.getApplication();
		// The handler comes from the PushAgent singleton, so it is the one the application set up
		// at start, and both messages go through it in this order.
		PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message(1, "收到红包"));
		PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message(0, "系统消息"));

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> shown = shadowOf(nm).getAllNotifications();
		// Exactly one notification per message; a dropped or duplicated one fails here before the
		// lookups.
		assertEquals(2, shown.size());
		Notification custom = find(shown, "收到红包");
		assertEquals(R.layout.notification_view, custom.contentView.getLayoutId());
		assertNotEquals(0, custom.icon);
		assertNotNull(app.getDrawable(custom.icon));
		// Applying the RemoteViews inflates the layout into a throwaway parent so its title and
		// text views can be read.
		View view = custom.contentView.apply(app, new FrameLayout(app));
		assertEquals("收到红包", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
		assertEquals("收到红包 text", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());
		// A null contentView shows the default builder path was taken instead of a custom layout.
		assertNull(find(shown, "系统消息").contentView);
	}

	private static UMessage message(int builderId, String title) {
		UMessage msg = new UMessage();
		msg.builder_id = builderId;
		msg.title = title;
		// A title "X" gives the text "X text", which the layout assertion above expects.
		msg.text = title + " text";
		msg.ticker = title;
		return msg;
	}

	private static Notification find(List<Notification> shown, String title) {
		for (Notification n : shown) {
			// A notification without a title extra yields null from getString, and equals on the
			// searched title then just returns false.
			if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
				return n;
			}
		}
		// Fails with the title instead of returning null, so a missing notification is named in
		// the report.
		throw new AssertionError("no notification " + title);
	}
}
