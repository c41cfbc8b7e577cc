/*
 * Sends a click on the unlock screen to the activity's onBackPressed, so the view has the same
 * effect as the system back action.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowUnlockActivity;

public class UnlockBackListener2 implements View.OnClickListener
{
    public final SDPillowUnlockActivity activity;

    public UnlockBackListener2(SDPillowUnlockActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.onBackPressed();
    }
}
