/* Stand-in for the Kotlin empty set. */
package k1;

import java.util.Collections;
import java.util.Set;

public final class r_2 {
    public static final Set a = Collections.emptySet();
}
