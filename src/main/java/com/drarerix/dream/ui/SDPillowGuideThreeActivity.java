/*
 * Third onboarding screen, whose back key moves on to one of three subscription screens chosen by
 * the stored "USER_SUBSCRIBE_TYPE" value.
 */
package com.drarerix.dream.ui;

import android.os.Bundle;
import android.view.View;

import core.dream.app.base.BaseActivity;
import app.ui.listener.Guide3BackListener;
import app.util.PrefsStore;

import com.drarerix.dream.client.R;

public class SDPillowGuideThreeActivity extends BaseActivity {

	@Override
	public void onBackPressed() {
		String subscribeType = PrefsStore.getInstance(this)
				.preferences.getString("USER_SUBSCRIBE_TYPE", "");
		Class<?> screen = null;
		// Values "0", "1" and "2" map to the three subscribe screens; an empty or any other value
		// returns early, so back does nothing and this screen stays.
		if (subscribeType.equalsIgnoreCase("0")) {
			screen = SDPillowSubscribeActivity.class;
		} else if (subscribeType.equalsIgnoreCase("1")) {
			screen = SDPillowSubscribeActivity2.class;
		} else if (subscribeType.equalsIgnoreCase("2")) {
			screen = SDPillowSubscribeActivity3.class;
		}else {
			return;
		}
		openActivity(screen);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_pillow_guide3);
		setupWindow(this);
		
		View nextView = findViewById(R.id.layout_continue);
		Guide3BackListener backListener = new Guide3BackListener(this);
		nextView.setOnClickListener(backListener);
	}
	
	
}
