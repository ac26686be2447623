/* Stand-in for the transport's uploader: context, event store, guard, metrics store and scheduler; the upload itself is left to the library's worker, which the scheduler runs at once. */
package j0;

import android.content.Context;

public final class Uploader {
    public final Context context;
    public final k0.EventStore eventStore;
    public final l0.SynchronizationGuard guard;
    public final k0.ClientHealthMetricsStore clientHealthMetricsStore;
    public final Scheduler workScheduler;

    public Uploader(Context context, k0.SQLiteEventStore store, Scheduler scheduler) {
        this.context = context;
        eventStore = store;
        guard = store;
        clientHealthMetricsStore = store;
        workScheduler = scheduler;
    }

    /** Uploads the context's events now. */
    public void logAndUpdateState(d0.TransportContext context, int attempt) {
        workScheduler.schedule(context, attempt, true);
    }
}
