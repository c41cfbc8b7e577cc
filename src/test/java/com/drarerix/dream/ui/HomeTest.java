/*
 * Drives the home screen through Robolectric: the two cover-flow carousels, the sleep and
 * meditation tabs with their label, the menu launch, and back handling across the activity stack.
 * Each test reads the screen an action would open from the intent the activity started, so nothing
 * is actually navigated to. The helpers unpack that intent into its target class name or the
 * played sound's file path.
 */
package com.drarerix.dream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.client.R;
import com.drarerix.dream.views.CoverFlowViewPager;

import core.dream.app.base.ActivityStack;
import core.dream.app.model.VoiceRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTestBase {

    /**
     * Returns the target activity's class name, read from the intent's explicit component.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Fails unless the intent opens the player, then returns the file path of the VoiceRecord
     * passed as the "sound" extra.
     */
    private static String sound(Intent intent) {
        assertEquals(SDPillowPlayActivity.class.getName(), screen(intent));
        return ((VoiceRecord) intent.getSerializableExtra("sound")).filepath;
    }

    /**
     * Finds a child view inside the carousel page at index, such as the lock diamond or the cover
     * image.
     */
    private static View item(CoverFlowViewPager cover, int index, int id) {
        return cover.viewList.get(index).findViewById(id);
    }

    @Test
    public void onlyTheFirstSoundIsFreeAndItPlays() {
        SDPillowHomeActivity home = start(SDPillowHomeActivity.class);
        // Both carousels hold six items and only index 0 hides its diamond, so item 0 is the free
        // one and items 1 to 5 show the lock.
        for (CoverFlowViewPager cover : new CoverFlowViewPager[] {home.sleepCover, home.meditationCover}) {
            assertEquals(6, cover.viewList.size());
            for (int i = 0; i < 6; i++) {
                assertEquals(i == 0 ? View.GONE : View.VISIBLE,
                        item(cover, i, R.id.img_diamond).getVisibility());
            }
        }
        item(home.sleepCover, 0, R.id.imgview).performClick();
        assertEquals("sleep/rain.aac", sound(nextScreen(home)));
        // The layout_sleep button plays the carousel's current item, so with index 0 current it
        // opens the player with the same sound as tapping the cover.
        home.findViewById(R.id.layout_sleep).performClick();
        assertEquals("sleep/rain.aac", sound(nextScreen(home)));

        // After moving to index 2, a locked item, both the cover tap and the play button open the
        // unlock screen instead of the player.
        home.sleepCover.setCurrentIndex(2);
        item(home.sleepCover, 2, R.id.imgview).performClick();
        assertEquals(SDPillowUnlockActivity.class.getName(), screen(nextScreen(home)));
        home.findViewById(R.id.layout_sleep).performClick();
        assertEquals(SDPillowUnlockActivity.class.getName(), screen(nextScreen(home)));

        // After the tab switch the play button follows the meditation carousel: index 0 plays
        // tide, and once the carousel moves to index 1 the same button opens unlock.
        home.findViewById(R.id.tv_meditation).performClick();
        item(home.meditationCover, 0, R.id.imgview).performClick();
        assertEquals("meditation/tide.aac", sound(nextScreen(home)));
        home.findViewById(R.id.layout_sleep).performClick();
        assertEquals("meditation/tide.aac", sound(nextScreen(home)));
        home.meditationCover.setCurrentIndex(1);
        home.findViewById(R.id.layout_sleep).performClick();
        assertEquals(SDPillowUnlockActivity.class.getName(), screen(nextScreen(home)));
    }

    @Test
    public void theLabelAndTheMenuFollowTheTab() {
        SDPillowHomeActivity home = start(SDPillowHomeActivity.class);
        TextView label = home.findViewById(R.id.tv_btn_sleep);
        String sleep = home.getString(R.string.home_page_sleep);
        String focus = home.getString(R.string.home_page_focus);

        // The label shows the focus text on the meditation page and the sleep text on the sleep
        // page.
        home.findViewById(R.id.tv_meditation).performClick();
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals(focus, label.getText().toString());
        home.findViewById(R.id.home_menu).performClick();
        Intent menu = nextScreen(home);
        assertEquals(SDPillowMenuPopupActivity.class.getName(), screen(menu));
        // The menu receives the tab as the string extra "type": "1" for the meditation page and
        // "0" for sleep.
        assertEquals("1", menu.getStringExtra("type"));

        home.findViewById(R.id.tv_sleep).performClick();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertEquals(sleep, label.getText().toString());
        home.findViewById(R.id.home_menu).performClick();
        assertEquals("0", nextScreen(home).getStringExtra("type"));

        // Setting the pager directly, with no tab click, still updates the label.
        home.viewPager.setCurrentItem(1);
        assertEquals(focus, label.getText().toString());
        home.viewPager.setCurrentItem(0);
        assertEquals(sleep, label.getText().toString());
    }

    @Test
    public void backClosesEveryScreen() {
        // The guide screen is set up first, so the stack holds two activities once home starts.
        ActivityController<SDPillowGuideActivity> guide =
                Robolectric.buildActivity(SDPillowGuideActivity.class).setup();
        SDPillowHomeActivity home = start(SDPillowHomeActivity.class);
        assertEquals(2, ActivityStack.activities.size());

        // Back on home finishes every activity on the stack, including the guide underneath it.
        home.onBackPressed();
        assertTrue(guide.get().isFinishing());
        assertTrue(home.isFinishing());

        // Only destroying an activity removes it from ActivityStack, so home, which is finishing
        // but not destroyed, is still listed.
        guide.pause().stop().destroy();
        assertFalse(ActivityStack.activities.contains(guide.get()));
        assertTrue(ActivityStack.activities.contains(home));
    }
}
