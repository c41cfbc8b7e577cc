package com.drarerix.dream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;

import app.billing.BillingManager;
import app.billing.PriceInfo;
import app.database.VoiceRecordDao;
import app.util.PrefsStore;
import app.util.SoundPlayer;

import c.a.a.a.k;

import com.drarerix.dream.client.SDApplication;

import core.dream.app.base.ActivityStack;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs each test on the app as the manifest joins it, and clears the app's process-wide state
 * afterwards, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String SKU = "sweetdreams179.99";

    public SDApplication app;

    @Before
    public void setUpApp() {
        app = (SDApplication) RuntimeEnvironment.getApplication();
        // The device's decoder: every media source plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void resetProcess() {
        PrefsStore.instance = null;
        BillingManager.instance = null;
        SoundPlayer.instance = null;
        VoiceRecordDao.instance = null;
        ActivityStack.activities.clear();
        SDApplication.isSubscribed = false;
        SDApplication.resumeMusicOnForeground = false;
        PriceInfo.price = "";
    }

    /** Lets the Play Store's billing service be found and bound, as on a device that has it. */
    public void installBillingService() {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        ComponentName service = new ComponentName("com.android.vending", "BillingService");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.serviceInfo = new android.content.pm.ServiceInfo();
        info.serviceInfo.packageName = service.getPackageName();
        info.serviceInfo.name = service.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(app).setComponentNameAndServiceForBindService(service, new Binder());
    }

    /** A billing client already connected, as the splash leaves it on such a device. */
    public BillingManager connectedBilling() {
        BillingManager.instance = new BillingManager(app, "key");
        BillingManager.instance.billingClient.a = 2;
        return BillingManager.instance;
    }

    public static k product(String sku, String price) throws Exception {
        return new k(new JSONObject().put("productId", sku).put("price", price)
                .put("price_currency_code", "USD").put("price_amount_micros", 179990000L)
                .put("description", "Yearly"));
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the given one asked to open, or null. */
    public static Intent nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
