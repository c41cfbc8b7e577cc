/*
 * First onboarding screen; the continue area has its own listener, and the back key leads onward
 * to the second guide screen instead of leaving.
 */
package com.drarerix.dream.ui;

import android.os.Bundle;
import android.view.View;

import core.dream.app.base.BaseActivity;
import app.ui.listener.Guide1BackListener;

import com.drarerix.dream.client.R;

public class SDPillowGuideActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_pillow_guide1);
		setupWindow(this);
		
		View nextView = findViewById(R.id.layout_continue);
		Guide1BackListener backListener = new Guide1BackListener(this);
		nextView.setOnClickListener(backListener);
		
	}
	
	@Override
	public void onBackPressed(){
		openActivity(SDPillowGuideTwoActivity.class);
	}
}
