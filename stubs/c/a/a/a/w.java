// Stand-in for the Play billing client's fixed results (shrunk name w).
package c.a.a.a;

public class w {
    public static final g l = new g(0);
    /** BILLING_UNAVAILABLE. */
    public static final g c_4 = new g(3);
    /** DEVELOPER_ERROR: the client is already connecting. */
    public static final g d = new g(5);
    /** SERVICE_DISCONNECTED: the client is closed or not connected. */
    public static final g m = new g(-1);
}
