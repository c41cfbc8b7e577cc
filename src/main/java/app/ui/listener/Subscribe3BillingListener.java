/*
 * Callback passed to querySkuDetails: when field a of the result is 0, it walks the list and
 * launches a purchase for each entry whose d() matches sweetdreams179.99, ignoring case.
 */
package app.ui.listener;

import com.drarerix.dream.ui.SDPillowSubscribeActivity3;

import c.a.a.a.g;
import c.a.a.a.k;
import c.a.a.a.l;

import java.util.List;

public class Subscribe3BillingListener implements l {
    public final SDPillowSubscribeActivity3 activity;

    public Subscribe3BillingListener(SDPillowSubscribeActivity3 activity) {
        this.activity = activity;
    }
    @Override
    public void a(g billingResult, List<k> skuList) {
        if (billingResult.a == 0) {
            for (k sku : skuList) {
                if (sku.d().equalsIgnoreCase("sweetdreams179.99")) {
                    // The activity's purchaseListener is given to the billing client just before
                    // each launch; a non-zero a or no match launches nothing.
                    activity.billingClient.purchaseListener = activity.purchaseListener;
                    activity.billingClient.launchPurchaseFlow(activity, sku);
                }
            }
        }

    }
}
