/*
 * Click handler that selects tab 0 through the static SDPillowHomeActivity.selectTab, then sets
 * the home activity's bottom button text to the sleep label.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.client.R;
import com.drarerix.dream.ui.SDPillowHomeActivity;

public class HomeSleepClickListener implements View.OnClickListener {
    public final SDPillowHomeActivity activity;

    public HomeSleepClickListener(SDPillowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SDPillowHomeActivity.selectTab(activity, 0);
        activity.bottomSleepButton.setText(R.string.home_page_sleep);
    }
}
