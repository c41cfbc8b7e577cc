package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {
    /**
     * Sets the alpha of the activity's window, 1 opaque; used to dim the screen behind a popup.
     */
    public static void setAlpha(Context context, float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
