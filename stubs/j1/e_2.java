/* Stand-in for the Kotlin Unit value. */
package j1;

public final class e_2 {
    public static final Object c = new e_2();
}
