/* Stand-in for the Kotlin string-template helpers. */
package N0;

public final class k_2 {
    public static String a(String first, String second) {
        return first + second;
    }

    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
