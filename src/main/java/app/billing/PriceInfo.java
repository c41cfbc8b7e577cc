package app.billing;

/**
 * The subscription's price text as billing last reported it; empty, never null, until then.
 */
public class PriceInfo {
    public static String price = "";
}
