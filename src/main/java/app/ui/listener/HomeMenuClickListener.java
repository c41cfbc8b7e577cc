/*
 * Click handler that opens SDPillowMenuPopupActivity through the home activity's openActivity,
 * passing the pager's current page as the string extra type, for example 1 when the second page
 * shows.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowHomeActivity;
import com.drarerix.dream.ui.SDPillowMenuPopupActivity;

public class HomeMenuClickListener implements View.OnClickListener {
    public final SDPillowHomeActivity activity;

    public HomeMenuClickListener(SDPillowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(SDPillowMenuPopupActivity.class, "type", String.valueOf(activity.viewPager.getCurrentItem()));
    }
}
