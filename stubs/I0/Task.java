/* Stand-in for the task library's task: a result or failure, set once, handed to its success listeners. */
package I0;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    /** Runs listener.onSuccess(result) on executor once the task has succeeded. */
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        Runnable call = () -> {
            if (exception == null && !canceled) executor.execute(() -> listener.onSuccess(result));
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    void setResult(Object value) {
        synchronized (lock) {
            result = value;
            complete = true;
        }
        for (Runnable call : pending) call.run();
        pending.clear();
    }
}
