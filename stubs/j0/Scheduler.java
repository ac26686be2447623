/* Stand-in for the transport's work scheduler, which the library's caller hands in: runs an upload attempt, at once when forced. */
package j0;

public interface Scheduler {
    void a(d0.j_2 context, int attempt, boolean force);
}
