/*
 * Click handler that passes its stored activity to the static
 * SDPillowGuideTwoActivity.openSleepPicker, so tapping the attached view opens the sleep picker.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowGuideTwoActivity;

public class Guide2ShowClickListener implements View.OnClickListener {
    public final SDPillowGuideTwoActivity activity;

    public Guide2ShowClickListener(SDPillowGuideTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SDPillowGuideTwoActivity.openSleepPicker(activity);
    }
}
