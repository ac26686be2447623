/* Stand-in for the task library's completion source: the side that finishes its task. */
package I0;

public final class i_2 {
    public final s_2 a = new s_2();

    public void c(Object result) {
        a.complete(result);
    }
}
