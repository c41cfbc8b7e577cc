package core.dream.app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen that is created and not yet destroyed, oldest first.
 */
public class ActivityStack {
    public static final List<Activity> activities = new ArrayList<Activity>();
}
