/* Stand-in for the task library's success listener. */
package I0;

public interface f_2 {
    void f(Object result);
}
