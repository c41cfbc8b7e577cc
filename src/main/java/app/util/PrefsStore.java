/*
 * Wraps the app's private "Sweet_Dreams" SharedPreferences behind a lazily created shared
 * instance. Reads go straight to the preferences. Writes are staged in pendingValues and written
 * together by commitPending, which empties the map only when the synchronous commit succeeds.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PrefsStore
{
    public static PrefsStore instance;
    public SharedPreferences preferences;
    public HashMap<String, String> pendingValues = new HashMap<>();

    public PrefsStore(Context context)
    {
        this.preferences = context.getSharedPreferences("Sweet_Dreams", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context)
    {
        // Only the context passed on the first call is used; later contexts are ignored.
        if (PrefsStore.instance == null)
        {
            PrefsStore.instance = new PrefsStore(context);
        }

        return PrefsStore.instance;
    }

    public String getString(String key)
    {
        // A missing key returns an empty string, not null.
        return this.preferences.getString(key, "");
    }

    public void commitPending()
    {
        SharedPreferences.Editor edit = this.preferences.edit();
        Iterator<Map.Entry<String, String>> iterator = this.pendingValues.entrySet().iterator();

        while (iterator.hasNext())
        {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            edit.putString(key, value);
            System.out.println("put=" + key + "," + value);
        }

        // On failure the pending values stay in the map, so the next commitPending writes them
        // again.
        if (edit.commit())
        {
            System.out.println(" editor.commit()  true ");
            this.pendingValues.clear();
        }
        else
        {
            System.out.println(" editor.commit()  false ");
        }
    }
}
