/*
 * On a click on the unlock screen, asks the activity's billing object for details of
 * "sweetdreams179.99" and passes the reply to an UnlockPurchaseResponse for the same activity.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowUnlockActivity;

public class UnlockPurchaseListener implements View.OnClickListener
{
    public final SDPillowUnlockActivity activity;

    public UnlockPurchaseListener(SDPillowUnlockActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.billing.querySkuDetails("sweetdreams179.99", new UnlockPurchaseResponse(this.activity));
    }
}
