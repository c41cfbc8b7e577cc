/*
 * Handles the cancel button; it only closes the popup, so the time listener is never called.
 */
package ui.picker;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final TimePickerPopup popup;

    public CancelClickListener(TimePickerPopup popup){
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismissPopup();

    }
}
