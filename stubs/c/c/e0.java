// Stand-in for the app-events SDK's settings holder: logs the settings it is given, no network.
package c.c;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e0 {
    private static final String TAG = "AppEventsSettings";

    /** False: the SDK is never initialized here. */
    public static final AtomicBoolean a = new AtomicBoolean(false);
    public static final Setting d = new Setting("d");
    public static final Setting e = new Setting("e");

    private e0() {}

    /** One on/off setting and the time it was set. */
    public static final class Setting {
        private final String name;
        public Boolean b;
        public long d;

        Setting(String name) {
            this.name = name;
        }
    }

    public static void b(Setting s) {
        Log.i(TAG, "setting " + s.name + " = " + s.b + " at " + s.d);
    }

    public static void d() {
        Log.i(TAG, "SDK not initialized; settings are applied on init");
    }
}
