/*
 * Reports an order to analytics when run. It sends two events through the shared logger in
 * FacebookLoggerHolder, then logs Branch START_TRIAL, SUBSCRIBE and PURCHASE events against the
 * application instance. Each Branch event uses the order's a() as transaction id and the product's
 * a() as description.
 */
package app.util;

import android.os.Bundle;

import com.drarerix.dream.client.SDApplication;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

public final class PurchaseEventRunnable implements Runnable
{
    public final c.a.a.a.i order;
    public final c.a.a.a.k product;

    public PurchaseEventRunnable(c.a.a.a.i order, c.a.a.a.k product){
        this.order = order;
        this.product = product;
    }

    @Override
    public void run()
    {
        Bundle trialParams = new Bundle();
        trialParams.putString("fb_order_id", order.a());
        trialParams.putString("fb_currency", product.c());
        // Needs FacebookLoggerHolder.logger assigned beforehand. Dividing by 1.0E6 turns micros
        // into units, so 2990000 gives 2.99.
        FacebookLoggerHolder.logger.a("StartTrial", product.b.optLong("price_amount_micros") / 1.0E6D, trialParams);
        Bundle impressionParams = new Bundle();
        impressionParams.putString("fb_content_type", "video");
        impressionParams.putString("fb_currency", product.c());
        FacebookLoggerHolder.logger.a("AdImpression", 89.99D, impressionParams);
        // Read once and used for all three Branch events, so SDApplication.instance must be set
        // before run.
        SDApplication application = SDApplication.instance;
        (new BranchEvent(BRANCH_STANDARD_EVENT.START_TRIAL)).setTransactionID(order.a()).setDescription(product.a()).addCustomDataProperty("registrationID", "12345").logEvent(application);
        (new BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE)).setTransactionID(order.a()).setDescription(product.a()).addCustomDataProperty("registrationID", "12345").logEvent(application);
        (new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)).setTransactionID(order.a()).setDescription(product.a()).addCustomDataProperty("registrationID", "12345").logEvent(application);
    }
}
