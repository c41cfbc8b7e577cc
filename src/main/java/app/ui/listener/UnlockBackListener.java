/*
 * Click handler that calls onBackPressed on its stored unlock activity, so the tapped view behaves
 * like the back button there.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowUnlockActivity;

public class UnlockBackListener implements View.OnClickListener {
    public final SDPillowUnlockActivity activity;

    public UnlockBackListener(SDPillowUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
