/*
 * Click handler that flips the activity's sleepEnabled flag, shows the matching p_on or p_off
 * image, refreshes the sleep views, and opens the sleep picker only when the flag turns on.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.client.R;
import com.drarerix.dream.ui.SDPillowGuideTwoActivity;

public class Guide2ToggleClickListener implements View.OnClickListener {
    public final SDPillowGuideTwoActivity activity;

    public Guide2ToggleClickListener(SDPillowGuideTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag lives on the activity, so two clicks restore it: false to true opens the
        // picker, true to false only updates the views.
        activity.sleepEnabled = !activity.sleepEnabled;
        activity.sleepSwitchImage.setImageResource(activity.sleepEnabled ? R.mipmap.p_on : R.mipmap.p_off);
        activity.updateSleepViews(activity.sleepEnabled);
        if (activity.sleepEnabled) {
            SDPillowGuideTwoActivity.openSleepPicker(activity);
        }
    }
}
