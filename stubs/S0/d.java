/* Stand-in for the JSON encoder's settings: encoders by class (to JSON-ready values), a fallback, and whether nulls are left out. */
package S0;

import java.util.Map;
import java.util.function.Function;

public final class d {
    public final Map<Class<?>, Function<Object, Object>> a;
    public final Map<Class<?>, Function<Object, String>> b;
    public final Function<Object, Object> c;
    public final boolean d;

    public d(Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders,
             Function<Object, Object> fallback, boolean ignoreNullValues) {
        a = objectEncoders;
        b = valueEncoders;
        c = fallback;
        d = ignoreNullValues;
    }
}
