/*
 * Tests the subscription screens against the c.a.a.a billing client. That client answers only from
 * the owned-purchase and product lists the test fills, and it reports every launched purchase flow
 * as cancelled with code 1. A completed purchase is simulated by calling onPurchasesUpdated with
 * code 0. Each test checks which screen an action opens: home after a purchase or restore, the
 * subscribe alert after a cancel or exit, and the account alert for held or solved accounts. Timed
 * behaviour, such as the exit-button delay, the account check and rewarded-ad loading, is driven
 * by idling Robolectric's main looper.
 */
package com.drarerix.dream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import app.billing.BillingManager;
import app.billing.PriceInfo;

import c.a.a.a.g;
import c.a.a.a.i;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.client.R;
import com.drarerix.dream.client.SDApplication;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public class SubscribeTest extends AppTestBase {

    /**
     * Starts from a connected client and adds one product for SKU priced $179.99, so sku queries
     * find it and screens can show the price.
     */
    private BillingManager billingWithProduct() throws Exception {
        BillingManager billing = connectedBilling();
        billing.billingClient.products.add(product(SKU, "$179.99"));
        return billing;
    }

    /**
     * Returns the class the screen started last, or null when the intent is null, so tests can
     * compare classes directly.
     */
    private static Class<?> next(Activity from) throws Exception {
        Intent intent = nextScreen(from);
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    private static String remark(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_remark)).getText().toString();
    }

    /**
     * Delivers response code 0 with one purchase of SKU under the given order id, the way a
     * completed purchase arrives.
     */
    private static void bought(BillingManager billing, String order) {
        billing.onPurchasesUpdated(new g(0), Collections.singletonList(new i(order, SKU)));
    }

    @Test
    public void showsThePriceRestoresOnlyASubscriberAndShowsExitAfterThreeSeconds() throws Exception {
        BillingManager billing = billingWithProduct();
        SDPillowSubscribeActivity screen = start(SDPillowSubscribeActivity.class);
        assertTrue(remark(screen).contains("$179.99"));

        // With no owned purchase, restore opens nothing. Once a purchase of SKU is owned, restore
        // goes home and sets isSubscribed.
        screen.findViewById(R.id.tv_restore).performClick();
        assertNull(next(screen));
        billing.billingClient.ownedPurchases.add(new i("order-1", SKU));
        screen.findViewById(R.id.tv_restore).performClick();
        assertEquals(SDPillowHomeActivity.class, next(screen));
        assertTrue(SDApplication.isSubscribed);

        // The exit button stays invisible for 3000 ms: at 2900 ms it is still hidden, and 100 ms
        // more shows it.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, screen.exitButton.getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, screen.exitButton.getVisibility());
        screen.exitButton.performClick();
        assertEquals(SDPillowSubscribeAlertActivity.class, next(screen));
    }

    @Test
    public void aCancelledPurchaseOpensTheAlertAndACompletedOneGoesHomeAndLogsTheOrder() throws Exception {
        BillingManager billing = billingWithProduct();
        SDPillowSubscribeActivity screen = start(SDPillowSubscribeActivity.class);
        // Subscribe launches the billing flow, which reports code 1 (cancelled), so the subscribe
        // alert opens.
        screen.findViewById(R.id.layout_subscribe).performClick();
        assertEquals(SDPillowSubscribeAlertActivity.class, next(screen));

        bought(billing, "order-7");
        assertEquals(SDPillowHomeActivity.class, next(screen));
        assertEquals("SUCCESS", app.getSubscribeState());
        // Idling the looper runs the queued event logging. Two events reach the AppEventsLogger
        // tag, and the first is StartTrial with value 179.99 and the order id in its params.
        ShadowLooper.idleMainLooper();
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AppEventsLogger");
        assertEquals(2, events.size());
        assertTrue(events.get(0).msg, events.get(0).msg.matches("event StartTrial value 179.99 .*order-7.*"));
    }

    @Test
    public void aHeldAccountOpensTheSettingsAlertAndASolvedOneTheResolvedAlert() throws Exception {
        connectedBilling();
        app.setSubscribeState("ACCOUNT_HOLD");
        SDPillowSubscribeActivity screen = start(SDPillowSubscribeActivity.class);
        // After 500 ms of looper time the account check opens the Google alert. For ACCOUNT_HOLD
        // the setting extra is true and the state stays held.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent alert = nextScreen(screen);
        assertEquals(SDGoogleAlertActivity.class.getName(), alert.getComponent().getClassName());
        assertTrue(alert.getBooleanExtra("setting", false));
        assertEquals("ACCOUNT_HOLD", app.getSubscribeState());

        // HAVE_SOLVED opens the same alert with setting false and moves the stored state to
        // SUCCESS.
        app.setSubscribeState("HAVE_SOLVED");
        screen = start(SDPillowSubscribeActivity.class);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        alert = nextScreen(screen);
        assertEquals(SDGoogleAlertActivity.class.getName(), alert.getComponent().getClassName());
        assertFalse(alert.getBooleanExtra("setting", true));
        assertEquals("SUCCESS", app.getSubscribeState());
    }

    @Test
    public void videoScreensShowThePriceCheckTheAccountAndBothButtonsBuy() throws Exception {
        // Both video variants run the same checks. Each pass sets ACCOUNT_HOLD again, because the
        // completed purchase at the end of a pass moves the state to SUCCESS.
        for (Class<? extends Activity> variant
                : List.of(SDPillowSubscribeActivity2.class, SDPillowSubscribeActivity3.class)) {
            app.setSubscribeState("ACCOUNT_HOLD");
            BillingManager billing = billingWithProduct();
            Activity screen = start(variant);
            assertTrue(remark(screen).contains("$179.99"));
            // Once the surface exists, the background video plays on a loop.
            ((SurfaceHolder.Callback) screen).surfaceCreated(null);
            MediaPlayer video = screen instanceof SDPillowSubscribeActivity2
                    ? ((SDPillowSubscribeActivity2) screen).mediaPlayer
                    : ((SDPillowSubscribeActivity3) screen).mediaPlayer;
            assertTrue(video.isLooping() && video.isPlaying());
            // As on the first screen, the account alert opens after 500 ms of looper time.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(SDGoogleAlertActivity.class, next(screen));

            // The stand-in cancels each flow, which leads back to the alert.
            screen.findViewById(R.id.layout_tryfree).performClick();
            assertEquals(SDPillowSubscribeAlertActivity.class, next(screen));
            screen.findViewById(R.id.layout_subscribe).performClick();
            assertEquals(SDPillowSubscribeAlertActivity.class, next(screen));
            bought(billing, "order-2");
            assertEquals(SDPillowHomeActivity.class, next(screen));
            // On these screens img_exit opens the subscribe alert at once, with no delay before it
            // is usable.
            screen.findViewById(R.id.img_exit).performClick();
            assertEquals(SDPillowSubscribeAlertActivity.class, next(screen));
        }
    }

    @Test
    public void theAlertBuysOrShowsAnAdAndThenGoesHome() throws Exception {
        BillingManager billing = billingWithProduct();
        // The price is placed in PriceInfo before the screen starts, and the remark then contains
        // it.
        PriceInfo.price = "$179.99";
        SDPillowSubscribeAlertActivity alert = start(SDPillowSubscribeAlertActivity.class);
        assertTrue(remark(alert).contains("$179.99"));
        // Watching an ad shows the progress layout and hides the dialog. The ad load is posted to
        // the main looper, so nothing opens until the looper idles; the reward then hides the
        // progress and goes home.
        alert.findViewById(R.id.tv_watch).performClick();
        assertEquals(View.VISIBLE, alert.progressLayout.getVisibility());
        assertEquals(View.GONE, alert.dialogLayout.getVisibility());
        assertNull(next(alert));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, alert.progressLayout.getVisibility());
        assertEquals(SDPillowHomeActivity.class, next(alert));

        alert = start(SDPillowSubscribeAlertActivity.class);
        // Subscribe here launches the flow, which is cancelled. The completed purchase delivered
        // afterwards still goes home and sets isSubscribed.
        alert.findViewById(R.id.tv_subscribe).performClick();
        bought(billing, "order-3");
        assertEquals(SDPillowHomeActivity.class, next(alert));
        assertTrue(SDApplication.isSubscribed);
    }

    @Test
    public void unlockBuysOrShowsAnAdAndThenCloses() throws Exception {
        BillingManager billing = billingWithProduct();
        PriceInfo.price = "$179.99";
        SDPillowUnlockActivity unlock = start(SDPillowUnlockActivity.class);
        assertTrue(remark(unlock).contains("$179.99"));
        // Unlock follows the same ad path, but once the looper idles the reward finishes the
        // screen instead of opening home.
        unlock.findViewById(R.id.tv_watch).performClick();
        assertEquals(View.VISIBLE, unlock.progressLayout.getVisibility());
        assertEquals(View.GONE, unlock.popupLayout.getVisibility());
        assertFalse(unlock.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(unlock.isFinishing());

        unlock = start(SDPillowUnlockActivity.class);
        // layout_start launches the purchase. The screen stays open through the cancelled flow and
        // finishes only on a completed purchase.
        unlock.findViewById(R.id.layout_start).performClick();
        assertFalse(unlock.isFinishing());
        bought(billing, "order-4");
        assertTrue(unlock.isFinishing());
        assertTrue(SDApplication.isSubscribed);
    }
}
