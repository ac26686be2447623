/* Stand-in for the biometric library's authentication callback. */
package D1;

public class AuthenticationCallback {
    public void onAuthenticationError(int errorCode, CharSequence message) {
    }

    public void onAuthenticationSucceeded(androidx.biometric.AuthenticationResult result) {
    }
}
