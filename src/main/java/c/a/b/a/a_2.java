package c.a.b.a;

public class a_2 {
    /**
     * Joins the two strings, the first one first.
     */
    public static String b(String first, String second) {
        return first + second;
    }
}
