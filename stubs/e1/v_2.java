/* Stand-in for the transport's client-metrics builder: namespace, time window, per-source drops, storage. */
package e1;

import java.util.List;

public final class v_2 {
    public String a;
    public Object b;
    public List c;
    public Object d;
}
