/* Stand-in for the saved-state registry: providers by key. */
package R;

import java.util.HashMap;

public final class d {
    public final HashMap<String, a_2> providers = new HashMap<>();

    public void f(String key, a_2 provider) {
        providers.put(key, provider);
    }
}
