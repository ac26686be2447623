/* Stand-in for the Kotlin long reference. */
package s1;

public final class LongHolder {
    public long a;
}
