/* Stand-in for the biometric library's manager, over the framework's BiometricManager. */
package androidx.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class r_2 {
    public final BiometricManager a;

    public r_2(Context context, int kind) {
        a = context.getSystemService(BiometricManager.class);
    }
}
