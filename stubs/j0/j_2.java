/* Stand-in for the transport's work initializer: the event store and the scheduler. */
package j0;

public final class j_2 {
    public final Object b;
    public final Scheduler c;

    public j_2(k0.h_2 store, Scheduler scheduler) {
        b = store;
        c = scheduler;
    }
}
