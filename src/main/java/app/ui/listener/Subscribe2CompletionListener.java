/*
 * Completion handler that does nothing when playback ends; the constructor takes the activity but
 * keeps no reference, so it holds no state.
 */
package app.ui.listener;

import android.media.MediaPlayer;

import com.drarerix.dream.ui.SDPillowSubscribeActivity2;

public class Subscribe2CompletionListener implements MediaPlayer.OnCompletionListener {
    public Subscribe2CompletionListener(SDPillowSubscribeActivity2 activity) {
        super();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
