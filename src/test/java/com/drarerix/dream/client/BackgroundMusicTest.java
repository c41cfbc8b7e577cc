/*
 * Drives the play screen through its lifecycle with a sleep sound passed in the intent. It checks
 * that the shared player's MediaPlayer stops when the screen leaves the foreground and restarts on
 * return only if it was playing before.
 */
package com.drarerix.dream.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;

import app.util.SoundPlayer;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.ui.SDPillowPlayActivity;

import core.dream.app.model.VoiceRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BackgroundMusicTest extends AppTestBase {

    @Test
    public void musicPausesInTheBackgroundAndResumesOnlyIfItWasPlaying() {
        VoiceRecord rain = new VoiceRecord(0, R.mipmap.ic_rain, R.mipmap.sleep_img_rain,
                R.mipmap.b_sleep_rain, R.string.sleep_item1, "sleep/rain.aac");
        Intent intent = new Intent(app, SDPillowPlayActivity.class).putExtra("sound", rain);
        ActivityController<SDPillowPlayActivity> screen =
                Robolectric.buildActivity(SDPillowPlayActivity.class, intent).setup();
        // The player is process-wide state reached through SoundPlayer.instance, which AppTestBase
        // clears after each test.
        MediaPlayer music = SoundPlayer.instance.player;
        assertTrue(music.isPlaying());

        screen.pause().stop();
        assertFalse(music.isPlaying());
        screen.start().resume();
        assertTrue(music.isPlaying());

        // Once the stop control is pressed, a background-and-return cycle must leave the music
        // stopped.
        screen.get().findViewById(R.id.layout_stop).performClick();
        screen.pause().stop().start().resume();
        assertFalse(music.isPlaying());
        screen.pause().stop().destroy();
    }
}
