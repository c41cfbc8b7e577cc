package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.drarerix.dream.ui.SDPillowMenuPopupActivity;

import core.dream.app.model.VoiceRecord;

public class MenuPopupItemClickListener implements AdapterView.OnItemClickListener {
    public final SDPillowMenuPopupActivity activity;

    public MenuPopupItemClickListener(SDPillowMenuPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes soundAdapter.items directly, so the list must show those sounds in the
        // same order with no extra rows before them.
        VoiceRecord record = activity.soundAdapter.items.get(position);
        activity.playSound(record);
    }
}
