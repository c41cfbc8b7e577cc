/*
 * Click handler that calls onBackPressed on its stored activity, so the tapped view acts like the
 * back button on that screen.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDGoogleAlertActivity;

public class GoogleAlertBackListener implements View.OnClickListener {
    public final SDGoogleAlertActivity activity;

    public GoogleAlertBackListener(SDGoogleAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
