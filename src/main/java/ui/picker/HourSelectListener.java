/*
 * Hour picker select callback; the constructor ignores the popup and the class adds no members.
 */
package ui.picker;

import com.drarerix.dream.views.PickerView;

public class HourSelectListener implements PickerView.OnSelectListener {
    public HourSelectListener(TimePickerPopup popup) {
    }
}
