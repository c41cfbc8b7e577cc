/*
 * Shows a dialog that offers either buying the SKU "sweetdreams179.99" or watching a rewarded ad.
 * Back, and a purchase result with code 1, start the ad path: loadRewardedAd swaps the dialog for
 * a progress view, and the load callback either shows the ad or goes home on failure. Once shown,
 * closing the ad or failing to show it also opens SDPillowHomeActivity. A matching purchase sets
 * SDApplication.isSubscribed and opens home.
 */
package com.drarerix.dream.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import core.dream.app.base.BaseActivity;
import app.billing.BillingManager;
import app.billing.PurchaseResultListener;
import app.billing.PriceInfo;
import app.ui.listener.SubscribeAlertBackListener;
import app.ui.listener.SubscribeAlertPurchaseClickListener;

import c.a.a.a.i;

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

public class SDPillowSubscribeAlertActivity extends BaseActivity {

	public BillingManager billingClient;
	public RewardedAd rewardedAd;
	public View dialogLayout;
	public View progressLayout;
	/**
	 * Code 1 calls onBackPressed, which on this screen loads the rewarded ad rather than leaving;
	 * code 0 with a null list, or any other code, does nothing.
	 */
	public PurchaseResultListener purchaseListener = new PurchaseResultListener() {
		@Override
		public void onPurchaseResult(int resultCode, List<i> purchases) {
			if (resultCode == 0) {
				if (purchases != null) {
					for (i purchase : purchases) {
						if (purchase.b().equalsIgnoreCase("sweetdreams179.99")) {
							SDApplication.isSubscribed = true;
							openHomeFromDialog(SDPillowSubscribeAlertActivity.this);
						}
					}
				}
			} else if (1 == resultCode) {
				onBackPressed();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_subscribe_alert);
		setupWindow(this);

		billingClient = BillingManager.instance;

		dialogLayout = findViewById(R.id.layout_dialog);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_in);
		dialogLayout.setAnimation(animation);

		TextView remarkView = findViewById(R.id.tv_remark);
		String remark = getResources().getString(R.string.subscribe_remark);
		// Uses PriceInfo.price as already set by a subscribe screen's SKU query; this activity
		// never fetches the price itself.
		remark = remark.replace("####", PriceInfo.price);
		remarkView.setText(remark);

		findViewById(R.id.tv_watch).setOnClickListener(new SubscribeAlertBackListener(this));
		findViewById(R.id.tv_subscribe).setOnClickListener(new SubscribeAlertPurchaseClickListener(this));

		progressLayout = findViewById(R.id.layout_progress);
		// The progress view stays hidden until loadRewardedAd swaps it in for the dialog.
		progressLayout.setVisibility(View.GONE);
	}

	public static void openHomeFromDialog(SDPillowSubscribeAlertActivity activity) {
		activity.openHomeScreen();
	}

	public static void goHomeAfterAd(SDPillowSubscribeAlertActivity activity) {
		activity.openHomeAfterReward();
	}

	public void loadRewardedAd(Context context) {
		// The completion callback is empty, so loading does not wait for initialization to finish.
		MobileAds.initialize(context, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		String adMobId = context.getResources().getString(R.string.ad_app_jili);
		// Each call creates a new RewardedAd and replaces any earlier one in the field.
		rewardedAd = new RewardedAd(context, adMobId);
		RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
				Log.i("SubscribeAlertActivity", "onRewardedAdLoaded");
				showRewardedAd();
			}

			@Override
			public void onRewardedAdFailedToLoad(int errorCode) {
				Log.i("SubscribeAlertActivity", "onRewardedAdFailedToLoad");
				String errorMessage = null;
				// Codes 0 to 3 are logged by name, any other code gets only the generic log line,
				// and every failure still opens home.
				if (0 == errorCode) {
					errorMessage = "onRewardedAdFailedToLoad===ERROR_CODE_INTERNAL_ERROR";
					Log.i("SubscribeAlertActivity", errorMessage);
				} else if (1 == errorCode) {
					errorMessage = "onRewardedAdFailedToLoad===ERROR_CODE_INVALID_REQUEST";
					Log.i("SubscribeAlertActivity", errorMessage);
				} else if (2 == errorCode) {
					errorMessage = "onRewardedAdFailedToLoad===ERROR_CODE_NETWORK_ERROR";
					Log.i("SubscribeAlertActivity", errorMessage);
				} else if (3 == errorCode) {
					errorMessage = "onRewardedAdFailedToLoad===ERROR_CODE_NO_FILL";
					Log.i("SubscribeAlertActivity", errorMessage);
				}
				SDPillowSubscribeAlertActivity.goHomeAfterAd(SDPillowSubscribeAlertActivity.this);
			}
		};
		rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
		// The dialog gives way to the progress view while the ad loads.
		dialogLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
	}

	public final void openHomeScreen() {
		openActivity(SDPillowHomeActivity.class);
	}

	@Override
	public void onBackPressed() {
		// Does not call super; Back loads and shows a rewarded ad, and the screen is left only
		// through the home navigation that the ad callbacks trigger.
		loadRewardedAd(this);
	}

	public final void openHomeAfterReward() {
		openActivity(SDPillowHomeActivity.class);
	}

	public void showRewardedAd() {
		// If the ad is not reported loaded, nothing happens here and the progress view stays
		// visible.
		if (rewardedAd.isLoaded()) {
			progressLayout.setVisibility(View.GONE);
			RewardedAdCallback adCallback = new RewardedAdCallback() {
				@Override
				public void onRewardedAdOpened() {
					super.onRewardedAdOpened();
					Log.i("SubscribeAlertActivity", "onRewardedAdOpened");
				}

				// Closing the ad and failing to show it both open home, while earning the reward
				// only logs, so reaching home does not depend on the reward.
				@Override
				public void onRewardedAdClosed() {
					super.onRewardedAdClosed();
					Log.i("SubscribeAlertActivity", "onRewardedAdClosed");
					goHomeAfterAd(SDPillowSubscribeAlertActivity.this);
				}

				@Override
				public void onRewardedAdFailedToShow(int errorCode) {
					super.onRewardedAdFailedToShow(errorCode);
					Log.i("SubscribeAlertActivity", "onRewardedAdFailedToShow");
					goHomeAfterAd(SDPillowSubscribeAlertActivity.this);
				}

				@Override
				public void onUserEarnedReward(RewardItem item) {
					Log.i("SubscribeAlertActivity", "onUserEarnedReward");
				}
			};
			rewardedAd.show(this, adCallback);
		}
	}
}
