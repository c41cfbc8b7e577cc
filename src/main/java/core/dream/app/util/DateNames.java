package core.dream.app.util;

/**
 * English day and month names, indexed like Calendar: weekdays from Sunday, months from January.
 */
public class DateNames {
    public static final String[] weekdays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday",
            "Friday", "Saturday"};
    public static final String[] months = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
}
