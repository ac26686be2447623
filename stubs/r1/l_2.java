/* Stand-in for the Kotlin one-argument function. */
package r1;

public interface l_2 {
    Object e(Object argument);
}
