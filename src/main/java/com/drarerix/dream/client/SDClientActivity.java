/*
 * Shows a splash screen with a blurred background and logo animations, then after a delay connects
 * the Play billing client and opens either the home screen or the guide screen. setupBillingClient
 * drives the connection inline: when the client is already ready it routes at once, and otherwise
 * a listener gets the connection result and either calls routeBySubscription or opens the guide.
 * routeBySubscription checks a single product purchase, sets SDApplication.isSubscribed, and moves
 * the saved subscribe state from SUCCESS to ACCOUNT_HOLD or from ACCOUNT_HOLD to HAVE_SOLVED.
 * onStart separately starts a Branch session and saves the referral channel.
 */
package com.drarerix.dream.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import core.dream.app.base.BaseActivity;
import app.billing.BillingManager;
import app.util.PrefsStore;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.g;
import c.a.a.a.w;
import c.a.a.a.y;
import c.a.a.a.z;

import com.google.android.gms.internal.play_billing.zzb;
import com.drarerix.dream.ui.SDPillowGuideActivity;
import com.drarerix.dream.ui.SDPillowHomeActivity;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class SDClientActivity extends BaseActivity {

    /**
     * Points at the shared BillingManager.instance; setupBillingClient assigns it, and this must
     * happen before routeBySubscription reads it.
     */
    public BillingManager billingWrapper;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_app_client);

        setupWindow(this);

        ImageView background  = findViewById(R.id.flash_bg);
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.mipmap.sd_flash_bg);
        float scale = 0.4f;
        // The background is shrunk to 40% before blurring, so a 1080x1920 resource becomes
        // 432x768, which cuts the work the blur has to do.
        Bitmap bmp = Bitmap.createScaledBitmap(src, Math.round(src.getWidth() * scale), Math.round(src.getHeight() * scale), false);
        Bitmap bitmap = Bitmap.createBitmap(bmp);

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; at 40% scale, a radius of 8
        // blurs about as much as a radius of 20 would on the full-size image.
        int radius = 8;
        RenderScript renderScript = RenderScript.create(this);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, bmp);
        Allocation output = Allocation.createFromBitmap(renderScript, bitmap);

        blurScript.setRadius(radius);
        blurScript.setInput(input);
        blurScript.forEach(output);
        // copyTo writes the blurred pixels into bitmap; the allocations, the script and the
        // RenderScript context are then released because nothing else uses them.
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        blurScript.destroy();
        renderScript.destroy();

        background.setImageBitmap(bitmap);

        ImageView logo = findViewById(R.id.img_logo);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_logo_show);
        logo.setAnimation(anim);
        findViewById(R.id.layout_name).setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));

        PrefsStore store = PrefsStore.getInstance(this);
        String subscribeType = store.preferences.getString("USER_SUBSCRIBE_TYPE", "-1");
        // A subscribe type is picked once and kept afterwards: nextInt(20) gives 0 to 19, and % 3
        // maps that to "0", "1" or "2" (seven, seven and six of the twenty values), so 14 gives
        // "2".
        if (subscribeType.equalsIgnoreCase("-1")) {
            String type = String.valueOf(new Random().nextInt(20) % 3);
            store.pendingValues.put("USER_SUBSCRIBE_TYPE", type);
            store.commitPending();
        }

        // Billing setup starts 3000 ms after onCreate, on a Handler tied to the main thread that
        // created it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startBilling(SDClientActivity.this);
            }
        }, 3000);
    }

    public final void setupBillingClient() {
        // The manager is created on first use and then reused, so the key is passed only to that
        // first construction.
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager(this, "BASE64_PUBLIC_KEY_PLACEHOLDER");
        }

        billingWrapper = BillingManager.instance;
        BillingManager manager = billingWrapper;
        e listener = new e() {
            public void a(g billingResult) {
                // A code of 0 routes by purchase and starts the advertising ID fetch; any other
                // code sends the user to the guide without checking purchases.
                if (billingResult.a == 0) {
                    // The BillingClient is ready. You can query purchases and perform the task.
                    SDClientActivity.checkSubscription(SDClientActivity.this);
                    SDApplication.instance.fetchAdvertisingId("connectGooglePlay");
                }
                else {
                    SDClientActivity.openGuide(SDClientActivity.this);
                }
            }
        };
        // Stays false only when the client already reports ready; in that case routing happens
        // directly below and not through the listener.
        boolean connectionEstablished = false;

        if (!manager.billingClient.a()) {
            // start the billing service connection; the listener receives the outcome
            d client = (d) manager.billingClient;
            // The labelled block lets a successful bind skip the direct listener call; on every
            // other path a result is chosen and passed to the listener at the end of the block.
            connect: {
                g result;
                if (client.a()) {
                    zzb.zza("BillingClient", "Service connection is valid. No need to re-initialize.");
                    result = w.l;
                } else {
                    // The log messages show that state 1 means a connection is in progress and 3
                    // means the client was closed; any other value starts a new connection.
                    int state = client.a;
                    if (state == 1) {
                        zzb.zzb("BillingClient", "Client is already in the process of connecting to billing service.");
                        result = w.d;
                    } else if (state == 3) {
                        zzb.zzb("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        result = w.m;
                    } else {
                        // The state is set to 1 before binding, so a second call made in the
                        // meantime takes the in-progress branch.
                        client.a = 1;
                        y broadcastManager = client.d;
                        z receiver = broadcastManager.b;
                        Context context = broadcastManager.a;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // receiver.b keeps the purchase-update receiver from being registered
                        // twice.
                        if (!receiver.b) {
                            context.registerReceiver(receiver.c.b, filter);
                            receiver.b = true;
                        }
                        zzb.zza("BillingClient", "Starting in-app billing setup.");
                        // The connection object built around the listener is stored in client.g_2
                        // and handed to bindService below.
                        client.g_2 = client.new a_2(listener, null);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                        // Only the first resolved service is used, and only if it belongs to
                        // com.android.vending and has a class name; otherwise the reason is
                        // logged.
                        if (services != null && !services.isEmpty()) {
                            ResolveInfo info = services.get(0);
                            ServiceInfo serviceInfo = info.serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String className = info.serviceInfo.name;
                                String message;
                                if ("com.android.vending".equals(packageName) && className != null) {
                                    ComponentName component = new ComponentName(packageName, className);
                                    Intent bindIntent = new Intent(intent);
                                    bindIntent.setComponent(component);
                                    bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                    if (client.e.bindService(bindIntent, client.g_2, 1)) {
                                        zzb.zza("BillingClient", "Service was bonded successfully.");
                                        break connect;
                                    }
                                    message = "Connection to Billing service is blocked.";
                                } else {
                                    message = "The device doesn't have valid Play Store.";
                                }
                                zzb.zzb("BillingClient", message);
                            }
                        }
                        // Failing to find or bind the service resets the state to 0, so a later
                        // call can try again, and the listener gets w.c_4.
                        client.a = 0;
                        zzb.zza("BillingClient", "Billing service unavailable on device.");
                        result = w.c_4;
                    }
                }
                listener.a(result);
            }

            // Set once the connection attempt has run, whatever its outcome, so the direct routing
            // below is skipped and the listener decides instead.
            connectionEstablished = true;
        }

        if (connectionEstablished == false) {
            routeBySubscription();
        }
    }

    public final void routeBySubscription() {
        SDApplication app = ((SDApplication)getApplication());
        String s = app.getSubscribeState();
        // Whether the product sweetdreams179.99 is purchased decides the route; the check goes
        // through the shared BillingManager.
        boolean hasPurchase = billingWrapper.hasPurchase("sweetdreams179.99");

        // has purchase
        if (hasPurchase) {
            SDApplication.isSubscribed = true;

            openActivity(SDPillowHomeActivity.class);
            // finish() only marks the activity to close, so the state update after it still runs.
            finish();

            // if has purchase solve account hold problem
            if (s.equalsIgnoreCase("ACCOUNT_HOLD")) {
                s = "HAVE_SOLVED";
                app.setSubscribeState(s);
            }
        }
        // no purchase
        else {
            openActivity(SDPillowGuideActivity.class);
            finish();

            // if have purchased; it means account being on hold
            if (s.equalsIgnoreCase("SUCCESS")) {
                s = "ACCOUNT_HOLD";
                app.setSubscribeState(s);
            }
        }
    }

    /**
     * These static helpers let the Handler runnable and the billing listener reach the instance
     * methods; each one forwards to the activity it is given.
     */
    public static void startBilling(SDClientActivity activity) {
        activity.setupBillingClient();
    }

    public static void checkSubscription(SDClientActivity activity) {
        activity.routeBySubscription();
    }

    public static void openGuide(SDClientActivity activity) {
        activity.openGuideScreen();
    }

    /**
     * super is not called, so the back key cannot close the splash screen before routing.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the stored intent lets onStart pass the newest link data to Branch when the
        // activity is brought back.
        this.setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // to discover if the user has come from branch.io click
        Branch.getInstance().
                initSession(new Branch.BranchReferralInitListener(){
                    @Override
                    public void onInitFinished(JSONObject referringParams, BranchError error) {
                        String logMessage = "";

                        if (error == null) {
                            // optString returns the given fallback when ~channel is missing, so
                            // adChannel is still written in that case.
                            String channel = referringParams.optString("~channel", "");
                            if (channel != null) {
                                PrefsStore store = PrefsStore.getInstance(SDClientActivity.this);
                                store.pendingValues.put("adChannel", channel);
                                store.commitPending();
                            }

                            logMessage = referringParams.toString();
                        }
                        else {
                            logMessage = error.getMessage();
                        }

                        // Logs either the full referral parameters or the error message under the
                        // BRANCH SDK tag.
                        Log.i("BRANCH SDK", logMessage);
                    }
                }, this.getIntent().getData(), this);

    }

    public final void openGuideScreen() {
        openActivity(SDPillowGuideActivity.class);
        finish();
    }
}
