/* Stand-in for the task library's unchecked wrapper of a task's failure. */
package I0;

public final class g extends RuntimeException {
    public g(Exception cause) {
        super(cause);
    }
}
