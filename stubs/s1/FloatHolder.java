/* Stand-in for the Kotlin float reference. */
package s1;

public final class FloatHolder {
    public float a;
}
