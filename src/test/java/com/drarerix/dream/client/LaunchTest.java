/*
 * Launches the app from its launcher intent and checks where the splash sends the user after its 3
 * s delay. It covers a device with no billing service, a subscriber who owns the product and a
 * lapsed one, along with the subscribe type and account state the splash stores.
 */
package com.drarerix.dream.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.billing.BillingManager;
import app.util.PrefsStore;

import c.a.a.a.i;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.ui.SDPillowGuideActivity;
import com.drarerix.dream.ui.SDPillowHomeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public class LaunchTest extends AppTestBase {

    /** Starts the app from the launcher and lets the splash's 3 s pass. */
    private SDClientActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SDClientActivity splash = start(SDClientActivity.class, intent);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return splash;
    }

    private String stored(String key) {
        // A missing key reads as "-1", which never matches the [012] check below.
        return PrefsStore.getInstance(app).preferences.getString(key, "-1");
    }

    @Test
    public void withoutBillingTheSplashOpensTheGuideAndKeepsTheSubscribeType() {
        SDClientActivity splash = launch();
        assertEquals(SDPillowGuideActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first launch picks a subscribe type from 0 to 2 and stores it; the second launch
        // below checks that a stored value is kept.
        assertTrue(stored("USER_SUBSCRIBE_TYPE").matches("[012]"));
        // Branch, with no key here, answers the session with an error, which is logged.
        assertTrue(ShadowLog.getLogsForTag("BRANCH SDK").get(0).msg.contains("branch_key"));

        // commit writes synchronously, unlike apply, so the next launch reads the new value.
        PrefsStore.getInstance(app).preferences.edit().putString("USER_SUBSCRIBE_TYPE", "2").commit();
        launch();
        assertEquals("2", stored("USER_SUBSCRIBE_TYPE"));
    }

    @Test
    public void backIsIgnoredOnTheSplash() {
        SDClientActivity splash = start(SDClientActivity.class);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aSubscriberGoesHomeAndAHeldAccountIsMarkedSolved() {
        installBillingService();
        app.setSubscribeState("ACCOUNT_HOLD");
        BillingManager.instance = new BillingManager(app, "key");
        // Owning the SKU is what the splash's check finds; with it, the account put on hold above
        // becomes HAVE_SOLVED.
        BillingManager.instance.billingClient.ownedPurchases.add(new i("order-1", SKU));

        SDClientActivity splash = launch();

        assertEquals(SDPillowHomeActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(SDApplication.isSubscribed);
        assertEquals("HAVE_SOLVED", app.getSubscribeState());
    }

    @Test
    public void aLapsedSubscriberIsGuidedAndTheirAccountIsMarkedOnHold() {
        installBillingService();
        app.setSubscribeState("SUCCESS");

        SDClientActivity splash = launch();

        // The client ends up connected (state 2, which connectedBilling sets by hand) but owns
        // nothing, so the earlier SUCCESS state turns to ACCOUNT_HOLD.
        assertEquals(2, BillingManager.instance.billingClient.a);
        assertEquals(SDPillowGuideActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertEquals("ACCOUNT_HOLD", app.getSubscribeState());
    }
}
