package core.dream.app.model;

import java.io.Serializable;

/**
 * One sound: its type (0 sleep, 1 meditation), images, name and asset path, as stored in
 * voice_records.
 */
public class VoiceRecord implements Serializable {
    public int type;
    public int indexNum;
    public int imgIconId;
    public int imgGridId;
    public int imgBgId;
    public int nameId;
    public String filepath;
    public String created;

    public VoiceRecord() {
    }

    public VoiceRecord(int type, int imgIconId, int imgGridId, int imgBgId, int nameId, String filepath) {
        this.type = type;
        this.imgIconId = imgIconId;
        this.imgGridId = imgGridId;
        this.imgBgId = imgBgId;
        this.nameId = nameId;
        this.filepath = filepath;
    }
}
