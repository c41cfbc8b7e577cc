/*
 * Shows a dialog that slides up from the bottom about the subscription's payment status, and lets
 * the user open the store's subscription management page. onCreate reads the "setting" extra and
 * picks the text through updateViews. openSubscriptionPage starts the store page with request code
 * 100, and any result that comes back runs checkSubscribeState after 500 ms. That check changes
 * the stored "ACCOUNT_HOLD" state to "SUCCESS" and switches the dialog to its resolved text once
 * the billing manager reports the purchase.
 */
package com.drarerix.dream.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import core.dream.app.base.BaseActivity;
import app.billing.BillingManager;
import app.ui.listener.GoogleAlertActionListener;
import app.ui.listener.GoogleAlertBackListener;

import com.drarerix.dream.client.R;
import com.drarerix.dream.client.SDApplication;

public class SDGoogleAlertActivity extends BaseActivity {
	
	/**
	 * Set from the "setting" intent extra; false when the extra is absent, which shows the
	 * resolved text and hides the settings link.
	 */
	public boolean fromSetting = false;
	public TextView contentView;
	public TextView settingView;
	public BillingManager billingHelper;
	
	@Override
	public void onBackPressed() {
		close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_alert_google);
		fromSetting = getIntent().getBooleanExtra("setting", false);
		billingHelper = BillingManager.instance;
		GoogleAlertBackListener backListener = new GoogleAlertBackListener(this);
		setupWindow(this);
		View dialogView = findViewById(R.id.layout_dialog);
		Animation animation =  AnimationUtils.loadAnimation(this, R.anim.bottom_in);
		dialogView.setAnimation(animation);
		View closeButton = findViewById(R.id.img_close);
		closeButton.setOnClickListener(backListener);
		
		settingView = findViewById(R.id.tv_setting);
		GoogleAlertActionListener actionListener = new GoogleAlertActionListener(this);
		settingView.setOnClickListener(actionListener);
		contentView = findViewById(R.id.tv_content);
		updateViews(fromSetting);
	}
	
	public final void updateViews(boolean showSetting){
		if (showSetting) {
			settingView.setVisibility(View.VISIBLE);
			contentView.setText(R.string.google_reminding_content);
		}else {
			contentView.setText(R.string.google_reminding_resolved);
			settingView.setVisibility(View.GONE);
		}
	}
	
	
	public static void openSubscriptionPage(SDGoogleAlertActivity activity){
		String packageName = activity.getApplication().getPackageName();
		// The two placeholders are replaced by the product id and this app's package name before
		// the string is parsed into a Uri.
		String url = "https://play.google.com/store/account/subscriptions?sku=####&package=@@@@";
		url = url.replace("####", "sweetdreams179.99");
		url = url.replace("@@@@", packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri data = Uri.parse(url);
		intent.setData(data);
		// Request code 100 brings the return through onActivityResult.
		activity.startActivityForResult(intent, 100);
	}
	
	public static void checkSubscribeState(final SDGoogleAlertActivity context){
		SDApplication application = (SDApplication)context.getApplication();
		String subscri = application.getSubscribeState();
		boolean isPurchased = context.billingHelper.hasPurchase("sweetdreams179.99");
		// Both conditions are needed: a purchase with any other stored state, such as "SUCCESS",
		// changes nothing, and "account_hold" also matches because the comparison ignores case.
		if (isPurchased && subscri.equalsIgnoreCase("ACCOUNT_HOLD")) {
			application.setSubscribeState("SUCCESS");
			context.updateViews(false);
		}
		System.out.println("checkSubscribeState reult ==" + isPurchased);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Handler handler = new Handler();
		// The check runs on the main thread half a second after returning, for every request code,
		// not only 100.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				checkSubscribeState(SDGoogleAlertActivity.this);
			}
		}, 500);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
