/*
 * Click handler that flips the activity's wakeEnabled flag, shows the matching p_on or p_off
 * image, refreshes the wake views, and opens the wake picker only when the flag turns on.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.client.R;
import com.drarerix.dream.ui.SDPillowGuideTwoActivity;

public class Guide2ToggleAltClickListener implements View.OnClickListener {
    public final SDPillowGuideTwoActivity activity;

    public Guide2ToggleAltClickListener(SDPillowGuideTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag lives on the activity, so two clicks restore it: false to true opens the
        // picker, true to false only updates the views.
        activity.wakeEnabled = !activity.wakeEnabled;
        activity.wakeSwitchImage.setImageResource(activity.wakeEnabled ? R.mipmap.p_on : R.mipmap.p_off);
        activity.updateWakeViews(activity.wakeEnabled);
        if (activity.wakeEnabled) {
            SDPillowGuideTwoActivity.openWakePicker(activity);
        }
    }
}
