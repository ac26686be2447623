/* Stand-in for the task library's continuation: the next value from a finished task. */
package I0;

public interface Continuation {
    Object then(Task task) throws Exception;
}
