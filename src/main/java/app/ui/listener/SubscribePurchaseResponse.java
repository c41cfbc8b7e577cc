/*
 * Receives the details reply requested by SubscribePurchaseListener. For each listed item whose
 * d() equals "sweetdreams179.99", ignoring case, it points the billing client's purchaseListener
 * at the activity's listener and launches the purchase flow with that item.
 */
package app.ui.listener;

import com.drarerix.dream.ui.SDPillowSubscribeActivity;

import java.util.Iterator;
import java.util.List;

public class SubscribePurchaseResponse implements c.a.a.a.l
{
    public final SDPillowSubscribeActivity activity;

    public SubscribePurchaseResponse(SDPillowSubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g result, List<c.a.a.a.k> skuDetailsList)
    {
        // Ignored unless result.a is 0. In that case skuDetailsList must be non-null.
        if (result.a == 0)
        {
            Iterator<c.a.a.a.k> iterator = skuDetailsList.iterator();

            while (true)
            {
                c.a.a.a.k skuDetails;
                // Skips items until one matches and returns when the list runs out. An empty list
                // launches nothing, and two matching items launch the flow twice.
                do
                {
                    if (!iterator.hasNext())
                    {
                        return;
                    }

                    skuDetails = iterator.next();
                }
                while (!skuDetails.d().equalsIgnoreCase("sweetdreams179.99"));

                // Reassigned on each match so launchPurchaseFlow reports to this activity.
                this.activity.billingClient.purchaseListener = this.activity.purchaseListener;
                this.activity.billingClient.launchPurchaseFlow(this.activity, skuDetails);
            }
        }
    }
}
