package core.dream.app.util;

import java.util.Calendar;

public class TimeFormatter {
    /**
     * The clock as 24-hour HH:mm, for example "07:05".
     */
    public static String format(Calendar time) {
        return String.format("%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
    }
}
