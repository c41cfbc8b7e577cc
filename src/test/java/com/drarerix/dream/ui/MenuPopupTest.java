/*
 * Stores four sound records and checks that the menu popup lists only the requested type, ordered
 * by creation time. It also checks that tapping a row plays that row's sound and that exit closes
 * the popup.
 */
package com.drarerix.dream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.database.VoiceRecordDao;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.client.R;

import core.dream.app.model.VoiceRecord;

import org.junit.Test;

public class MenuPopupTest extends AppTestBase {

    /**
     * Builds a record with fixed icon and background resources and writes it through
     * replaceRecord; created is set after construction so the test controls the order.
     */
    private static void store(int type, int grid, int name, String path, String created) {
        VoiceRecord record = new VoiceRecord(type, R.mipmap.ic_rain, grid, R.mipmap.b_sleep_rain, name, path);
        record.created = created;
        VoiceRecordDao.instance.replaceRecord(record);
    }

    @Test
    public void listsTheStoredSoundsOfTheTypeInOrderAndPlaysOne() {
        // A fresh DAO on the test application, so only the four records stored below are present.
        VoiceRecordDao.instance = new VoiceRecordDao(app);
        store(0, R.mipmap.sleep_img_ocean, R.string.sleep_item2, "sleep/ocean.aac", "2024-05-03 10:00");
        store(0, R.mipmap.sleep_img_rain, R.string.sleep_item1, "sleep/rain.aac", "2024-05-01 10:00");
        store(1, R.mipmap.meditation_img_tide, R.string.meditation_item1, "meditation/tide.aac", "2024-05-02 09:00");
        store(0, R.mipmap.sleep_img_forest, R.string.sleep_item3, "sleep/forest.aac", "2024-05-02 10:00");

        Intent intent = new Intent(app, SDPillowMenuPopupActivity.class).putExtra("type", "0");
        SDPillowMenuPopupActivity popup = start(SDPillowMenuPopupActivity.class, intent);
        ListView list = popup.findViewById(R.id.listview);
        assertEquals(3, list.getChildCount());
        // The three type-0 records appear oldest first: rain, forest, ocean. The type-1 tide
        // record is left out, even though its time falls between rain and forest.
        String[] names = {"Rain", "Forest", "Ocean"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }

        // Clicking position 1 plays forest, the second row, which confirms the click follows the
        // displayed order.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent played = nextScreen(popup);
        assertEquals(SDPillowPlayActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("sleep/forest.aac", ((VoiceRecord) played.getSerializableExtra("sound")).filepath);

        popup.findViewById(R.id.img_exit).performClick();
        assertTrue(popup.isFinishing());
    }
}
