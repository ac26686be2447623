/* Stand-in for the transport's SQLite event store: events, transport contexts, dropped-event counts and the metrics upload time; also the guard that runs a section in one transaction. */
package k0;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class SQLiteEventStore implements EventStore, ClientHealthMetricsStore, l0.SynchronizationGuard {
    public interface Clock {
        long getTime();
    }

    public static final class Config {
        /** Age after which an event is removed, in ms. */
        public final long eventCleanUpAge;

        public Config(long eventCleanUpAge) {
            this.eventCleanUpAge = eventCleanUpAge;
        }
    }

    public final Clock clock;
    public final Config config;
    private final SQLiteOpenHelper helper;

    public SQLiteEventStore(Context context, String name, Clock clock, Config config) {
        this.clock = clock;
        this.config = config;
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.getTime()});
            }

            // Empty body, so there are no schema migrations, unlike the library's store, which
            // upgrades its tables step by step from older database versions.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** Runs the section in one transaction; a store that can't be opened fails with l0.SynchronizationException. */
    @Override
    public Object runCriticalSection(l0.CriticalSection section) {
        // This store fails at the first SQLiteException from opening or beginning the transaction,
        // while the library's store keeps retrying while the database is locked until its lock
        // timeout passes, and only then throws this exception.
        SQLiteDatabase db;
        try {
            db = getDb();
            db.beginTransaction();
        } catch (SQLiteException e) {
            throw new l0.SynchronizationException("Timed out while trying to acquire the lock.", e);
        }
        try {
            Object result = section.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object tryWithCursor(Cursor cursor, e1.ClientMetricsLoader reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the events dropped from logSource for reason. */
    public void recordLogEventDropped(int count, g0.Reason reason, String logSource) {
        SQLiteDatabase db = getDb();
        SQLiteStatement update = db.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindLong(3, reason.number);
        if (update.executeUpdateDelete() == 0) {
            db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                    new Object[]{logSource, reason.number, count});
        }
    }

    /** The stored transport contexts. */
    public Iterable inTransaction(C.StoreQuery query) {
        // The query argument is ignored and no transaction is opened: every stored context is read
        // and returned, whereas the library's inTransaction runs the given function inside one
        // transaction and returns its result.
        ArrayList<d0.TransportContext> contexts = new ArrayList<>();
        try (Cursor cursor = getDb().rawQuery("SELECT backend_name, priority FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) contexts.add(new d0.TransportContext(cursor.getString(0), cursor.getInt(1)));
        }
        return contexts;
    }
}
