// Stand-in for the Play billing client's setup-finished listener (shrunk name e).
package c.a.a.a;

public interface e {
    void a(g billingResult);
}
