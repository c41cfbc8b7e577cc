package app.ui.listener;

import com.drarerix.dream.ui.SDPillowUnlockActivity;

import java.util.Iterator;
import java.util.List;

/**
 * Product details callback for the unlock screen. Each matching product goes to billing, with
 * results reported to the activity's billingListener.
 */
public class UnlockPurchaseResponse implements c.a.a.a.l
{
    public final SDPillowUnlockActivity activity;

    public UnlockPurchaseResponse(SDPillowUnlockActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g result, List<c.a.a.a.k> skuDetailsList)
    {
        // Nothing happens unless result.a is 0. In that case skuDetailsList must be non-null.
        if (result.a == 0)
        {
            Iterator<c.a.a.a.k> iterator = skuDetailsList.iterator();

            while (true)
            {
                c.a.a.a.k skuDetails;
                // Skips details whose d() is not this id, ignoring case.
                do
                {
                    if (!iterator.hasNext())
                    {
                        return;
                    }

                    skuDetails = iterator.next();
                }
                while (!skuDetails.d().equalsIgnoreCase("sweetdreams179.99"));

                // Set before each launchPurchaseFlow call so the outcome reaches this activity.
                this.activity.billing.purchaseListener = this.activity.billingListener;
                this.activity.billing.launchPurchaseFlow(this.activity, skuDetails);
            }
        }
    }
}
