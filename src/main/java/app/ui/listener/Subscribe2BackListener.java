/*
 * Click handler that calls onBackPressed on its stored subscribe activity, so the tapped view
 * behaves like the back button there.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeActivity2;

public class Subscribe2BackListener implements View.OnClickListener {
    public final SDPillowSubscribeActivity2 activity;

    public Subscribe2BackListener(SDPillowSubscribeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
