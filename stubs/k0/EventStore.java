/* Stand-in for the transport's event store. */
package k0;

public interface EventStore {
}
