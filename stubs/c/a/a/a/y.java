// Stand-in for the Play billing client's broadcast manager (shrunk name y): owns its receiver.
package c.a.a.a;

import android.content.Context;

public class y {
    public final Context a;
    public final z b;

    public y(Context context) {
        this.a = context;
        this.b = new z(this);
    }
}
