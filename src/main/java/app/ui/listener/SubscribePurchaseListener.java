/*
 * On a click on the subscribe screen, asks the billing client for details of "sweetdreams179.99"
 * and hands the reply to a SubscribePurchaseResponse bound to the same activity.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeActivity;

public class SubscribePurchaseListener implements View.OnClickListener
{
    public final SDPillowSubscribeActivity activity;

    public SubscribePurchaseListener(SDPillowSubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.billingClient.querySkuDetails("sweetdreams179.99", new SubscribePurchaseResponse(activity));
    }
}
