/*
 * Shows a subscription paywall for the single SKU "sweetdreams179.99". onCreate asks
 * BillingManager.instance for that SKU, and the callback stores the price in the shared static
 * PriceInfo.price and rewrites the remark text with it. Purchase results reach purchaseListener,
 * which sets the app-wide SDApplication.isSubscribed flag and opens the home screen on a match.
 * Back presses and result code 1 both lead to SDPillowSubscribeAlertActivity instead of closing
 * this screen.
 */
package com.drarerix.dream.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.dream.app.base.BaseActivity;
import app.billing.BillingManager;
import app.billing.PurchaseResultListener;
import app.billing.PriceInfo;
import app.ui.listener.SubscribeBackListener;
import app.ui.listener.SubscribeClickListener;
import app.ui.listener.ShowButtonRunnable;
import app.ui.listener.SubscribePurchaseListener;
import app.ui.listener.SubscribeCheckRunnable;
import app.util.AddToCartEventRunnable;

import c.a.a.a.g;
import c.a.a.a.i;
import c.a.a.a.k;
import c.a.a.a.l;

import com.drarerix.dream.client.R;
import com.drarerix.dream.client.SDApplication;

import java.util.List;

public class SDPillowSubscribeActivity extends BaseActivity {

	public BillingManager billingClient;
	public ImageView exitButton;
	/**
	 * Result code 0 with a purchase whose b() equals the SKU id, ignoring case, marks the app
	 * subscribed and goes home; code 1 routes to the alert screen; any other code, or code 0 with
	 * a null list, is ignored.
	 */
	public PurchaseResultListener purchaseListener = new PurchaseResultListener() {
		@Override
		public void onPurchaseResult(int resultCode, List<i> purchases) {
			if (resultCode == 0) {
				if (purchases != null) {
					for (i purchase : purchases) {
						if (purchase.b().equalsIgnoreCase("sweetdreams179.99")) {
							SDApplication.isSubscribed = true;
							goHome(SDPillowSubscribeActivity.this);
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
		setContentView(R.layout.screen_pillow_subscribe);
		setupWindow(this);

		billingClient = BillingManager.instance;
		// Runs after setContentView, so the callback's lookup of tv_remark finds the view.
		querySubscription();

		exitButton = findViewById(R.id.img_exit);
		// The exit button starts invisible; nothing in this class makes it visible again.
		exitButton.setVisibility(View.INVISIBLE);
		exitButton.setOnClickListener(new SubscribeBackListener(this));

		findViewById(R.id.tv_restore).setOnClickListener(new SubscribeClickListener(this));

		new Handler().postDelayed(new ShowButtonRunnable(this), 3000);

		// Fills the remark with whatever PriceInfo.price holds right now; if the SKU query answers
		// later, its callback writes the fetched price over it.
		updateRemarkText();

		findViewById(R.id.layout_subscribe).setOnClickListener(new SubscribePurchaseListener(this));

		((TextView) findViewById(R.id.tv_note)).setMovementMethod(ScrollingMovementMethod.getInstance());

		new Handler().postDelayed(new SubscribeCheckRunnable(this), 500);

		new Handler().postDelayed(new AddToCartEventRunnable(this), 100);
	}

	public static void refreshRemark(SDPillowSubscribeActivity activity) {
		activity.updateRemarkText();
	}

	public static void goHome(SDPillowSubscribeActivity activity) {
		activity.openHomeActivity();
	}

	/**
	 * Only ACCOUNT_HOLD and HAVE_SOLVED act, and any other state does nothing; HAVE_SOLVED opens
	 * the alert with "setting" false and then stores SUCCESS, so a later check does not show it
	 * again.
	 */
	public static void checkAccountState(SDPillowSubscribeActivity activity) {
		SDApplication application = (SDApplication) activity.getApplication();
		String accountState = application.getSubscribeState();
		if (accountState.equalsIgnoreCase("ACCOUNT_HOLD")) {
			activity.openActivity(SDGoogleAlertActivity.class, "setting",
					Boolean.valueOf(true));
		} else if (accountState.equalsIgnoreCase("HAVE_SOLVED")) {
			activity.openActivity(SDGoogleAlertActivity.class, "setting",
					Boolean.valueOf(false));
			application.setSubscribeState("SUCCESS");
		}
	}

	public void querySubscription() {
		final String skuId = "sweetdreams179.99";
		billingClient.querySkuDetails(skuId, new l() {
			@Override
			public void a(g billingResult, List<k> skuDetailsList) {
				// Only a result whose field a is 0 is read; each SKU whose d() matches the id,
				// ignoring case, overwrites the static price and refreshes the remark.
				if (billingResult.a == 0) {
					for (k skuDetails : skuDetailsList) {
						if (skuDetails.d().equalsIgnoreCase(skuId)) {
							PriceInfo.price = skuDetails.b();
							refreshRemark(SDPillowSubscribeActivity.this);
							System.out.println("moneySyb = " + PriceInfo.price);
						}
					}
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		openActivity(SDPillowSubscribeAlertActivity.class);
	}

	public final void updateRemarkText() {
		TextView remarkView = findViewById(R.id.tv_remark);
		String remark = getResources().getString(R.string.subscribe_remark);
		// Every "####" is replaced, so a template "then #### yearly" with price "$9.99" becomes
		// "then $9.99 yearly".
		remark = remark.replace("####", PriceInfo.price);
		remarkView.setText(remark);
	}

	public final void openHomeActivity() {
		openActivity(SDPillowHomeActivity.class);
	}
}
