/* Stand-in for the transport's uploader: context, event store, guard, metrics store and scheduler; the upload itself is left to the library's worker, which the scheduler runs at once. */
package j0;

import android.content.Context;

public final class i_2 {
    public final Context a;
    public final k0.d c;
    public final l0.c_2 f;
    public final k0.c_2 i;
    public final Scheduler d_2;

    public i_2(Context context, k0.h_2 store, Scheduler scheduler) {
        a = context;
        c = store;
        f = store;
        i = store;
        d_2 = scheduler;
    }

    /** Uploads the context's events now. */
    public void a(d0.j_2 context, int attempt) {
        d_2.a(context, attempt, true);
    }
}
