/*
 * Holds process-wide state and setup for the app. onCreate publishes the instance, starts Branch,
 * sets several static SDK fields, stores a logger and attaches the shared SoundPlayer. A lifecycle
 * callback counts started activities, so background music pauses when the last one stops and
 * restarts when one starts again. The subscription state is kept in PrefsStore under
 * SUBSCRIBE_STATE, and the advertising ID is fetched on demand into a static field.
 */
package com.drarerix.dream.client;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.FacebookLoggerHolder;
import app.util.PrefsStore;
import app.util.SoundPlayer;

import c.c.e0;
import c.c.f0.l;
import c.c.f0.z.a_2;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.branch.referral.Branch;

public class SDApplication extends Application {

    public static boolean isSubscribed = false;
    /**
     * Static so it carries over from the background callback to the foreground callback; it is
     * true only while this class has paused playing music.
     */
    public static boolean resumeMusicOnForeground = false;
    /**
     * Holds the literal string "null" until a fetchAdvertisingId thread succeeds; that thread
     * writes it and readers use no synchronization.
     */
    public static String advertisingId = "null";

    /**
     * Assigned first in onCreate so other classes, such as SDClientActivity's billing listener,
     * can reach the application object.
     */
    public static SDApplication instance;
    public SoundPlayer musicManager;
    /**
     * Counts activities started but not yet stopped; a change from 0 to 1 marks foreground and a
     * change from 1 to 0 marks background.
     */
    public int activeCount = 0;

    public String getSubscribeState() {
        // Returns "NULL" when nothing was saved; SDClientActivity compares the result with SUCCESS
        // and ACCOUNT_HOLD, so this default matches neither.
        return PrefsStore.getInstance(this).preferences.getString("SUBSCRIBE_STATE", "NULL");
    }

    public void setSubscribeState(String state) {
        PrefsStore store = PrefsStore.getInstance(this);
        // The value is staged in pendingValues and then committed; every PrefsStore write in these
        // files uses this same pair of calls.
        store.pendingValues.put("SUBSCRIBE_STATE", state);
        store.commitPending();
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * The source label only tags the printed line; callers get no callback and must read
     * getAdvertisingId later, which may still return "null".
     */
    public void fetchAdvertisingId(final String source) {
        // getAdvertisingIdInfo blocks and must not run on the main thread, so the lookup runs on a
        // new thread; each call starts another one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    advertisingId = adIdInfo.getId();

                    System.out.println(source  + "=======" + advertisingId);

                } catch (Exception e) {
                    // A failure leaves advertisingId at its previous value.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Branch is created here so that Branch.getInstance() in SDClientActivity.onStart finds an
        // instance.
        Branch.getAutoInstance(this);

        // apply SDK settings, caching each one once the SDK is initialized
        c.c.k.i = false;
        // The chained assignment sets e0.d.b and stores the same true value in enabled, which is
        // reused for e0.e.b below.
        Boolean enabled = e0.d.b = true;
        e0.d.d = System.currentTimeMillis();
        // Each setting follows the same steps: stamp the time, then pass the object to e0.b when
        // e0.a is true, or call e0.d otherwise.
        if (e0.a.get()) {
            e0.b(e0.d);
        } else {
            e0.d();
        }
        a_2.a((Application) c.c.k.k_2, c.c.k.c_4);
        e0.e.b = enabled;
        e0.e.d = System.currentTimeMillis();
        if (e0.a.get()) {
            e0.b(e0.e);
        } else {
            e0.d();
        }

        FacebookLoggerHolder.logger = l.b(this);

        // SoundPlayer.instance is created on first use and shared; musicManager is set before the
        // callbacks are registered, so they never see it null.
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = new SoundPlayer();
        }
        musicManager = SoundPlayer.instance;

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the start that follows a zero count means a return to the foreground; other
                // starts only raise the count.
                if (activeCount == 0) {
                    System.out.println("on Forground");
                    // application now in foreground
                    if (resumeMusicOnForeground) {
                        resumeMusicOnForeground = false;
                        if (musicManager.player != null) musicManager.player.start();
                    }
                }
                activeCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Android starts the next activity before it stops the previous one, so switching
                // screens goes from 1 to 2 to 1 and never reaches 0.
                activeCount--;

                if (activeCount == 0) {
                    System.out.println("on Background");
                    // application now in background
                    if (musicManager.isPlaying()) {
                        // resume music on foreground
                        resumeMusicOnForeground = true;

                        // pause playing
                        if (musicManager.player != null) musicManager.player.pause();
                    } else {
                        // Music that was already stopped must not start on return, so the flag is
                        // cleared.
                        resumeMusicOnForeground = false;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
