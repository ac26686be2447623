/* Stand-in for the transport's client-metrics builder: namespace, time window, per-source drops, storage. */
package e1;

import java.util.List;

public final class ClientMetricsBuilder {
    public String appNamespace;
    public Object window;
    public List logSourceMetrics;
    public Object globalMetrics;
}
