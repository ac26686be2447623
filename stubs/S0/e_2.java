/* Stand-in for the JSON encoder's context: writes a value as JSON, failing on a type it has no encoder for. */
package S0;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

public final class e_2 {
    public final JsonWriter b;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, String>> valueEncoders;
    private final Function<Object, Object> fallback;
    private final boolean ignoreNullValues;

    public e_2(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders,
               Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Object> fallback, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    public e_2 f(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else if (value instanceof String) {
            b.value((String) value);
        } else if (value instanceof Iterable) {
            b.beginArray();
            for (Object item : (Iterable<?>) value) f(item);
            b.endArray();
        } else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                if (field.getValue() == null && ignoreNullValues) continue;
                b.name(String.valueOf(field.getKey()));
                f(field.getValue());
            }
            b.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            b.value(valueEncoders.get(value.getClass()).apply(value));
        } else if (objectEncoders.containsKey(value.getClass())) {
            f(objectEncoders.get(value.getClass()).apply(value));
        } else if (fallback != null) {
            f(fallback.apply(value));
        } else {
            throw new Q0.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    public void h() throws IOException {
        b.flush();
    }
}
