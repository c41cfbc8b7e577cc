// Stand-in for the app-events SDK's shared state: the real SDK sets these while the app starts;
// nothing sets them here, so k_2 and c_4 stay null.
package c.c;

import android.content.Context;

public final class k {
    public static boolean i;
    public static Context k_2;
    public static String c_4;

    private k() {}
}
