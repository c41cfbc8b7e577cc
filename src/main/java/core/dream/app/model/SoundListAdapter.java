/*
 * Backs a list view with VoiceRecord rows kept in the adapter's own mutable list. A row layout is
 * inflated only when no recycled row is passed in, and its icon and name are then filled from the
 * record's resource ids.
 */
package core.dream.app.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.dream.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of sounds, each with its icon and name.
 */
public class SoundListAdapter extends BaseAdapter {
    public final Context context;
    public final List<VoiceRecord> items = new ArrayList<VoiceRecord>();

    public SoundListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the item_sound views, so only its image and text are
        // overwritten.
        View row = convertView != null ? convertView
                : View.inflate(context, R.layout.item_sound, null);
        VoiceRecord record = items.get(position);
        ((ImageView) row.findViewById(R.id.img_icon)).setImageResource(record.imgIconId);
        ((TextView) row.findViewById(R.id.tv_name)).setText(record.nameId);
        return row;
    }
}
