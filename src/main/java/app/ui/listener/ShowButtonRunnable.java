/*
 * Makes the subscribe screen's exit button visible when run; as a Runnable it can be posted to run
 * later on the thread that owns the view.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeActivity;

public class ShowButtonRunnable implements Runnable
{
    public final SDPillowSubscribeActivity activity;

    public ShowButtonRunnable(SDPillowSubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run(){
        this.activity.exitButton.setVisibility(View.VISIBLE);
    }
}
