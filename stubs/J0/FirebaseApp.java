/* Stand-in for the push library's default app instance. */
package J0;

public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static Object getInstance() {
        return INSTANCE;
    }
}
