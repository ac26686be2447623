/* Stand-in for the Kotlin null-check intrinsics. */
package s1;

import java.util.Objects;

public final class c_2 {
    /** A parameter that must not be null. */
    public static void e(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** An expression that must not be null. */
    public static void d(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void g(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }

    public static void b(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
