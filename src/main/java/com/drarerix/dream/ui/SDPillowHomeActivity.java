/*
 * Home screen with two swipeable pages, sleep and meditation, each holding a cover-flow of six
 * sound entries. onCreate builds the two VoiceRecord lists, inflates one page per list and adds
 * them to the pager, so page 0 is sleep and page 1 is meditation; showTab and itemClickListener
 * both rely on that order. Tapping a cover image opens either the unlock screen or the player,
 * depending on the cover's current position. Back finishes every activity in
 * ActivityStack.activities.
 */
package com.drarerix.dream.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import core.dream.app.base.ActivityStack;
import core.dream.app.base.BaseActivity;
import app.ui.listener.HomeFocusClickListener;
import app.ui.listener.HomeFocusModeListener;
import app.ui.listener.HomeMenuClickListener;
import app.ui.listener.HomePageChangeListener;
import app.ui.listener.HomePlayClickListener;
import app.ui.listener.HomeSleepClickListener;
import app.ui.listener.HomeSleepModeListener;
import core.dream.app.model.VoiceRecord;
import app.util.ViewPagerAdapter;

import com.drarerix.dream.client.R;
import com.drarerix.dream.views.CoverFlowViewPager;

import java.util.ArrayList;
import java.util.List;

public class SDPillowHomeActivity extends BaseActivity {

	/**
	 * Must be declared before tabViews, because field initialisers run in order and the array is
	 * sized from this value.
	 */
	public int typeCount = 2;
	public TextView[] tabViews = new TextView[typeCount];
	public ViewPager viewPager;
	public ViewPagerAdapter pagerAdapter;
	public CoverFlowViewPager sleepCover;
	public CoverFlowViewPager meditationCover;
	public TextView bottomSleepButton;
	

	/**
	 * Starting positions for the two cover-flows; both covers open at their first entry.
	 */
	public int sleepIndex = 0;
	public int meditationIndex = 0;

	public ArrayList<VoiceRecord > sleepItems = new ArrayList<VoiceRecord >();
	public ArrayList<VoiceRecord > meditationItems = new ArrayList<VoiceRecord >();

	@Override
	public void onBackPressed() {
		// Finishes each listed activity that is not already finishing, then this screen itself.
		for (Activity activity : ActivityStack.activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_pillow_home);
		setupWindow(this);
		
		// The first constructor argument is 0 for every sleep entry and 1 for every meditation
		// entry below; the last argument is the sound's asset path.
		sleepItems.add(new VoiceRecord (
				0,
				R.mipmap.ic_rain, R.mipmap.sleep_img_rain, R.mipmap.b_sleep_rain, R.string.sleep_item1,
				"sleep/rain.aac"));
		sleepItems.add(new VoiceRecord (
				0,
				R.mipmap.ic_ocean, R.mipmap.sleep_img_ocean, R.mipmap.b_sleep_ocean, R.string.sleep_item2,
				"sleep/ocean.aac"));
		sleepItems.add(new VoiceRecord (
				0,
				R.mipmap.ic_forest, R.mipmap.sleep_img_forest, R.mipmap.b_sleep_forest,
				R.string.sleep_item3, "sleep/forest.aac"));
		sleepItems.add(new VoiceRecord (
				0,
				R.mipmap.ic_night, R.mipmap.sleep_img_night, R.mipmap.b_sleep_night, R.string.sleep_item4,
				"sleep/summer_night.aac"));
		sleepItems.add(new VoiceRecord (
				0,
				R.mipmap.ic_thunder, R.mipmap.sleep_img_thunder, R.mipmap.b_sleep_thunder,
				R.string.sleep_item5, "sleep/thunder.aac"));
		sleepItems.add(new VoiceRecord (
				0,
				R.mipmap.ic_cat, R.mipmap.sleep_img_cat, R.mipmap.b_sleep_cat, R.string.sleep_item6,
				"sleep/cat_snoring.aac"));

		meditationItems.add(new VoiceRecord (
				1,
				R.mipmap.ic_tide, R.mipmap.meditation_img_tide, R.mipmap.b_meditation_tide,
				R.string.meditation_item1, "meditation/tide.aac"));
		meditationItems.add(new VoiceRecord (
				1,
				R.mipmap.ic_music, R.mipmap.meditation_img_music, R.mipmap.b_meditation_music,
				R.string.meditation_item2, "meditation/music_box.aac"));
		meditationItems.add(new VoiceRecord (
				1,
				R.mipmap.ic_bell, R.mipmap.meditation_img_bell, R.mipmap.b_meditation_bell,
				R.string.meditation_item3, "meditation/wind_bell.aac"));
		meditationItems.add(new VoiceRecord (
				1,
				R.mipmap.ic_fire, R.mipmap.meditation_img_fire, R.mipmap.b_meditation_fire,
				R.string.meditation_item4, "meditation/fireplace.aac"));
		meditationItems.add(new VoiceRecord (
				1,
				R.mipmap.ic_guitar, R.mipmap.meditation_img_guitar, R.mipmap.b_meditation_guitar,
				R.string.meditation_item5, "meditation/acoustic_guitar.aac"));
		meditationItems.add(new VoiceRecord (
				1,
				R.mipmap.ic_atmosphere, R.mipmap.meditation_img_atmosphere, R.mipmap.b_meditation_atmosphere,
				R.string.meditation_item6, "meditation/atmosphere.aac"));

		tabViews[0] = findViewById(R.id.tv_sleep);
		tabViews[0].setOnClickListener(new HomeSleepClickListener(this));

		tabViews[1] = findViewById(R.id.tv_meditation);
		tabViews[1].setOnClickListener(new HomeFocusClickListener(this));

		viewPager = findViewById(R.id.view_pager);
		viewPager.addOnPageChangeListener(new HomePageChangeListener(this));

		pagerAdapter = new ViewPagerAdapter();

		View sleepPage = inflateView(R.layout.page_item_pillow);
		sleepCover = sleepPage.findViewById(R.id.cover);
		List<View> sleepItemViews = new ArrayList<View>();
		
		View childView;
		// The bound is fixed at 6, matching the six entries added above; a shorter list would
		// throw IndexOutOfBoundsException, and extra entries would get no view.
		for (int i = 0; i < 6; i++) {
			VoiceRecord item = sleepItems.get(i);
			childView = inflateView(R.layout.img_item);
			TextView nameView = childView.findViewById(R.id.item_name);
			nameView.setText(item.nameId);
			
			ImageView imgView = childView.findViewById(R.id.imgview);
			// The record is stored as the view's tag so the shared click listener can recover
			// which sound was tapped.
			imgView.setTag(item);
			imgView.setOnClickListener(itemClickListener);
			imgView.setImageResource(item.imgGridId);
			
			ImageView unlockImg = childView.findViewById(R.id.img_diamond);
			// Only the entry at index 0 hides the diamond marker; entries 1 to 5 show it, matching
			// the lock rule in itemClickListener.
			if (i == 0) {// the first item can be played directly;
				unlockImg.setVisibility(View.GONE);
			}else {
				unlockImg.setVisibility(View.VISIBLE);
			}
			sleepItemViews.add(childView);
		}
		sleepCover.setViewList(sleepItemViews);
		sleepCover.setCurrentIndex(sleepIndex);
		sleepCover.setOnPageSelectListener(new HomeSleepModeListener(this));
		pagerAdapter.addView(sleepPage);

		View meditationPage = inflateView(R.layout.page_item_pillow);
		meditationCover = meditationPage.findViewById(R.id.cover);
		List<View> meditationItemViews = new ArrayList<View>();
		for (int i = 0; i < 6; i++) {
			VoiceRecord item = meditationItems.get(i);
			childView = inflateView(R.layout.img_item);
			TextView nameView = childView.findViewById(R.id.item_name);
			nameView.setText(item.nameId);
			ImageView imgView = childView.findViewById(R.id.imgview);
			imgView.setTag(item);
			imgView.setOnClickListener(itemClickListener);
			imgView.setImageResource(item.imgGridId);
			ImageView unlockImg = childView.findViewById(R.id.img_diamond);
			if (i == 0) {
				// the first item can be played directly;
				unlockImg.setVisibility(View.GONE);
			}else {
				unlockImg.setVisibility(View.VISIBLE);
			}
			meditationItemViews.add(childView);
		}
		meditationCover.setViewList(meditationItemViews);
		meditationCover.setCurrentIndex(meditationIndex);
		meditationCover.setOnPageSelectListener(new HomeFocusModeListener(this));
		pagerAdapter.addView(meditationPage);

		// The adapter is set only after both pages are added.
		viewPager.setAdapter(pagerAdapter);
		
		View sleepBtn = findViewById(R.id.layout_sleep);
		sleepBtn.setOnClickListener(new HomePlayClickListener(this));
		
		View appMenu = findViewById(R.id.home_menu);
		View.OnClickListener actionListener = new HomeMenuClickListener(this);
		appMenu.setOnClickListener(actionListener);
		
		bottomSleepButton = findViewById(R.id.tv_btn_sleep);
		
		// Starts on the sleep page with its tab highlighted.
		showTab(0);
	}
	
	// 0 - sleep
	// 1 - meditation
	public final void showTab(int type){
		viewPager.setCurrentItem(type);
		for(int i = 0; i < typeCount; i++){
			// The selected tab gets 0xEE alpha white and the other tab 0x66 alpha; e.g. showTab(1)
			// brightens the meditation tab and dims the sleep tab.
			tabViews[i].setTextColor(i == type ? 0xEEFFFFFF : 0x66FFFFFF);
		}
	}
	
	/**
	 * Assigned as a field initialiser, so it already exists when onCreate passes it to every
	 * image.
	 */
	public View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The cover is picked from the pager's current page, and the choice uses that cover's
			// current index, not the tapped view. At index 2 SDPillowUnlockActivity opens; at
			// index 0 the tapped record is passed to the player in the "sound" extra.
			CoverFlowViewPager cover = (viewPager.getCurrentItem() == 0 ? sleepCover
					: meditationCover);
			int currentIndex = cover.getCurrentIndex();
			if (currentIndex > 0) {
				openActivity(SDPillowUnlockActivity.class);
			}else {
				VoiceRecord item = (VoiceRecord) v.getTag();
				openActivity(SDPillowPlayActivity.class, "sound", item);
			}
		}
	};
	
	/**
	 * Static entry point that takes the activity explicitly and calls its showTab.
	 */
	public static void selectTab(SDPillowHomeActivity activity, int type){
		activity.showTab(type);
	}
}
