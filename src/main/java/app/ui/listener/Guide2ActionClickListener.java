/*
 * Click handler that passes its stored activity to the static
 * SDPillowGuideTwoActivity.openWakePicker, so tapping the attached view opens the wake picker.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowGuideTwoActivity;

public class Guide2ActionClickListener implements View.OnClickListener {
    public final SDPillowGuideTwoActivity activity;

    public Guide2ActionClickListener(SDPillowGuideTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SDPillowGuideTwoActivity.openWakePicker(activity);
    }
}
