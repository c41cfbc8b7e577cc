/*
 * Click handler for the home play button: it reads the current page's cover index and either plays
 * that page's first sound or sends the user to the unlock screen.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowHomeActivity;
import com.drarerix.dream.ui.SDPillowPlayActivity;
import com.drarerix.dream.ui.SDPillowUnlockActivity;

import core.dream.app.model.VoiceRecord;

public class HomePlayClickListener implements View.OnClickListener {
    public final SDPillowHomeActivity activity;

    public HomePlayClickListener(SDPillowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Page 0 uses the sleep cover and sleepItems; any other page uses the meditation cover and
        // meditationItems.
        if (activity.viewPager.getCurrentItem() == 0) {
            int index = activity.sleepCover.getCurrentIndex();
            // Only index 0 opens SDPillowPlayActivity with its VoiceRecord under the sound extra,
            // so the list must hold at least one item; any other index, such as 2, opens
            // SDPillowUnlockActivity.
            if(index == 0) {
                VoiceRecord record = activity.sleepItems.get(index);
                activity.openActivity(SDPillowPlayActivity.class, "sound", record);
            } else {
                activity.openActivity(SDPillowUnlockActivity.class);
            }
        } else {
            int index = activity.meditationCover.getCurrentIndex();
            if(index == 0) {
                VoiceRecord record = activity.meditationItems.get(index);
                activity.openActivity(SDPillowPlayActivity.class, "sound", record);
            } else {
                activity.openActivity(SDPillowUnlockActivity.class);
            }
        }
    }
}
