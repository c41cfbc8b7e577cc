/*
 * Logs a Branch ADD_TO_CART standard event against the stored context each time it runs; as a
 * Runnable it can be posted to run later.
 */
package app.util;

import android.content.Context;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

public final class AddToCartEventRunnable implements Runnable {
    public final Context context;

    public AddToCartEventRunnable(Context context){
        this.context = context;
    }

    @Override
    public void run() {
        new BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART).logEvent(this.context);
    }
}
