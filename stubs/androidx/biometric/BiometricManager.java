/* Stand-in for the biometric library's manager, over the framework's BiometricManager. */
package androidx.biometric;

import android.content.Context;

public final class BiometricManager {
    public final android.hardware.biometrics.BiometricManager biometricManager;

    public BiometricManager(Context context, int kind) {
        biometricManager = context.getSystemService(android.hardware.biometrics.BiometricManager.class);
    }
}
