/*
 * Keeps the home screen's bottom button label and tab selection in step with the pager: each newly
 * selected position sets the label and then runs the static selectTab for that position.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.drarerix.dream.client.R;
import com.drarerix.dream.ui.SDPillowHomeActivity;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final SDPillowHomeActivity activity;

    public HomePageChangeListener(SDPillowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 gets the sleep label and any other position the focus label, so position 1
        // shows focus.
        activity.bottomSleepButton.setText(position == 0 ? R.string.home_page_sleep : R.string.home_page_focus);
        SDPillowHomeActivity.selectTab(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
