/* Stand-in for the transport's SQLite event store: events, transport contexts, dropped-event counts and the metrics upload time; also the guard that runs a section in one transaction. */
package k0;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class h_2 implements d, c_2, l0.c_2 {
    public interface Clock {
        long b();
    }

    public static final class Config {
        /** Age after which an event is removed, in ms. */
        public final long d;

        public Config(long eventCleanUpAge) {
            d = eventCleanUpAge;
        }
    }

    public final Clock b;
    public final Config d;
    private final SQLiteOpenHelper helper;

    public h_2(Context context, String name, Clock clock, Config config) {
        b = clock;
        d = config;
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.b()});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase a() {
        return helper.getWritableDatabase();
    }

    /** Runs the section in one transaction; a store that can't be opened fails with l0.a_2. */
    public Object f(l0.b_2 section) {
        SQLiteDatabase db;
        try {
            db = a();
            db.beginTransaction();
        } catch (SQLiteException e) {
            throw new l0.a_2("Timed out while trying to acquire the lock.", e);
        }
        try {
            Object result = section.e();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object h(Cursor cursor, e1.o_2 reader) {
        try {
            return reader.a(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the events dropped from logSource for reason. */
    public void e(int count, g0.c_2 reason, String logSource) {
        SQLiteDatabase db = a();
        SQLiteStatement update = db.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindLong(3, reason.a);
        if (update.executeUpdateDelete() == 0) {
            db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                    new Object[]{logSource, reason.a, count});
        }
    }

    /** The stored transport contexts. */
    public Iterable c(C.h_2 query) {
        ArrayList<d0.j_2> contexts = new ArrayList<>();
        try (Cursor cursor = a().rawQuery("SELECT backend_name, priority FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) contexts.add(new d0.j_2(cursor.getString(0), cursor.getInt(1)));
        }
        return contexts;
    }
}
