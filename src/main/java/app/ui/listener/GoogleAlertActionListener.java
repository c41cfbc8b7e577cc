/*
 * Click handler that passes its stored activity to the static
 * SDGoogleAlertActivity.openSubscriptionPage, so tapping the attached view runs that method.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDGoogleAlertActivity;

public class GoogleAlertActionListener implements View.OnClickListener {
    public final SDGoogleAlertActivity activity;

    public GoogleAlertActionListener(SDGoogleAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SDGoogleAlertActivity.openSubscriptionPage(activity);
    }
}
