package app.billing;

import c.a.a.a.i;

import java.util.List;

/**
 * Told the response code of a purchase flow (0 bought, 1 cancelled) and what was bought.
 */
public interface PurchaseResultListener {
    void onPurchaseResult(int resultCode, List<i> purchases);
}
