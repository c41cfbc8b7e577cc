/*
 * Second onboarding screen for choosing a bedtime and a wake-up time. Both times load from
 * preferences under "SLEEP_TIME" and "WAKEUP_TIME", defaulting to "22:30" and "7:30". The show
 * methods open a TimePickerPopup whose selection is written straight back to preferences and to
 * the matching view. The enabled flags set the switch images and drive updateSleepViews and
 * updateWakeViews, which dim a row and disable its time view. Back moves on to the third guide
 * screen.
 */
package com.drarerix.dream.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.dream.app.base.BaseActivity;
import app.ui.listener.Guide2ActionClickListener;
import app.ui.listener.Guide2BackListener;
import app.ui.listener.Guide2ShowClickListener;
import app.ui.listener.Guide2ToggleAltClickListener;
import app.ui.listener.Guide2ToggleClickListener;
import ui.picker.TimePickerPopup;
import app.util.PrefsStore;

import com.drarerix.dream.client.R;

public class SDPillowGuideTwoActivity extends BaseActivity {

	public ImageView sleepSwitchImage;
	public ImageView wakeSwitchImage;
	public TextView sleepTimeView;
	public TextView wakeTimeView;
	/**
	 * Both flags start true and nothing in this class changes them, so onCreate draws both
	 * switches on and both rows active.
	 */
	public boolean sleepEnabled = true;
	public boolean wakeEnabled = true;
	public String sleepTime = "22:30";
	public String wakeTime = "7:30";
	public PrefsStore preferences;
	public TextView wakeLabel;
	public TextView sleepLabel;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_pillow_guide2);
		setupWindow(this);

		preferences = PrefsStore.getInstance(this);
		// Stored values replace the field defaults; the defaults are used again when a key was
		// never written.
		sleepTime = preferences.preferences.getString("SLEEP_TIME", "22:30");
		wakeTime = preferences.preferences.getString("WAKEUP_TIME", "7:30");
		View nextView = findViewById(R.id.layout_continue);
		Guide2BackListener backListener = new Guide2BackListener(this);
		nextView.setOnClickListener(backListener);

		sleepSwitchImage = findViewById(R.id.img_swicth);
		sleepSwitchImage.setImageResource(sleepEnabled ? R.mipmap.p_on
				: R.mipmap.p_off);
		sleepSwitchImage
				.setOnClickListener(new Guide2ToggleClickListener(this));

		wakeSwitchImage = findViewById(R.id.img_swicth2);
		wakeSwitchImage.setImageResource(wakeEnabled ? R.mipmap.p_on
				: R.mipmap.p_off);
		wakeSwitchImage
				.setOnClickListener(new Guide2ToggleAltClickListener(this));

		sleepLabel = findViewById(R.id.tv_time_label1);

		sleepTimeView = findViewById(R.id.tv_time1);
		sleepTimeView.setText(sleepTime);
		sleepTimeView.setOnClickListener(new Guide2ShowClickListener(this));

		wakeLabel = findViewById(R.id.tv_time_label2);

		wakeTimeView = findViewById(R.id.tv_time2);
		wakeTimeView.setText(wakeTime);
		wakeTimeView.setOnClickListener(new Guide2ActionClickListener(this));
		
		// These calls must follow the lookups above, since both methods use the label and time
		// views found there.
		updateSleepViews(sleepEnabled);
		updateWakeViews(wakeEnabled);
	}

	public final void showSleepTimePicker() {
		TimePickerPopup popup = new TimePickerPopup(this);
		popup.listener = new TimePickerPopup.OnTimeSelectListener() {

			@Override
			public void onTimeSelected(String hour, String minute) {
				// The stored string is whatever the popup passes, joined with a colon, e.g. "23"
				// and "15" give "23:15".
				sleepTime = hour + ":" + minute;
				preferences.pendingValues.put("SLEEP_TIME", sleepTime);
				// The value is only queued in pendingValues; commitPending is what persists it.
				preferences.commitPending();
				sleepTimeView.setText(sleepTime);
			}
		};
		popup.populateTimeData();
		popup.show();
	}

	public final void showWakeTimePicker() {
		TimePickerPopup popup = new TimePickerPopup(this);
		popup.listener = new TimePickerPopup.OnTimeSelectListener() {

			@Override
			public void onTimeSelected(String hour, String minute) {
				wakeTime = hour + ":" + minute;
				preferences.pendingValues.put("WAKEUP_TIME", wakeTime);
				preferences.commitPending();
				wakeTimeView.setText(wakeTime);
			}
		};
		popup.populateTimeData();
		popup.show();
	}

	public static void openSleepPicker(SDPillowGuideTwoActivity activity) {
		activity.showSleepTimePicker();
	}

	public static void openWakePicker(SDPillowGuideTwoActivity activity) {
		activity.showWakeTimePicker();
	}

	public final void updateSleepViews(boolean enabled) {
		if (enabled) {
			// Active row: label at 0xAA alpha and time in opaque 0xFF90BEE1. Inactive row: both at
			// 0x33 alpha, and the disabled time view no longer passes clicks to its listener.
			sleepLabel.setTextColor(0xAAFFFFFF);
			sleepTimeView.setTextColor(0xFF90BEE1);
			sleepTimeView.setEnabled(true);
		}else {
			sleepLabel.setTextColor(0x33FFFFFF);
			sleepTimeView.setTextColor(0x33FFFFFF);
			sleepTimeView.setEnabled(false);
		}
	}
	
	public final void updateWakeViews(boolean enabled) {
		if (enabled) {
			wakeLabel.setTextColor(0xAAFFFFFF);
			wakeTimeView.setTextColor(0xFF90BEE1);
			wakeTimeView.setEnabled(true);
		}else {
			wakeLabel.setTextColor(0x33FFFFFF);
			wakeTimeView.setTextColor(0x33FFFFFF);
			wakeTimeView.setEnabled(false);
		}
	}

	@Override
	public void onBackPressed() {
		openActivity(SDPillowGuideThreeActivity.class);
	}
}
