/* Stand-in for the transport's client metrics. */
package g0;

import java.util.List;

public final class a_2 {
    public final String a;
    public final Object b;
    public final List c;
    public final Object d;

    public a_2(String namespace, Object window, List sources, Object storage) {
        a = namespace;
        b = window;
        c = sources;
        d = storage;
    }
}
