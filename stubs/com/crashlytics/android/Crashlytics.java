// Stand-in for com.crashlytics.android.Crashlytics (Fabric crash-report kit, no longer published):
// crashes are not sent anywhere; the app's own CrashHandler still records them.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
