/*
 * Shows a time picker popup at the bottom of an Activity, built from the popup_wheel_datetime
 * layout with hour and minute PickerViews. The constructor wires up the pickers and the cancel and
 * set buttons. populateTimeData fills 00–23 and 00–59 and preselects the current time, and show
 * creates the PopupWindow on first use and dims the host window. Callers set listener, call
 * populateTimeData, then call show; confirming passes the selected hour and minute codes to
 * listener, and each dismissal restores full window alpha.
 */
package ui.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.util.WindowUtils;

import com.drarerix.dream.client.R;
import com.drarerix.dream.views.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerPopup {
    public Context context;
    public View contentView;
    public LayoutInflater inflater;
    public PickerView hourPicker;
    /**
     * Optional: ConfirmClickListener skips the callback when it is null.
     */
    public OnTimeSelectListener listener;
    public PickerView minutePicker;
    public PopupWindow popupWindow;

    /**
     * Runs on any dismissal, including touches outside the popup, so the dimming from show is
     * undone even when dismissPopup is not used.
     */
    class DismissListener implements PopupWindow.OnDismissListener {
        DismissListener() {
        }

        @Override
        public void onDismiss() {
            WindowUtils.setAlpha(TimePickerPopup.this.context, 1f);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String hour, String minute);
    }

    /**
     * The pickers have no data until populateTimeData is called.
     */
    public TimePickerPopup(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contentView = this.inflater.inflate(R.layout.popup_wheel_datetime, null);
        this.hourPicker = this.contentView.findViewById(R.id.picker_hour);
        this.hourPicker.setOnSelectListener(new HourSelectListener(this));
        this.minutePicker = this.contentView.findViewById(R.id.picker_minute);
        this.minutePicker.setOnSelectListener(new MinuteSelectListener(this));
        this.contentView.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
        this.contentView.findViewById(R.id.tv_set).setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Does nothing if the popup was never shown or is already hidden; alpha is reset here and also
     * in DismissListener.
     */
    public void dismissPopup() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
            WindowUtils.setAlpha(this.context, 1f);
        }
    }

    public TimePickerPopup populateTimeData() {
        Calendar now = Calendar.getInstance();
        // Item i holds value i, so the current hour and minute are also the indexes to select; at
        // 21:07, index 21 and index 7 are selected.
        int currentHour = now.get(Calendar.HOUR_OF_DAY);
        int currentMinute = now.get(Calendar.MINUTE);
        List<PickerView.PickerItem> hour = new ArrayList<>();
        for (int value = 0; value < 24; value++) {
            // %02d pads to two digits, so 7 becomes "07"; that string is used for both constructor
            // arguments, so the code passed on confirm is the padded text.
            String format = String.format("%02d", value);
            hour.add(new PickerView.PickerItem(format, format));
        }
        this.hourPicker.setData(hour);
        List<PickerView.PickerItem> minute = new ArrayList<>();
        for (int value = 0; value < 60; value++) {
            String format = String.format("%02d", value);
            minute.add(new PickerView.PickerItem(format, format));
        }
        this.minutePicker.setData(minute);
        // The selection is set after setData, so each index refers to the new items.
        this.hourPicker.setSelected(currentHour);
        this.minutePicker.setSelected(currentMinute);
        // Returns this so the call can be chained into show().
        return this;
    }

    public void show() {
        // The window is built once and reused, so later calls to show keep the same animation and
        // dismiss listener.
        if (this.popupWindow == null) {
            // Full width, content height; true makes it focusable.
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            this.popupWindow.setAnimationStyle(R.style.time_wheel_show);
            // A background drawable set together with setOutsideTouchable lets a touch outside the
            // content dismiss the popup.
            this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setOnDismissListener(new DismissListener());
        }
        if (!this.popupWindow.isShowing()) {
            // Alpha 0.6 dims the activity behind the popup; the isShowing check keeps a second
            // call from dimming or showing it twice.
            WindowUtils.setAlpha(this.context, 0.6f);
            // The context must be an Activity or this cast throws.
            this.popupWindow.showAtLocation(((Activity) this.context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
