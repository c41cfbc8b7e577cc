// Stand-in for the Play billing client's product (sku) details (shrunk name k), read from JSON.
package c.a.a.a;

import org.json.JSONObject;

public class k {
    public final JSONObject b;

    public k(JSONObject details) {
        this.b = details;
    }

    public String a() {
        return b.optString("description");
    }

    public String b() {
        return b.optString("price");
    }

    public String c() {
        return b.optString("price_currency_code");
    }

    public String d() {
        return b.optString("productId");
    }
}
