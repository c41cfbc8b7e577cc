/*
 * Click handler that calls onBackPressed on its stored subscribe activity, so the tapped view
 * behaves like the back button there.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowSubscribeActivity3;

public class Subscribe3BackListener implements View.OnClickListener {
    public final SDPillowSubscribeActivity3 activity;

    public Subscribe3BackListener(SDPillowSubscribeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
