/* Stand-in for the JSON encoder's settings: encoders by class (to JSON-ready values), a fallback, and whether nulls are left out. */
package S0;

import java.util.Map;
import java.util.function.Function;

public final class JsonDataEncoderBuilder {
    public final Map<Class<?>, Function<Object, Object>> objectEncoders;
    public final Map<Class<?>, Function<Object, String>> valueEncoders;
    public final Function<Object, Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonDataEncoderBuilder(Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders,
             Function<Object, Object> fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
