/* Stand-in for the transport's batch of log requests. */
package c0;

import java.util.List;

public final class i_2 {
    public final List<?> a;

    public i_2(List<?> requests) {
        a = requests;
    }
}
