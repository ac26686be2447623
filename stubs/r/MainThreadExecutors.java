/* Stand-in for the support library's main-thread executor lookup. */
package r;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MainThreadExecutors {
    public static Executor get(Context context) {
        return context.getMainExecutor();
    }
}
