/*
 * Opens the menu popup screen from the play screen on a click, passing the current sound's type as
 * the string extra "type"; a type of 3 is sent as "3".
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.ui.SDPillowMenuPopupActivity;
import com.drarerix.dream.ui.SDPillowPlayActivity;

public class MenuClickListener implements View.OnClickListener
{
    public final SDPillowPlayActivity activity;

    public MenuClickListener(SDPillowPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openActivity(SDPillowMenuPopupActivity.class, "type", String.valueOf(activity.sound.type));
    }
}
