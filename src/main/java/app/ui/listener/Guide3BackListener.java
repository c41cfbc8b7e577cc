/*
 * Click handler that calls onBackPressed on its stored guide activity, so the tapped view acts as
 * the back button on that screen.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowGuideThreeActivity;

public class Guide3BackListener implements View.OnClickListener {
    public final SDPillowGuideThreeActivity activity;

    public Guide3BackListener(SDPillowGuideThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
