/*
 * Logs a Branch ADD_TO_WISHLIST standard event with the context given to the constructor each time
 * it runs; it can be posted to run later.
 */
package app.util;

import android.content.Context;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

public final class WishlistEventRunnable implements Runnable {
    public final Context context;

    @Override
    public void run() {
        new BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST).logEvent(this.context);
    }

    public WishlistEventRunnable(Context context){
        this.context = context;
    }
}
