/* Stand-in for the event store's row reader; kind 4 reads log_event_dropped into client metrics. */
package e1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public final class ClientMetricsLoader {
    public final k0.SQLiteEventStore store;
    public final HashMap<String, Map<Integer, Long>> bySource;
    public final ClientMetricsBuilder builder;
    public final int kind;

    public ClientMetricsLoader(k0.SQLiteEventStore store, HashMap bySource, ClientMetricsBuilder builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
        this.kind = kind;
    }

    /** Drops by log source and reason, in the window from the last metrics upload to now. */
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            bySource.computeIfAbsent(cursor.getString(0), s -> new HashMap<>()).put(cursor.getInt(1), cursor.getLong(2));
        }
        for (Map.Entry<String, Map<Integer, Long>> source : bySource.entrySet()) {
            builder.logSourceMetrics.add(new AbstractMap.SimpleEntry<>(source.getKey(), source.getValue()));
        }
        SQLiteDatabase db = store.getDb();
        long start;
        try (Cursor state = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", new String[0])) {
            start = state.moveToFirst() ? state.getLong(0) : 0L;
        }
        // The window here is a bare pair of start and end millis, where the transport library
        // builds a time-window object from those two values.
        builder.window = new long[]{start, store.clock.getTime()};
        return new g0.ClientMetrics(builder.appNamespace, builder.window, builder.logSourceMetrics, builder.globalMetrics);
    }
}
