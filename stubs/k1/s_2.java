/* Stand-in for the Kotlin map-capacity helper: a capacity that holds n entries without rehashing. */
package k1;

public final class s_2 {
    public static int Q(int n) {
        return n < 3 ? n + 1 : n < (1 << 30) ? (int) (n / 0.75f + 1) : Integer.MAX_VALUE;
    }
}
