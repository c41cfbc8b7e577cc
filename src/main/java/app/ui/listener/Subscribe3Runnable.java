/*
 * Task that runs the static SDPillowSubscribeActivity3.checkAccountState for its stored activity
 * on whatever thread executes it.
 */
package app.ui.listener;

import com.drarerix.dream.ui.SDPillowSubscribeActivity3;

public class Subscribe3Runnable implements Runnable {
    public final SDPillowSubscribeActivity3 activity;

    public Subscribe3Runnable(SDPillowSubscribeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SDPillowSubscribeActivity3.checkAccountState(activity);
    }
}
