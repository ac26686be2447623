/* Stand-in for the push library's default app instance. */
package J0;

public final class g {
    private static final g INSTANCE = new g();

    public static Object b() {
        return INSTANCE;
    }
}
