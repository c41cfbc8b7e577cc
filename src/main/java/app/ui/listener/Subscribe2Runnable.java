/*
 * Task that runs the static SDPillowSubscribeActivity2.checkAccountState for its stored activity
 * on whatever thread executes it.
 */
package app.ui.listener;

import com.drarerix.dream.ui.SDPillowSubscribeActivity2;

public class Subscribe2Runnable implements Runnable {
    public final SDPillowSubscribeActivity2 activity;

    public Subscribe2Runnable(SDPillowSubscribeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SDPillowSubscribeActivity2.checkAccountState(activity);
    }
}
