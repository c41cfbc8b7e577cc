/*
 * Full-screen player that loops one sound, with a 45-minute countdown and a live clock. onCreate
 * takes the VoiceRecord from the "sound" extra, starts it through the shared SoundPlayer and
 * begins a background thread. That thread posts one message per second to tickHandler. Each tick
 * refreshes the time and date and, while audio is playing, shows and lowers the remaining time,
 * pausing at zero. onDestroy releases the MediaPlayer and sets the stopped flag that ends the
 * thread.
 */
package com.drarerix.dream.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.dream.app.base.BaseActivity;
import app.database.VoiceRecordDao;
import app.ui.listener.MenuClickListener;
import app.ui.listener.PlayClickListener;
import core.dream.app.model.VoiceRecord;
import core.dream.app.util.DateNames;
import app.util.SoundPlayer;
import core.dream.app.util.TimeFormatter;

import com.drarerix.dream.client.R;

import java.util.Calendar;

public class SDPillowPlayActivity extends BaseActivity implements Runnable {

	public TextView timeView;
	public TextView dateView;
	public TextView durationView;
	public TextView stopButton;
	public VoiceRecordDao soundManager;
	public VoiceRecord sound;
	public SoundPlayer player;
	public Thread timerThread;
	/**
	 * Volatile so the timer thread sees the value written by onDestroy; the loop ends after its
	 * current one-second sleep.
	 */
	public volatile boolean stopped;
	public int remainingSeconds = 45 * 60;
	/**
	 * Created during construction on the main thread, so handleMessage runs there and may update
	 * the views.
	 */
	public Handler tickHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			refreshClock(SDPillowPlayActivity.this);
			if (player.isPlaying()) {
				// The value is shown before it is decremented: 2700 seconds shows "45:00" and the
				// next tick "44:59". The countdown holds while playback is paused, since only
				// ticks during playback count.
				String minutes = String.format("%02d", remainingSeconds / 60);
				String seconds = String.format("%02d", remainingSeconds % 60);
				durationView.setText(minutes + ":" + seconds);
				if (remainingSeconds <= 0) {
					remainingSeconds = 0;
					pausePlayback();
				} else {
					remainingSeconds--;
				}
			}
		}

	};

	public final void startPlayback(VoiceRecord sound) {
		// Any earlier player is stopped if it is playing and then released, so two sounds never
		// overlap.
		MediaPlayer current = player.player;
		if (current != null) {
			if (current.isPlaying()) {
				current.stop();
			}
			current.release();
			player.player = null;
		}
		// The player is null when the asset could not be loaded; then nothing starts.
		player.play(this, sound.filepath);
		if (player.player != null) {
			player.player.setLooping(true);
			player.player.start();
		}
		// The sound is passed to the DAO's replaceRecord whether or not playback started.
		this.soundManager.replaceRecord(sound);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_pillow_play);
		setupWindow(this);
		Intent intent = getIntent();
		sound = (VoiceRecord) intent.getSerializableExtra("sound");
		
		if (SoundPlayer.instance == null) {
			SoundPlayer.instance = new SoundPlayer();
		}
		
		player = SoundPlayer.instance;
		if (VoiceRecordDao.instance == null) {
			VoiceRecordDao.instance = new VoiceRecordDao(this);
		}
		soundManager = VoiceRecordDao.instance;
		ImageView bgView = findViewById(R.id.img_bg);
		bgView.setImageResource(sound.imgBgId);
		timeView = findViewById(R.id.tv_time);
		dateView = findViewById(R.id.tv_date);
		durationView = findViewById(R.id.tv_duration);
		stopButton = findViewById(R.id.tv_stop);
		View stopButtonLayout = findViewById(R.id.layout_stop);
		PlayClickListener actionListener = new PlayClickListener(this);
		stopButtonLayout.setOnClickListener(actionListener);
		View menuButton = findViewById(R.id.img_menu);
		MenuClickListener clickListener = new MenuClickListener(this);
		menuButton.setOnClickListener(clickListener);

		startPlayback(sound);
		updateClock();
		timerThread = new Thread(this);
		timerThread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MediaPlayer current = player.player;
		if (current != null) {
			current.release();
			player.player = null;
		}
		stopped = true;
	}

	@Override
	public void run() {
		while (!stopped) {
			try {
				Thread.sleep(1000L);
				tickHandler.sendEmptyMessage(0); // one tick per second for the handler
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void pausePlayback() {
		MediaPlayer current = player.player;
		if (current != null) {
			current.pause();
		}
		stopButton.setText(R.string.home_page_sleep);
	}

	@Override
	public void onBackPressed() {
		close();
	}

	public static void refreshClock(SDPillowPlayActivity activity) {
		activity.updateClock();
	}

	public final void updateClock() {
		Calendar now = Calendar.getInstance();
		
		timeView.setText(TimeFormatter.format(now));
		
		String[] dayOfWeek = DateNames.weekdays;
		// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one gives 0 to 6; MONTH is
		// already 0-based.
		int dayIndex = now.get(Calendar.DAY_OF_WEEK) - 1;
		int monthIndex = now.get(Calendar.MONTH);
		int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
		String dayName = dayOfWeek[dayIndex];
		String monthName = DateNames.months[monthIndex];
		// No space separates the month name from the day number.
		String dateText = dayName + " " + monthName + dayOfMonth;
		dateView.setText(dateText);
	}
	
}
