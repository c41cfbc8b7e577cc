/*
 * Exercises the account-hold alert opened with its setting extra. It shows the reminder text and a
 * button that opens Google Play's subscriptions page for the SKU, checks purchases again each time
 * the user comes back, and switches to the resolved text and hides the button once billing reports
 * the subscription.
 */
package com.drarerix.dream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.billing.BillingManager;

import c.a.a.a.i;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.client.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class AccountAlertTest extends AppTestBase {

    @Test
    public void theHoldAlertLinksToPlayAndTurnsResolvedOnceSubscribed() {
        BillingManager billing = connectedBilling();
        app.setSubscribeState("ACCOUNT_HOLD");
        SDGoogleAlertActivity alert = start(SDGoogleAlertActivity.class,
                new Intent(app, SDGoogleAlertActivity.class).putExtra("setting", true));
        assertEquals(app.getString(R.string.google_reminding_content), alert.contentView.getText().toString());
        assertEquals(View.VISIBLE, alert.settingView.getVisibility());

        alert.settingView.performClick();
        // The link is started for a result, so coming back from Play arrives through
        // onActivityResult.
        Intent store = shadowOf(alert).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=sweetdreams179.99"
                + "&package=com.drarerix.dream.client", store.getDataString());

        // Back from Play without a subscription: nothing changes.
        shadowOf(alert).receiveResult(store, Activity.RESULT_OK, null);
        // The main looper is run 500 ms forward, so any check posted on return has run before the
        // state is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("ACCOUNT_HOLD", app.getSubscribeState());
        assertEquals(View.VISIBLE, alert.settingView.getVisibility());

        billing.billingClient.ownedPurchases.add(new i("order-1", SKU));
        // Called directly with request code 100 once the purchase is owned, so the check now finds
        // it and the state moves to SUCCESS.
        alert.onActivityResult(100, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("SUCCESS", app.getSubscribeState());
        assertEquals(app.getString(R.string.google_reminding_resolved), alert.contentView.getText().toString());
        assertEquals(View.GONE, alert.settingView.getVisibility());

        alert.findViewById(R.id.img_close).performClick();
        assertTrue(alert.isFinishing());
    }
}
