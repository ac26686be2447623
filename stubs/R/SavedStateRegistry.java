/* Stand-in for the saved-state registry: providers by key. */
package R;

import java.util.HashMap;

public final class SavedStateRegistry {
    public final HashMap<String, SavedStateProvider> providers = new HashMap<>();

    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        providers.put(key, provider);
    }
}
