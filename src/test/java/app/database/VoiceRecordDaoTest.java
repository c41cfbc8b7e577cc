/*
 * Checks that VoiceRecordDao replaces a matching stored sound instead of adding a second row. It
 * also checks that a type query returns rows with every field read back and that a rejected insert
 * leaves the old row in place.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.drarerix.dream.AppTestBase;
import com.drarerix.dream.client.R;

import core.dream.app.model.VoiceRecord;

import java.util.ArrayList;

import org.junit.Test;

public class VoiceRecordDaoTest extends AppTestBase {

    /**
     * Every record built here shares type 0, indexNum 4, icon, background and name; only the grid
     * image, path and created text differ between calls.
     */
    private static VoiceRecord record(int grid, String path, String created) {
        VoiceRecord record = new VoiceRecord(0, R.mipmap.ic_rain, grid, R.mipmap.b_sleep_rain,
                R.string.sleep_item1, path);
        record.indexNum = 4;
        record.created = created;
        return record;
    }

    @Test
    public void replacingASoundKeepsOneRowWithTheLatestValues() {
        VoiceRecordDao dao = new VoiceRecordDao(app);
        dao.replaceRecord(record(R.mipmap.sleep_img_rain, "sleep/rain.aac", "1"));
        dao.replaceRecord(record(R.mipmap.sleep_img_ocean, "sleep/ocean.aac", "2"));
        dao.replaceRecord(record(R.mipmap.sleep_img_rain, "sleep/rain.aac", "3"));

        ArrayList<VoiceRecord> rows = dao.queryByType("0");
        assertEquals(2, rows.size());
        // Rain, replaced last, now comes after ocean, so the replacement writes a new row after
        // ocean instead of updating rain's first one.
        assertEquals("sleep/ocean.aac", rows.get(0).filepath);
        VoiceRecord rain = rows.get(1);
        assertEquals("3", rain.created);
        assertEquals("sleep/rain.aac", rain.filepath);
        assertEquals(0, rain.type);
        assertEquals(4, rain.indexNum);
        assertEquals(R.mipmap.ic_rain, rain.imgIconId);
        assertEquals(R.mipmap.sleep_img_rain, rain.imgGridId);
        assertEquals(R.mipmap.b_sleep_rain, rain.imgBgId);
        assertEquals(R.string.sleep_item1, rain.nameId);

        // An insert that fails, as on a full disk, leaves the stored sound in place.
        SQLiteDatabase db = dao.helper.getWritableDatabase();
        // The trigger makes every insert into voice_records abort, so the replacement with created
        // 4 fails and the row with created 3 must still be read back.
        db.execSQL("create trigger full before insert on voice_records begin select raise(abort, 'full'); end");
        db.close();
        dao.replaceRecord(record(R.mipmap.sleep_img_rain, "sleep/rain.aac", "4"));
        assertEquals("3", dao.queryByType("0").get(1).created);
    }
}
