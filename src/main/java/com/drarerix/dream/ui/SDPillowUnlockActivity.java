/*
 * Presents a bottom sheet that offers a subscription at the price in PriceInfo, and turns backing
 * out into a rewarded ad. Backing out, or a purchase result of 1, goes through onBackPressed into
 * loadRewardedAd. That method hides the popup, shows a progress view and requests an ad. When the
 * ad loads, showRewardedAd plays it, and a failed load, a failed show or a closed ad each end in
 * close(). A purchase result of 0 with the matching product string sets SDApplication.isSubscribed
 * and closes the screen. The view fields are set in onCreate, so the ad methods depend on it
 * having run first.
 */
package com.drarerix.dream.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import c.a.a.a.i;
import core.dream.app.base.BaseActivity;
import app.billing.PurchaseResultListener;
import app.billing.BillingManager;
import app.billing.PriceInfo;
import app.ui.listener.UnlockBackListener;
import app.ui.listener.UnlockPurchaseListener;
import app.ui.listener.UnlockBackListener2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.drarerix.dream.client.R;
import com.drarerix.dream.client.SDApplication;

import java.util.List;

public class SDPillowUnlockActivity extends BaseActivity {

    /**
     * Set in onCreate; loadRewardedAd hides it as soon as the ad request starts.
     */
    public View popupLayout = null;
    /**
     * Visible only while an ad request is pending: hidden in onCreate, shown by loadRewardedAd,
     * hidden again by showRewardedAd once the ad is ready.
     */
    public View progressLayout = null;
    /**
     * Replaced by a new instance on every loadRewardedAd call; showRewardedAd reads whichever
     * instance was created last.
     */
    public RewardedAd rewardedAd = null;


    public BillingManager billing;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_pillow_unlock);
        setupWindow(this);
        billing = BillingManager.instance;

        findViewById(R.id.img_close).setOnClickListener(new UnlockBackListener(this));

        popupLayout = findViewById(R.id.layout_popup);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        popupLayout.setAnimation(animation);

        TextView remark = findViewById(R.id.tv_remark);
        // The subscribe_remark string holds a #### placeholder that is replaced with the current
        // price text.
        remark.setText(getResources().getString(R.string.subscribe_remark).replace("####", PriceInfo.price));

        findViewById(R.id.layout_start).setOnClickListener(new UnlockPurchaseListener(this));
        findViewById(R.id.tv_watch).setOnClickListener(new UnlockBackListener2(this));

        progressLayout = findViewById(R.id.layout_progress);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Result 0 with a non-null list checks each purchase and unlocks when b() matches the fixed
     * product string, ignoring case. Result 1 is treated like the user backing out, so it also
     * leads to the rewarded ad. Any other result, or a null list, does nothing.
     */
    public PurchaseResultListener billingListener = new PurchaseResultListener() {
        @Override
        public void onPurchaseResult(int result, List<i> purchases) {
            if(result == 0) {
                if(purchases != null) {
                    for(i purchase: purchases) {
                        if(purchase.b().equalsIgnoreCase("sweetdreams179.99")) {
                            SDApplication.isSubscribed = true;
                            closeAfterUnlock(SDPillowUnlockActivity.this);
                        }
                    }
                }
            } else if(1 == result){
                onBackPressed();
            }
        }
    };

    /**
     * The ad is shown straight from the load callback, so nothing else has to run between loading
     * and playing. The popup is hidden and the progress view shown right after the request is
     * queued, because the callbacks arrive later.
     */
    public void loadRewardedAd(Context ctx) {
        // The initialization result is ignored, and the load below is issued without waiting for
        // it.
        MobileAds.initialize(ctx, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        rewardedAd = new RewardedAd(ctx,
                ctx.getResources().getString(R.string.ad_app_jili));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Log.i("SDPillowUnlockActivity", "onRewardedAdLoaded");
                showRewardedAd();
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                Log.i("SDPillowUnlockActivity", "onRewardedAdFailedToLoad");
                // Codes 0 to 3 get a named log line, any other code only the generic line above;
                // every failure still closes the screen.
                if(0 == errorCode) {
                    Log.i("SDPillowUnlockActivity", "onRewardedAdFailedToLoad===ERROR_CODE_INTERNAL_ERROR");
                }  else if(1 == errorCode) {
                    Log.i("SDPillowUnlockActivity", "onRewardedAdFailedToLoad===ERROR_CODE_INVALID_REQUEST");
                } else if(2 == errorCode) {
                    Log.i("SDPillowUnlockActivity", "onRewardedAdFailedToLoad===ERROR_CODE_NETWORK_ERROR");
                } else if(3 == errorCode) {
                    Log.i("SDPillowUnlockActivity", "onRewardedAdFailedToLoad===ERROR_CODE_NO_FILL");
                }
                closeAfterAd(SDPillowUnlockActivity.this);
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        popupLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if the ad is not loaded, which leaves the progress view on screen. Otherwise it
     * hides the progress view and plays the ad; closing the ad or failing to show it both close
     * this screen. Earning the reward only logs, so closing does not depend on it.
     */
    public void showRewardedAd() {
        if (rewardedAd.isLoaded()) {
            progressLayout.setVisibility(View.GONE);
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    super.onRewardedAdOpened();
                    Log.i("SDPillowUnlockActivity", "onRewardedAdOpened");
                }

                @Override
                public void onRewardedAdClosed() {
                    super.onRewardedAdClosed();
                    // Ad closed.
                    Log.i("SDPillowUnlockActivity", "onRewardedAdClosed");
                    closeAfterAd(SDPillowUnlockActivity.this);
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // User earned reward.
                    Log.i("SDPillowUnlockActivity", "onUserEarnedReward");
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display
                    super.onRewardedAdFailedToShow(errorCode);
                    Log.i("SDPillowUnlockActivity", "onRewardedAdFailedToShow");
                    closeAfterAd(SDPillowUnlockActivity.this);
                }
            };
            rewardedAd.show(this, adCallback);
        }
    }

    /**
     * Both helpers call close() the same way; they differ only in their callers, billingListener
     * for the unlock and the ad callbacks for the ad.
     */
    public static void closeAfterUnlock(SDPillowUnlockActivity activity) {
        activity.close();
    }
    public static void closeAfterAd(SDPillowUnlockActivity activity) {
        activity.close();
    }


    /**
     * Back does not close the screen directly: it starts loadRewardedAd, and the screen closes
     * only from an ad callback.
     */
    @Override
    public void onBackPressed() {
        loadRewardedAd(this);
    }
}
