/*
 * When run, calls the subscribe screen's static checkAccountState with the activity it was built
 * with, so the check can be posted to run later.
 */
package app.ui.listener;

import com.drarerix.dream.ui.SDPillowSubscribeActivity;

public class SubscribeCheckRunnable implements Runnable
{
    public final SDPillowSubscribeActivity activity;

    public SubscribeCheckRunnable(SDPillowSubscribeActivity activity){
        this.activity = activity;
    }

    @Override
    public void run(){
        SDPillowSubscribeActivity.checkAccountState(this.activity);
    }
}
