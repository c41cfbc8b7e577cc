/*
 * Once the player is prepared, installs an info listener that returns true for every info event,
 * which marks each one as handled; the constructor keeps no reference to the activity.
 */
package app.ui.listener;

import android.media.MediaPlayer;

import com.drarerix.dream.ui.SDPillowSubscribeActivity3;

public class Subscribe3PreparedListener implements MediaPlayer.OnPreparedListener {
    public Subscribe3PreparedListener(SDPillowSubscribeActivity3 activity) {
        super();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
    }
}
