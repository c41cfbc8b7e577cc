/*
 * Shows a paywall for the SKU "sweetdreams179.99" over a looping background video, with two
 * purchase areas, tryfree and subscribe, each given its own listener. The SKU query fills the
 * shared PriceInfo.price and the remark, a matching purchase sets SDApplication.isSubscribed and
 * opens home, and Back or result code 1 opens SDPillowSubscribeAlertActivity. The activity is its
 * own SurfaceHolder callback, so a MediaPlayer is built each time the surface appears and released
 * when it goes away.
 */
package com.drarerix.dream.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import core.dream.app.base.BaseActivity;
import app.billing.BillingManager;
import app.billing.PurchaseResultListener;
import app.billing.PriceInfo;
import app.ui.listener.Subscribe2BackListener;
import app.ui.listener.Subscribe2PurchaseClickListener;
import app.ui.listener.Subscribe2PurchaseAltClickListener;
import app.ui.listener.Subscribe2Runnable;
import app.ui.listener.Subscribe2PreparedListener;
import app.ui.listener.Subscribe2CompletionListener;
import app.util.WishlistEventRunnable;

import c.a.a.a.g;
import c.a.a.a.i;
import c.a.a.a.k;
import c.a.a.a.l;

import com.drarerix.dream.client.R;
import com.drarerix.dream.client.SDApplication;

import java.util.List;

public class SDPillowSubscribeActivity2 extends BaseActivity implements SurfaceHolder.Callback {

	public SurfaceView surfaceView;
	public SurfaceHolder surfaceHolder;
	public MediaPlayer mediaPlayer;

	public BillingManager billingClient;
	public ImageView exitButton;
	/**
	 * On code 0, each purchase whose b() equals the SKU id, ignoring case, sets the global
	 * subscribed flag and opens home; code 1 sends the user to the alert screen just as Back does.
	 */
	public PurchaseResultListener purchaseListener = new PurchaseResultListener() {
		@Override
		public void onPurchaseResult(int resultCode, List<i> purchases) {
			if (resultCode == 0) {
				if (purchases != null) {
					for (i purchase : purchases) {
						if (purchase.b().equalsIgnoreCase("sweetdreams179.99")) {
							SDApplication.isSubscribed = true;
							goHome(SDPillowSubscribeActivity2.this);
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
		setContentView(R.layout.screen_pillow_subscribe_s1);
		setupWindow(this);

		billingClient = BillingManager.instance;
		querySubscription();

		exitButton = findViewById(R.id.img_exit);
		// The exit button is never hidden on this screen.
		exitButton.setOnClickListener(new Subscribe2BackListener(this));

		surfaceView = findViewById(R.id.video_surfaceview);
		surfaceView.setFocusable(true);
		surfaceHolder = surfaceView.getHolder();
		// No player exists until surfaceCreated runs; surfaceCreated and surfaceDestroyed alone
		// bound the player's lifetime.
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		View bottomButton = findViewById(R.id.layout_bottom);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
		// setAnimation only attaches the slide-in, which plays when the view is next drawn.
		bottomButton.setAnimation(animation);

		findViewById(R.id.layout_tryfree).setOnClickListener(new Subscribe2PurchaseClickListener(this));
		findViewById(R.id.layout_subscribe).setOnClickListener(new Subscribe2PurchaseAltClickListener(this));

		((TextView) findViewById(R.id.tv_note)).setMovementMethod(ScrollingMovementMethod.getInstance());

		// Both tasks are posted to this thread's looper, so the 100 ms task falls due before the
		// 500 ms one.
		new Handler().postDelayed(new Subscribe2Runnable(this), 500);

		new Handler().postDelayed(new WishlistEventRunnable(this), 100);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The URI combines the package name with the numeric raw resource id, a form that
		// setDataSource(Context, Uri) accepts for bundled media.
		Uri uri = Uri.parse("android.resource://com.drarerix.dream.client/" + R.raw.pillow_subscribe_bg);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.reset();
		try {
			mediaPlayer.setDataSource(this, uri);
			mediaPlayer.setDisplay(surfaceHolder);
			// prepare() is synchronous, so the video is ready before start(), and looping keeps it
			// playing. On any exception the trace is printed and the player stays in the field for
			// surfaceDestroyed to release.
			mediaPlayer.prepare();
			mediaPlayer.setLooping(true);
			mediaPlayer.setOnPreparedListener(new Subscribe2PreparedListener(this));
			mediaPlayer.setOnCompletionListener(new Subscribe2CompletionListener(this));
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Nulling the field stops a second release of the same player; surfaceCreated always
		// builds a new one.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public static void refreshRemark(SDPillowSubscribeActivity2 activity) {
		activity.updateRemarkText();
	}

	public static void goHome(SDPillowSubscribeActivity2 activity) {
		activity.openHomeActivity();
	}

	/**
	 * Only ACCOUNT_HOLD and HAVE_SOLVED act; HAVE_SOLVED opens the alert with "setting" false,
	 * then stores SUCCESS so the alert is shown once.
	 */
	public static void checkAccountState(SDPillowSubscribeActivity2 activity) {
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
				// Reads only a result whose field a is 0; each SKU whose d() matches the id,
				// ignoring case, overwrites the static price and refreshes the remark.
				if (billingResult.a == 0) {
					for (k skuDetails : skuDetailsList) {
						if (skuDetails.d().equalsIgnoreCase(skuId)) {
							PriceInfo.price = skuDetails.b();
							refreshRemark(SDPillowSubscribeActivity2.this);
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
		// Replaces every "####"; with price "$9.99", "then #### yearly" reads "then $9.99 yearly".
		remark = remark.replace("####", PriceInfo.price);
		remarkView.setText(remark);
	}

	public final void openHomeActivity() {
		openActivity(SDPillowHomeActivity.class);
	}
}
