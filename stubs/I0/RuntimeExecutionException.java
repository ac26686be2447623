/* Stand-in for the task library's unchecked wrapper of a task's failure. */
package I0;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Exception cause) {
        super(cause);
    }
}
