package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.util.PurchaseEventRunnable;

import c.a.a.a.PurchasesUpdatedListener;
import c.a.a.a.d;
import c.a.a.a.g;
import c.a.a.a.i;
import c.a.a.a.k;
import c.a.a.a.l;

import com.drarerix.dream.client.SDApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the billing client, which the splash connects. Purchases report to purchaseListener.
 */
public class BillingManager implements PurchasesUpdatedListener {
    public static BillingManager instance;

    public final d billingClient;
    /** The app's public licence key; kept as given, nothing checks signatures with it. */
    public final String publicKey;
    public PurchaseResultListener purchaseListener;
    /** The details each purchase flow was launched with, by product id. */
    public final Map<String, k> launchedProducts = new HashMap<String, k>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BillingManager(Context context, String publicKey) {
        this.publicKey = publicKey;
        this.billingClient = new d(context, this);
    }

    public boolean hasPurchase(String sku) {
        for (i purchase : billingClient.queryPurchases()) {
            if (purchase.b().equalsIgnoreCase(sku)) {
                return true;
            }
        }
        return false;
    }

    public void querySkuDetails(String sku, l listener) {
        billingClient.querySkuDetails(Collections.singletonList(sku), listener);
    }

    public void launchPurchaseFlow(Activity activity, k product) {
        launchedProducts.put(product.d(), product);
        billingClient.launchBillingFlow(activity, product);
    }

    @Override
    public void onPurchasesUpdated(g billingResult, List<i> purchases) {
        if (billingResult.a == 0 && purchases != null) {
            SDApplication.instance.setSubscribeState("SUCCESS");
            for (i purchase : purchases) {
                k product = launchedProducts.get(purchase.b());
                // Only a purchase from a flow launched here has the details the event needs.
                if (product != null) {
                    handler.post(new PurchaseEventRunnable(purchase, product));
                }
            }
        }
        if (purchaseListener != null) {
            purchaseListener.onPurchaseResult(billingResult.a, purchases);
        }
    }
}
