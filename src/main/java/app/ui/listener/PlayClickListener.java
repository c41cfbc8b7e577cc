/*
 * Toggles playback on the play screen. A click pauses when the activity's player is playing;
 * otherwise it starts the activity's current sound and relabels the stop button.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.client.R;
import com.drarerix.dream.ui.SDPillowPlayActivity;

public class PlayClickListener implements View.OnClickListener
{
    public final SDPillowPlayActivity activity;

    public PlayClickListener(SDPillowPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.player.isPlaying()){
            activity.pausePlayback();
        } else{
            activity.startPlayback(activity.sound);
            // Only the start branch sets this text; the pause branch does not change the button
            // here.
            activity.stopButton.setText(R.string.home_page_stop);
        }
    }
}
