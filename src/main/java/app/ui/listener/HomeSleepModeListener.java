/*
 * Selection callback that sets the home activity's bottom button text to the sleep label; every
 * selected index gives that same label.
 */
package app.ui.listener;

import com.drarerix.dream.client.R;
import com.drarerix.dream.ui.SDPillowHomeActivity;

import ui.picker.SelectionListener;

public class HomeSleepModeListener implements SelectionListener {
    public final SDPillowHomeActivity activity;

    public HomeSleepModeListener(SDPillowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        activity.bottomSleepButton.setText(R.string.home_page_sleep);
    }
}
