/*
 * Walks the three onboarding steps. Step one moves to step two on continue and on back, step two
 * keeps sleep and wake times with on/off switches and a wheel picker popup, and step three opens
 * one of three subscribe screens according to the stored subscribe type. The picker tests check
 * the popup, the dimmed window behind it and what is saved to preferences.
 */
package com.drarerix.dream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.PrefsStore;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.client.R;
import com.drarerix.dream.views.PickerView;

import org.junit.Test;

public class GuideTest extends AppTestBase {

    private static String next(Activity from) {
        return nextScreen(from).getComponent().getClassName();
    }

    private String stored(String key) {
        // A missing key reads as null, so assertNull shows that nothing was saved.
        return PrefsStore.getInstance(app).preferences.getString(key, null);
    }

    private PopupWindow picker() {
        // The popup the app showed most recently, or null if none has been shown in this test.
        return shadowOf(app).getLatestPopupWindow();
    }

    private float windowAlpha(Activity screen) {
        return screen.getWindow().getAttributes().alpha;
    }

    @Test
    public void stepOneLeadsToStepTwoByContinueOrBack() {
        SDPillowGuideActivity guide = start(SDPillowGuideActivity.class);
        guide.findViewById(R.id.layout_continue).performClick();
        assertEquals(SDPillowGuideTwoActivity.class.getName(), next(guide));
        guide.onBackPressed();
        // Back on step one does not close the guide; it opens step two, just as continue does.
        assertEquals(SDPillowGuideTwoActivity.class.getName(), next(guide));
    }

    @Test
    public void aConfirmedTimeIsStoredShownAndComesBackOnTheNextVisit() {
        SDPillowGuideTwoActivity guide = start(SDPillowGuideTwoActivity.class);
        TextView sleep = guide.findViewById(R.id.tv_time1);
        TextView wake = guide.findViewById(R.id.tv_time2);
        // These are the defaults before anything is stored: sleep 22:30, and wake 7:30 with no
        // leading zero.
        assertEquals("22:30", sleep.getText().toString());
        assertEquals("7:30", wake.getText().toString());

        wake.performClick();
        assertTrue(picker().isShowing());
        // Opening the picker dims the screen behind it to alpha 0.6; closing it brings alpha back
        // to 1.
        assertEquals(0.6f, windowAlpha(guide), 0.001f);
        View wheels = picker().getContentView();
        PickerView hour = wheels.findViewById(R.id.picker_hour);
        hour.setSelected("05");
        assertEquals("05", hour.getSelectedItem().text);
        // The saved text is built from the item codes, not the displayed texts, so it is read from
        // the wheels instead of being written out here.
        String picked = hour.getSelectedItem().code + ":"
                + ((PickerView) wheels.findViewById(R.id.picker_minute)).getSelectedItem().code;
        wheels.findViewById(R.id.tv_set).performClick();

        assertFalse(picker().isShowing());
        assertEquals(1f, windowAlpha(guide), 0.001f);
        assertEquals(picked, wake.getText().toString());
        assertEquals(picked, stored("WAKEUP_TIME"));
        // Only the edited time is saved; the sleep time stays unstored.
        assertNull(stored("SLEEP_TIME"));
        // A fresh screen reads WAKEUP_TIME back into its wake view.
        TextView again = start(SDPillowGuideTwoActivity.class).findViewById(R.id.tv_time2);
        assertEquals(picked, again.getText().toString());
    }

    @Test
    public void cancelClosesThePickerAndChangesNothing() {
        SDPillowGuideTwoActivity guide = start(SDPillowGuideTwoActivity.class);
        TextView sleep = guide.findViewById(R.id.tv_time1);
        sleep.performClick();
        picker().getContentView().findViewById(R.id.tv_cancel).performClick();

        assertFalse(picker().isShowing());
        assertEquals(1f, windowAlpha(guide), 0.001f);
        assertEquals("22:30", sleep.getText().toString());
        // Cancel neither updates the view nor writes SLEEP_TIME.
        assertNull(stored("SLEEP_TIME"));
    }

    @Test
    public void aSwitchDimsItsTimeWhenOffAndOpensThePickerWhenOn() {
        SDPillowGuideTwoActivity guide = start(SDPillowGuideTwoActivity.class);
        ImageView sleepSwitch = guide.findViewById(R.id.img_swicth);
        TextView sleep = guide.findViewById(R.id.tv_time1);
        TextView label = guide.findViewById(R.id.tv_time_label1);

        sleepSwitch.performClick();
        // Turning a switch off swaps its icon, disables its time and fades its label to 0x33
        // alpha, and no picker opens.
        assertEquals(R.mipmap.p_off, shadowOf(sleepSwitch.getDrawable()).getCreatedFromResId());
        assertFalse(sleep.isEnabled());
        assertEquals(0x33FFFFFF, label.getCurrentTextColor());
        assertNull(picker());

        // Turning it back on restores the 0xAA alpha and opens the picker right away.
        sleepSwitch.performClick();
        assertEquals(R.mipmap.p_on, shadowOf(sleepSwitch.getDrawable()).getCreatedFromResId());
        assertTrue(sleep.isEnabled());
        assertEquals(0xAAFFFFFF, label.getCurrentTextColor());
        assertTrue(picker().isShowing());

        // The wake switch works on its own views only.
        PopupWindow sleepPicker = picker();
        sleepPicker.dismiss();
        guide.findViewById(R.id.img_swicth2).performClick();
        assertFalse(guide.findViewById(R.id.tv_time2).isEnabled());
        assertTrue(sleep.isEnabled());
        // The latest popup is still the sleep picker, so turning the wake switch off opened none.
        assertSame(sleepPicker, picker());
    }

    @Test
    public void stepTwoLeadsToStepThree() {
        SDPillowGuideTwoActivity guide = start(SDPillowGuideTwoActivity.class);
        guide.findViewById(R.id.layout_continue).performClick();
        assertEquals(SDPillowGuideThreeActivity.class.getName(), next(guide));
    }

    @Test
    public void stepThreeOpensTheSubscribeScreenOfTheStoredType() {
        connectedBilling();
        // Stored types 0, 1 and 2 map to the first, second and third subscribe screens.
        String[][] cases = {{"0", SDPillowSubscribeActivity.class.getName()},
                {"1", SDPillowSubscribeActivity2.class.getName()},
                {"2", SDPillowSubscribeActivity3.class.getName()}};
        for (String[] c : cases) {
            PrefsStore.getInstance(app).preferences.edit().putString("USER_SUBSCRIBE_TYPE", c[0]).commit();
            SDPillowGuideThreeActivity guide = start(SDPillowGuideThreeActivity.class);
            guide.findViewById(R.id.layout_continue).performClick();
            assertEquals(c[1], next(guide));
        }
        // Any other type keeps the user on this step.
        PrefsStore.getInstance(app).preferences.edit().putString("USER_SUBSCRIBE_TYPE", "7").commit();
        SDPillowGuideThreeActivity guide = start(SDPillowGuideThreeActivity.class);
        guide.onBackPressed();
        assertNull(nextScreen(guide));
        assertFalse(guide.isFinishing());
    }
}
