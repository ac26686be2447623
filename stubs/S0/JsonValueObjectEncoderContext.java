/* Stand-in for the JSON encoder's context: writes a value as JSON, failing on a type it has no encoder for. */
package S0;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

public final class JsonValueObjectEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, String>> valueEncoders;
    private final Function<Object, Object> fallback;
    private final boolean ignoreNullValues;

    public JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders,
               Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Object> fallback, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonValueObjectEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object item : (Iterable<?>) value) add(item);
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                if (field.getValue() == null && ignoreNullValues) continue;
                // Any key is written through String.valueOf here, where the library takes only
                // String keys.
                jsonWriter.name(String.valueOf(field.getKey()));
                add(field.getValue());
            }
            jsonWriter.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            jsonWriter.value(valueEncoders.get(value.getClass()).apply(value));
        } else if (objectEncoders.containsKey(value.getClass())) {
            add(objectEncoders.get(value.getClass()).apply(value));
        } else if (fallback != null) {
            add(fallback.apply(value));
        } else {
            throw new Q0.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
