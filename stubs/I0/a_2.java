/* Stand-in for the task library's continuation: the next value from a finished task. */
package I0;

public interface a_2 {
    Object a(s_2 task) throws Exception;
}
