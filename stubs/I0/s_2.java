/* Stand-in for the task library's task: a result or failure, set once, handed to its success listeners. */
package I0;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class s_2 {
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public Exception f;
    public Object e;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    /** Runs listener.f(result) on executor once the task has succeeded. */
    public s_2 b(Executor executor, f_2 listener) {
        Runnable call = () -> {
            if (f == null && !d) executor.execute(() -> listener.f(e));
        };
        synchronized (a) {
            if (!c) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    void complete(Object result) {
        synchronized (a) {
            e = result;
            c = true;
        }
        for (Runnable call : pending) call.run();
        pending.clear();
    }
}
