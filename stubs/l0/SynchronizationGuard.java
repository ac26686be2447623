/* Stand-in for the transport's synchronization guard. */
package l0;

public interface SynchronizationGuard {
    Object runCriticalSection(CriticalSection section);
}
