/* Stand-in for the support library's view-model provider and biometric availability check. */
package C;

import android.hardware.biometrics.BiometricManager.Authenticators;

import androidx.biometric.BiometricManager;

import f.AppCompatActivity;

public final class ProviderCompat {
    private final Object source;

    public ProviderCompat(AppCompatActivity owner) {
        source = owner;
    }

    public ProviderCompat(BiometricManager manager) {
        source = manager;
    }

    /** The owner's one instance of cls, made on first use. */
    public <T> T get(Class<T> cls) {
        return cls.cast(((AppCompatActivity) source).viewModels.computeIfAbsent(cls, c -> {
            try {
                return ((Class<?>) c).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    /** 0 when a weak biometric can authenticate, else the framework's reason. */
    public int check() {
        return ((BiometricManager) source).biometricManager.canAuthenticate(Authenticators.BIOMETRIC_WEAK);
    }
}
