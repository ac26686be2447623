/* Stand-in for the biometric library's view model, shared by the activity and the prompt fragment. */
package androidx.biometric;

import java.util.concurrent.Executor;

public final class BiometricViewModel {
    public Executor clientExecutor;
    public D1.AuthenticationCallback clientCallback;
    public K.PromptInfo promptInfo;
    public Object cryptoObject;
    public CharSequence negativeTextOverride;
    /** Waiting for the device-credential screen's result. */
    public boolean awaitingResult;
    public boolean delayingPrompt;
}
