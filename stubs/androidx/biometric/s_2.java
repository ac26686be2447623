/* Stand-in for the biometric library's authentication result. */
package androidx.biometric;

public final class s_2 {
    public final Object result;

    public s_2(Object result) {
        this.result = result;
    }
}
