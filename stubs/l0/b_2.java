/* Stand-in for the transport's critical section, run under the guard. */
package l0;

public interface b_2 {
    Object e();
}
