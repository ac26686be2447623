/* Stand-in for the biometric library's view model, shared by the activity and the prompt fragment. */
package androidx.biometric;

import java.util.concurrent.Executor;

public final class BiometricViewModel {
    /** Executor of the callback. */
    public Executor d_2;
    /** The callback. */
    public D1.a_2 e;
    /** Prompt info: title, subtitle. */
    public K.a_2 f;
    /** Crypto object. */
    public Object g;
    /** Negative button text override. */
    public CharSequence k_3;
    /** Awaiting the device-credential screen's result. */
    public boolean n;
    /** Delaying the prompt. */
    public boolean p;
}
