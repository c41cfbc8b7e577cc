/*
 * Handles the set button: it closes the popup, then reads the selected hour and minute items and
 * passes their codes, such as "08" and "30", to the popup's listener if one is set.
 */
package ui.picker;

import android.view.View;

import com.drarerix.dream.views.PickerView;

public class ConfirmClickListener implements View.OnClickListener {
    public final TimePickerPopup popup;

    public ConfirmClickListener(TimePickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismissPopup();
        PickerView.PickerItem selectedHour = popup.hourPicker.getSelectedItem();
        PickerView.PickerItem selectedMinute = popup.minutePicker.getSelectedItem();
        if (popup.listener != null) {
            popup.listener.onTimeSelected(selectedHour.code, selectedMinute.code);
        }
    }
}
