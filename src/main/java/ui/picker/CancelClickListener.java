package ui.picker;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final TimePickerPopup popup;

    public CancelClickListener(TimePickerPopup TimePickerPopup){
        this.popup = TimePickerPopup;
    }

    @Override
    public void onClick(View view) {
        // Cancel only closes the popup; the time listener is never called.
        popup.dismissPopup();

    }
}
