/* Stand-in for the transport's work scheduler, which the library's caller hands in: runs an upload attempt, at once when forced. */
package j0;

public interface Scheduler {
    void schedule(d0.TransportContext context, int attempt, boolean force);
}
