/* Stand-in for the transport's client metrics. */
package g0;

import java.util.List;

public final class ClientMetrics {
    public final String appNamespace;
    public final Object window;
    public final List logSourceMetrics;
    public final Object globalMetrics;

    public ClientMetrics(String appNamespace, Object window, List logSourceMetrics, Object globalMetrics) {
        this.appNamespace = appNamespace;
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
    }
}
