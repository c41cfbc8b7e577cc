/*
 * Click handler that queries the activity's billing client for sweetdreams179.99, with a fresh
 * Subscribe3BillingListener that launches the purchase flow when the reply matches.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeActivity3;

public class Subscribe3PurchaseClickListener implements View.OnClickListener {
    public final SDPillowSubscribeActivity3 activity;

    public Subscribe3PurchaseClickListener(SDPillowSubscribeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingClient.querySkuDetails("sweetdreams179.99", new Subscribe3BillingListener(activity));
    }
}
