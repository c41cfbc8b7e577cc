package app.ui.listener;

import android.view.View;

import com.drarerix.dream.client.R;
import com.drarerix.dream.ui.SDPillowHomeActivity;

public class HomeFocusClickListener implements View.OnClickListener {
    public final SDPillowHomeActivity activity;

    public HomeFocusClickListener(SDPillowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Sets the focus label, then selects tab 1 through the instance showTab rather than the
        // static selectTab.
        activity.bottomSleepButton.setText(R.string.home_page_focus);
        activity.showTab(1);
    }
}
