// Stand-in for the Play billing client's purchases-updated receiver (shrunk name z). No store
// sends that broadcast here; what arrives is only logged.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.play_billing.zzb;

public class z extends BroadcastReceiver {
    public boolean b;
    public final y c;

    public z(y owner) {
        this.c = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        zzb.zzb("BillingBroadcastManager", "Ignored broadcast " + intent.getAction());
    }
}
