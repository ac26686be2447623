/* Stand-in for the Kotlin collection-size helper: a collection's size, else 10. */
package k1;

import java.util.Collection;

public final class IterableSizes {
    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
