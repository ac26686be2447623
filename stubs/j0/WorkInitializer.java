/* Stand-in for the transport's work initializer: the event store and the scheduler. */
package j0;

public final class WorkInitializer {
    public final k0.EventStore store;
    public final Scheduler scheduler;

    public WorkInitializer(k0.SQLiteEventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
