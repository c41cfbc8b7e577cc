/*
 * Handles a click on the subscribe screen by asking the billing client whether "sweetdreams179.99"
 * has been purchased. If it has, this sets the app-wide subscribed flag and opens the home screen;
 * otherwise it only prints a console message.
 */
package app.ui.listener;

import android.view.View;

import com.drarerix.dream.client.SDApplication;
import com.drarerix.dream.ui.SDPillowHomeActivity;
import com.drarerix.dream.ui.SDPillowSubscribeActivity;

public class SubscribeClickListener implements View.OnClickListener
{
    public final SDPillowSubscribeActivity activity;

    public SubscribeClickListener(SDPillowSubscribeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        if (activity.billingClient.hasPurchase("sweetdreams179.99")) {
            // Set before the screen change, so any code run by openActivity already sees the flag
            // as true.
            SDApplication.isSubscribed = true;
            activity.openActivity(SDPillowHomeActivity.class);
        } else{
            System.out.println(" You have not Subscrive service ");
        }
    }
}
