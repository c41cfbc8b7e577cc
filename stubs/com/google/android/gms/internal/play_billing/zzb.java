// Stand-in for the Play billing client's logger (shrunk name zzb).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    public static void zza(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzb(String tag, String message) {
        Log.w(tag, message);
    }
}
