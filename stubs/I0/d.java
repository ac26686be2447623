/* Stand-in for the task library's completion listener. */
package I0;

public interface d {
    void b(s_2 task);
}
