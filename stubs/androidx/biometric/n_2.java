/* Stand-in for the biometric library's delayed prompt: shows the fragment's prompt. */
package androidx.biometric;

public final class n_2 implements Runnable {
    private final BiometricFragment fragment;

    public n_2(BiometricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.R();
    }
}
