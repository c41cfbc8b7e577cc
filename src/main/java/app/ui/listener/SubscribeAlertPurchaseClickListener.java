/*
 * Click handler that asks the alert activity's billing client for details of sweetdreams179.99,
 * passing a fresh SubscribeAlertBillingListener that starts the purchase when the reply lists that
 * id.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeAlertActivity;

public class SubscribeAlertPurchaseClickListener implements View.OnClickListener {
    public final SDPillowSubscribeAlertActivity activity;

    public SubscribeAlertPurchaseClickListener(SDPillowSubscribeAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingClient.querySkuDetails("sweetdreams179.99", new SubscribeAlertBillingListener(activity));
    }
}
