// Stand-in for the Play billing client (shrunk name d). No Play Store or billing service exists
// here: the app binds for it itself and, finding none, ends in BILLING_UNAVAILABLE. Once a test
// connects a service, it answers from the owned-purchase and product lists, which only a test
// fills; a launched purchase flow is always cancelled by the user, so nothing is ever bought.
package c.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;

public class d {
    /** 0 idle, 1 connecting, 2 connected, 3 closed. */
    public int a = 0;
    public String b = "stand-in";
    public y d;
    public Context e;
    public a_2 g_2;
    public final PurchasesUpdatedListener listener;
    public final List<i> ownedPurchases = new ArrayList<>();
    public final List<k> products = new ArrayList<>();

    public d(Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
        this.d = new y(this.e);
    }

    public boolean a() {
        return a == 2;
    }

    public List<i> queryPurchases() {
        return a() ? new ArrayList<>(ownedPurchases) : new ArrayList<>();
    }

    public void querySkuDetails(List<String> skus, l listener) {
        if (!a()) {
            listener.a(w.m, new ArrayList<>());
            return;
        }
        List<k> found = new ArrayList<>();
        for (k product : products) {
            if (skus.contains(product.d())) {
                found.add(product);
            }
        }
        listener.a(w.l, found);
    }

    public g launchBillingFlow(Activity activity, k product) {
        if (!a()) {
            return w.m;
        }
        zzb.zza("BillingClient", "Purchase flow for " + product.d() + " cancelled by the user.");
        g cancelled = new g(1);
        listener.onPurchasesUpdated(cancelled, null);
        return cancelled;
    }

    public class a_2 implements ServiceConnection {
        public final e setupListener;

        public a_2(e setupListener, Object unused) {
            this.setupListener = setupListener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            zzb.zza("BillingClient", "Billing service connected.");
            a = 2;
            setupListener.a(w.l);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            zzb.zzb("BillingClient", "Billing service disconnected.");
            a = 0;
        }
    }
}
