/*
 * Completion handler that does nothing when playback ends; the constructor takes the activity but
 * keeps no reference, so it holds no state.
 */
package app.ui.listener;

import android.media.MediaPlayer;

import com.drarerix.dream.ui.SDPillowSubscribeActivity3;

public class Subscribe3CompletionListener implements MediaPlayer.OnCompletionListener {
    public Subscribe3CompletionListener(SDPillowSubscribeActivity3 activity) {
        super();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
