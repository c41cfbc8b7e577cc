/*
 * Exercises the player screen: it starts the chosen sound looping through the shared SoundPlayer,
 * records the sound, shows the current time and date, and counts down 45 minutes. At zero the
 * countdown pauses playback, and a stop button toggles between play and pause. The activity is
 * only created and never resumed, and each tick runs by hand through tickHandler, so the countdown
 * moves only when a test calls tick.
 */
package com.drarerix.dream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Message;

import app.database.VoiceRecordDao;
import app.util.SoundPlayer;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.client.R;

import core.dream.app.model.VoiceRecord;
import core.dream.app.util.DateNames;
import core.dream.app.util.TimeFormatter;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PlayerTest extends AppTestBase {

    /**
     * Kept so the After method can destroy the activity each test created; every test calls play,
     * which sets it.
     */
    private ActivityController<SDPillowPlayActivity> screen;

    /**
     * Creates the player and leaves the main looper alone, so the ticker thread's own ticks wait in
     * the queue and the test's ticks are the only ones that run.
     */
    private SDPillowPlayActivity play(VoiceRecord sound) {
        Intent intent = new Intent(app, SDPillowPlayActivity.class).putExtra("sound", sound);
        screen = Robolectric.buildActivity(SDPillowPlayActivity.class, intent).create();
        return screen.get();
    }

    @After
    public void stopTheTicker() {
        screen.destroy();
    }

    /** One tick of the ticker, as its message would run on the main thread. */
    private static String tick(SDPillowPlayActivity player) {
        // Calls handleMessage directly with an empty message, so the tick runs synchronously and
        // the text can be read right after.
        player.tickHandler.handleMessage(Message.obtain());
        return player.durationView.getText().toString();
    }

    private static String today() {
        Calendar now = Calendar.getInstance();
        // Builds the expected header with the same formatter and name tables. DAY_OF_WEEK runs
        // from 1 to 7, hence the minus 1 (a Tuesday, value 3, gives weekdays[2]), and MONTH is
        // already zero-based.
        return TimeFormatter.format(now) + " " + DateNames.weekdays[now.get(Calendar.DAY_OF_WEEK) - 1] + " "
                + DateNames.months[now.get(Calendar.MONTH)] + now.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void playsTheSoundOnALoopUnderA45MinuteCountdown() {
        VoiceRecord rain = new VoiceRecord(0, R.mipmap.ic_rain, R.mipmap.sleep_img_rain,
                R.mipmap.b_sleep_rain, R.string.sleep_item1, "sleep/rain.aac");
        // Building the text both before and after creating the player lets the check pass if the
        // minute turns over in between.
        String before = today();
        SDPillowPlayActivity player = play(rain);
        String shown = player.timeView.getText() + " " + player.dateView.getText();
        assertTrue(shown, shown.equals(before) || shown.equals(today()));

        MediaPlayer media = SoundPlayer.instance.player;
        assertTrue(media.isPlaying());
        assertTrue(media.isLooping());
        // The first tick shows the full 45 minutes as mm:ss.
        assertEquals("45:00", tick(player));
        // Playing also stores the sound, which is the first type-0 record the DAO returns.
        assertEquals("sleep/rain.aac", VoiceRecordDao.instance.queryByType("0").get(0).filepath);

        player.findViewById(R.id.img_menu).performClick();
        Intent menu = nextScreen(player);
        assertEquals(SDPillowMenuPopupActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("0", menu.getStringExtra("type"));
    }

    @Test
    public void theCountdownEndPausesAndStopToggles() {
        VoiceRecord tide = new VoiceRecord(1, R.mipmap.ic_tide, R.mipmap.meditation_img_tide,
                R.mipmap.b_meditation_tide, R.string.meditation_item1, "meditation/tide.aac");
        SDPillowPlayActivity player = play(tide);
        // With remainingSeconds at 0, a tick pauses playback and switches the button to the sleep
        // text. A second tick keeps the display at 00:00.
        player.remainingSeconds = 0;
        assertEquals("00:00", tick(player));
        assertFalse(SoundPlayer.instance.isPlaying());
        assertEquals(player.getString(R.string.home_page_sleep), player.stopButton.getText().toString());
        assertEquals("00:00", tick(player));

        // layout_stop toggles: from paused it resumes and shows the stop text, and from playing it
        // pauses and shows the sleep text.
        player.findViewById(R.id.layout_stop).performClick();
        assertTrue(SoundPlayer.instance.player.isPlaying());
        assertEquals(player.getString(R.string.home_page_stop), player.stopButton.getText().toString());
        player.findViewById(R.id.layout_stop).performClick();
        assertFalse(SoundPlayer.instance.isPlaying());
        assertEquals(player.getString(R.string.home_page_sleep), player.stopButton.getText().toString());

        // Played again after the end, the countdown stays at 00:00 and pauses once more.
        player.findViewById(R.id.layout_stop).performClick();
        assertEquals("00:00", tick(player));
        assertFalse(SoundPlayer.instance.isPlaying());
    }
}
