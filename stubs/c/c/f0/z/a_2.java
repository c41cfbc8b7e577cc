// Stand-in for the app-events SDK's app activation call: logs it; null arguments are allowed.
package c.c.f0.z;

import android.app.Application;
import android.util.Log;

public final class a_2 {
    private a_2() {}

    public static void a(Application app, String appId) {
        Log.i("AppEventsActivation", "activate app " + app + " id " + appId);
    }
}
