/*
 * Click handler that asks the activity's billing client for details of sweetdreams179.99, with a
 * new Subscribe2BillingListener that starts the purchase when the reply lists it.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeActivity2;

public class Subscribe2PurchaseAltClickListener implements View.OnClickListener {
    public final SDPillowSubscribeActivity2 activity;

    public Subscribe2PurchaseAltClickListener(SDPillowSubscribeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingClient.querySkuDetails("sweetdreams179.99", new Subscribe2BillingListener(activity));
    }
}
