/* Stand-in for the activity-result callback. */
package c;

public interface b_2 {
    void b(Object result);
}
