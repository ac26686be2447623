/* Stand-in for the task library's completion source: the side that finishes its task. */
package I0;

public final class TaskCompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
