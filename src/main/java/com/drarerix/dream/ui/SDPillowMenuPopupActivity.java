/*
 * Popup that slides up from the bottom, lists stored sounds of one type and can start the player
 * for a chosen one. The type comes from the "type" intent extra and is passed to queryByType on
 * the shared VoiceRecordDao. The results fill the SoundListAdapter that feeds the list. playSound
 * hands a record to SDPillowPlayActivity under the "sound" key.
 */
package com.drarerix.dream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import core.dream.app.base.BaseActivity;
import app.database.VoiceRecordDao;
import app.ui.listener.MenuPopupBackListener;
import app.ui.listener.MenuPopupItemClickListener;
import core.dream.app.model.SoundListAdapter;
import core.dream.app.model.VoiceRecord;

import com.drarerix.dream.client.R;

import java.util.ArrayList;

public class SDPillowMenuPopupActivity extends BaseActivity {

	public SoundListAdapter soundAdapter;
	public VoiceRecordDao soundManager;
	public String menuType;
	
	@Override
	public void onBackPressed() {
		close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_pillow_menu_popup);

		setupWindow(this);
		
		// The DAO is a lazily created shared instance; the player screen makes the same check, so
		// whichever screen opens first creates it.
		if (VoiceRecordDao.instance == null) {
			VoiceRecordDao.instance = new VoiceRecordDao(this);
		}
		soundManager = VoiceRecordDao.instance;
		menuType = getIntent().getStringExtra("type");
		View backButton = findViewById(R.id.img_exit);
		MenuPopupBackListener backListener = new MenuPopupBackListener(this);
		backButton.setOnClickListener(backListener);

		View popupView = findViewById(R.id.layout_popup);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.bottom_in);
		popupView.setAnimation(animation);

		ListView listView = findViewById(R.id.listview);

		MenuPopupItemClickListener clickListener = new MenuPopupItemClickListener(this);
		listView.setOnItemClickListener(clickListener);

		soundAdapter = new SoundListAdapter(this);
		ArrayList<VoiceRecord> sounds = soundManager.queryByType(menuType);
		// Results are appended to the adapter's list and the change is announced before the
		// adapter is attached to the list view.
		soundAdapter.items.addAll(sounds);
		soundAdapter.notifyDataSetChanged();
		listView.setAdapter(soundAdapter);
	}

	public final void playSound(VoiceRecord sound){
		Intent intent = new Intent(this, SDPillowPlayActivity.class);
		intent.putExtra("sound", sound);
		startActivity(intent);
	}
	
}
