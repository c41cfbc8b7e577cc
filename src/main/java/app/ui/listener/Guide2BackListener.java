/*
 * Click handler that calls onBackPressed on its stored activity, so the tapped view behaves like
 * the back button for that screen.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowGuideTwoActivity;

public class Guide2BackListener implements View.OnClickListener {
    public final SDPillowGuideTwoActivity activity;

    public Guide2BackListener(SDPillowGuideTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
