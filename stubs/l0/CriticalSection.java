/* Stand-in for the transport's critical section, run under the guard. */
package l0;

public interface CriticalSection {
    Object execute();
}
