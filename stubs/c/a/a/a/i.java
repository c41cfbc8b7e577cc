// Stand-in for the Play billing client's purchase (shrunk name i).
package c.a.a.a;

public class i {
    public final String orderId;
    public final String productId;

    public i(String orderId, String productId) {
        this.orderId = orderId;
        this.productId = productId;
    }

    public String a() {
        return orderId;
    }

    public String b() {
        return productId;
    }
}
