/*
 * Minute picker select callback; the constructor ignores the popup and the class adds no members.
 */
package ui.picker;

import com.drarerix.dream.views.PickerView;

public class MinuteSelectListener implements PickerView.OnSelectListener {
    public MinuteSelectListener(TimePickerPopup popup) {
    }
}
