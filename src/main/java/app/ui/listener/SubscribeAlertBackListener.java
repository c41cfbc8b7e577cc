/*
 * Click handler that calls onBackPressed on its stored subscribe alert activity, so the tapped
 * view dismisses it like the back button.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeAlertActivity;

public class SubscribeAlertBackListener implements View.OnClickListener {
    public final SDPillowSubscribeAlertActivity activity;

    public SubscribeAlertBackListener(SDPillowSubscribeAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
