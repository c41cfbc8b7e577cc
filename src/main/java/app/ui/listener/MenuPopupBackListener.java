/*
 * Click handler that calls onBackPressed on its stored menu popup activity, so the tapped view
 * closes it like the back button.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowMenuPopupActivity;

public class MenuPopupBackListener implements View.OnClickListener {
    public final SDPillowMenuPopupActivity activity;

    public MenuPopupBackListener(SDPillowMenuPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
