/* Stand-in for the biometric library's delayed prompt: shows the fragment's prompt. */
package androidx.biometric;

public final class ShowPromptForAuthenticationRunnable implements Runnable {
    private final BiometricFragment fragment;

    public ShowPromptForAuthenticationRunnable(BiometricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPromptForAuthentication();
    }
}
