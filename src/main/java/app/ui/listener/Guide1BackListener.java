/*
 * Click handler that calls onBackPressed on its stored guide activity, making the tapped view act
 * like the back button there.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowGuideActivity;

public class Guide1BackListener implements View.OnClickListener {
    public final SDPillowGuideActivity activity;

    public Guide1BackListener(SDPillowGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
