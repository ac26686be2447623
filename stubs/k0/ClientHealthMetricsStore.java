/* Stand-in for the transport's client-health metrics store. */
package k0;

public interface ClientHealthMetricsStore {
}
