/*
 * Sends a click on the subscribe screen to the activity's onBackPressed, so the view has the same
 * effect as the system back action.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeActivity;

public class SubscribeBackListener implements View.OnClickListener
{
    public final SDPillowSubscribeActivity activity;

    public SubscribeBackListener(SDPillowSubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.onBackPressed();
    }
}
