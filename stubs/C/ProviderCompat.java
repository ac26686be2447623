/* Stand-in for the support library's view-model provider and biometric availability check. */
package C;

import androidx.biometric.r_2;

import f.AppCompatActivity;

public final class ProviderCompat {
    private final Object source;

    public ProviderCompat(AppCompatActivity owner) {
        source = owner;
    }

    public ProviderCompat(r_2 manager) {
        source = manager;
    }

    /** The owner's one instance of cls, made on first use. */
    public Object get(Class cls) {
        return ((AppCompatActivity) source).viewModels.computeIfAbsent(cls, c -> {
            try {
                return ((Class<?>) c).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** 0 when a weak biometric can authenticate, else the framework's reason. */
    public int check() {
        return ((r_2) source).a.canAuthenticate(255);
    }
}
