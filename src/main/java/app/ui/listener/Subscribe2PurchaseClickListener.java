/*
 * Click handler that queries the activity's billing client for sweetdreams179.99, with a fresh
 * Subscribe2BillingListener that launches the purchase flow when the reply matches.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeActivity2;

public class Subscribe2PurchaseClickListener implements View.OnClickListener {
    public final SDPillowSubscribeActivity2 activity;

    public Subscribe2PurchaseClickListener(SDPillowSubscribeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingClient.querySkuDetails("sweetdreams179.99", new Subscribe2BillingListener(activity));
    }
}
