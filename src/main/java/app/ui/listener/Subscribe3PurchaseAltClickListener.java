/*
 * Click handler that asks the activity's billing client for details of sweetdreams179.99, with a
 * new Subscribe3BillingListener that starts the purchase when the reply lists it.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeActivity3;

public class Subscribe3PurchaseAltClickListener implements View.OnClickListener {
    public final SDPillowSubscribeActivity3 activity;

    public Subscribe3PurchaseAltClickListener(SDPillowSubscribeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingClient.querySkuDetails("sweetdreams179.99", new Subscribe3BillingListener(activity));
    }
}
