// Stand-in for the Play billing client's result (shrunk name g): a response code.
package c.a.a.a;

public class g {
    public final int a;

    public g(int responseCode) {
        this.a = responseCode;
    }
}
