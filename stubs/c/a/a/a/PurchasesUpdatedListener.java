// Stand-in for the Play billing client's purchases-updated listener.
package c.a.a.a;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g billingResult, List<i> purchases);
}
