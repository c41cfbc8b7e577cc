// Stand-in for the Play billing client's sku-details listener (shrunk name l).
package c.a.a.a;

import java.util.List;

public interface l {
    void a(g billingResult, List<k> skuDetailsList);
}
