// Stand-in for the app-events SDK's event logger: logs each event locally, sends nothing.
package c.c.f0;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class l {
    private static final String TAG = "AppEventsLogger";

    private l() {}

    public static l b(Context context) {
        return new l();
    }

    public void a(String event, double value, Bundle params) {
        Log.i(TAG, "event " + event + " value " + value + " params " + params);
    }
}
