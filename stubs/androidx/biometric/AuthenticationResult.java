/* Stand-in for the biometric library's authentication result. */
package androidx.biometric;

public final class AuthenticationResult {
    public final Object result;

    public AuthenticationResult(Object result) {
        this.result = result;
    }
}
