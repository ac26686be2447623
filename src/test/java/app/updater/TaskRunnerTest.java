/*
 * Robolectric tests for TaskRunner, whose behaviour depends on the int passed with its target:
 * uploading a batch over HTTP, event-store jobs (kinds 9, 8, 10 and 0), handing keyboard content
 * to a view, turning a token reply into a result, and reacting to a completed task (kinds 5, 6 and
 * 7). A fake clock drives the event stores, and a recording scheduler notes each rescheduling as
 * backend name, attempt number and force flag, so upload outcomes can be checked as plain strings.
 */
package app.updater;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipDescription;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;
import com.android.internal.inputmethod.IInputContentUriToken;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.*;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The one-element array is the fake clock; the stores read it through a lambda, so tests move
     * time by assigning now[0].
     */
    final long[] now = {10000};
    final List<String> runs = new ArrayList<>();
    final j0.Scheduler scheduler = (c, n, force) -> runs.add(c.backendName + n + force);

    k0.SQLiteEventStore store(String name) {
        // Config(3000) sets the age limit for stored events: eventStoreJobs shows events older
        // than now minus 3000 ms being removed.
        return new k0.SQLiteEventStore(app, name, () -> now[0], new k0.SQLiteEventStore.Config(3000));
    }

    @Test
    public void sendUploadRequest() throws Exception {
        List<String> got = new ArrayList<>();
        // Port 0 picks a free local port, read back below to build the base address.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            String p = x.getRequestURI().getPath();
            // Each request's encoding header, API key header and gunzipped body are recorded;
            // gunzipping makes the handler fail on any body that was not gzip-compressed.
            got.add(x.getRequestHeaders().getFirst("Content-Encoding") + x.getRequestHeaders().getFirst("X-Goog-Api-Key")
                    + new String(new GZIPInputStream(x.getRequestBody()).readAllBytes()));
            // The wait time is sent as the JSON string "42" and must come back as the number 42.
            byte[] b = "{\"nextRequestWaitMillis\":\"42\"}".getBytes();
            if (p.equals("/gz")) {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                try (GZIPOutputStream z = new GZIPOutputStream(o)) { z.write(b); }
                b = o.toByteArray();
                x.getResponseHeaders().add("Content-Encoding", "gzip");
            }
            x.getResponseHeaders().add("Location", "http://127.0.0.1/next");
            // The path picks the status: 302 for /moved, 503 for /busy, 200 otherwise, always with
            // the same Location header.
            x.sendResponseHeaders(p.equals("/moved") ? 302 : p.equals("/busy") ? 503 : 200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        // The encoder writes a BatchedLogRequest as an object whose single field logRequest holds
        // the request list.
        S0.JsonDataEncoderBuilder json = new S0.JsonDataEncoderBuilder(
                Map.of(c0.BatchedLogRequest.class, i -> Map.of("logRequest", ((c0.BatchedLogRequest) i).logRequests)), Map.of(), null, false);
        TaskRunner r = new TaskRunner(0, new b0.CctTransportBackend(new g1.DataEncoder(json), 5000));
        String base = "http://127.0.0.1:" + s.getAddress().getPort();
        c0.BatchedLogRequest batch = new c0.BatchedLogRequest(List.of(1, "a"));
        try {
            b0.HttpResponse res = r.sendUploadRequest(new b0.HttpRequest(new URL(base + "/gz"), batch, "key"));
            assertEquals(200, res.code);
            assertEquals(42, res.nextRequestMillis);
            // The plain, uncompressed reply is parsed as well, and a request without a key sends
            // no X-Goog-Api-Key header, recorded as null.
            assertEquals(42, r.sendUploadRequest(new b0.HttpRequest(new URL(base + "/plain"), batch, null)).nextRequestMillis);
            assertEquals(List.of("gzipkey{\"logRequest\":[1,\"a\"]}", "gzipnull{\"logRequest\":[1,\"a\"]}"), got);
            // Redirects are not followed: 302 is returned with the Location header as redirectUrl.
            res = r.sendUploadRequest(new b0.HttpRequest(new URL(base + "/moved"), batch, null));
            assertEquals(302, res.code);
            assertEquals(new URL("http://127.0.0.1/next"), res.redirectUrl);
            res = r.sendUploadRequest(new b0.HttpRequest(new URL(base + "/busy"), batch, null));
            // An error status gives no redirect and a wait of 0.
            assertEquals(Arrays.asList(503, null, 0L), Arrays.asList(res.code, res.redirectUrl, res.nextRequestMillis));
        } finally {
            s.stop(0);
        }
        // Once the server has stopped, the failed connection comes back as code 500 instead of an
        // exception.
        assertEquals(500, r.sendUploadRequest(new b0.HttpRequest(new URL(base + "/gz"), batch, null)).code);
    }

    @Test
    public void eventStoreJobs() {
        k0.SQLiteEventStore st = store("e.db");
        SQLiteDatabase db = st.getDb();
        db.execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES (?, ?), (?, ?), (?, ?)",
                new Object[] {"a", 6999, "a", 1, "b", 7000});
        // With the clock at 10000 the cutoff is 10000 - 3000 = 7000: the events at 6999 and 1 are
        // deleted and counted, and the one at exactly 7000 stays.
        assertEquals(2, new TaskRunner(9, st).execute());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        now[0] = 12000;
        // The metrics count the two removed events of source "a" under key 1, over a window from
        // 10000 to the current 12000.
        g0.ClientMetrics m = (g0.ClientMetrics) new TaskRunner(8, st).execute();
        assertEquals(List.of(new AbstractMap.SimpleEntry<>("a", Map.of(1, 2L))), m.logSourceMetrics);
        assertArrayEquals(new long[] {10000, 12000}, (long[]) m.window);
        // Kind 10 returns null and resets the metrics, so the next report is empty and its window
        // starts at 12000.
        assertNull(new TaskRunner(10, new j0.Uploader(app, st, scheduler)).execute());
        m = (g0.ClientMetrics) new TaskRunner(8, st).execute();
        assertEquals(List.of(), m.logSourceMetrics);
        assertArrayEquals(new long[] {12000, 12000}, (long[]) m.window);
        db.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES (?, ?), (?, ?)", new Object[] {"x", 0, "y", 1});
        // Every stored transport context is scheduled once, with attempt 1 and no force.
        new TaskRunner(0, new j0.WorkInitializer(st, scheduler)).execute();
        assertEquals(List.of("x1false", "y1false"), runs);
    }

    @Test
    public void delayedUploadAttempt() {
        k0.SQLiteEventStore st = store("u.db");
        st.getDb().execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES (?, ?)", new Object[] {"a", 1});
        int[] done = {0};
        d0.TransportContext ctx = new d0.TransportContext("x", 0);
        // Under Robolectric's default connected network the event leaves the store and the
        // scheduler records backend x, attempt 2, force true.
        new DelayedTask(new j0.Uploader(app, st, scheduler), ctx, 2, () -> done[0]++).run();
        assertEquals(0, DatabaseUtils.queryNumEntries(st.getDb(), "events"));
        // Reporting the active network as disconnected makes the second run reschedule as attempt
        // 3 without force.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        new DelayedTask(new j0.Uploader(app, st, scheduler), ctx, 2, () -> done[0]++).run();
        // This store's path lies under the existing u.db file, so its database cannot be opened;
        // that run reschedules as attempt 6 without force.
        k0.SQLiteEventStore broken = store(app.getDatabasePath("u.db").getPath() + "/x");
        new DelayedTask(new j0.Uploader(app, broken, scheduler), ctx, 5, () -> done[0]++).run();
        assertEquals(List.of("x2true", "x3false", "x6false"), runs);
        // The completion callback runs once for each of the three tasks, failures included.
        assertEquals(3, done[0]);
    }

    @Test
    public void commitContent() {
        j.AppCompatEditText view = new j.AppCompatEditText(app);
        InputContentInfo info = new InputContentInfo(Uri.parse("content://k/1"), new ClipDescription("gif", new String[] {"image/gif"}));
        TaskRunner r = new TaskRunner(0, view);
        // With no receive-content listener on the view, the content is refused.
        assertFalse(r.commitContent(new g1.InputContentInfoCompat(new G.InputContentInfoCompatImpl(info)), 1, null));
        ContentInfo[] got = {null};
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, p) -> {
            got[0] = p;
            return null;
        });
        // Flag 1 asks for read permission on the URI; the content then reaches the listener as a
        // clip holding that URI, with the original InputContentInfo in its extras.
        assertTrue(r.commitContent(new g1.InputContentInfoCompat(new G.InputContentInfoCompatImpl(info)), 1, null));
        assertEquals(info.getContentUri(), got[0].getClip().getItemAt(0).getUri());
        assertSame(info, got[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        got[0] = null;
        // When taking the URI permission throws SecurityException, commitContent returns false and
        // the listener gets nothing.
        info.setUriToken(new IInputContentUriToken.Default() {
            @Override
            public void take() {
                throw new SecurityException();
            }
        });
        assertFalse(r.commitContent(new g1.InputContentInfoCompat(new G.InputContentInfoCompatImpl(info)), 1, null));
        assertNull(got[0]);
    }

    static I0.Task reply(String key, String value) {
        // The returned task is already completed with a one-entry bundle, as a reply carrying that
        // key would be.
        I0.TaskCompletionSource source = new I0.TaskCompletionSource();
        Bundle b = new Bundle();
        b.putString(key, value);
        source.setResult(b);
        return source.task;
    }

    static String token(I0.Task task) {
        try {
            // Exceptions from then() are returned as their text so each case can be compared as a
            // string.
            return (String) new TaskRunner(0, new d0.GmsRpc()).then(task);
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Test
    public void tokenFromReply() {
        // registration_id and unregistered yield their value, error RST and error TIMEOUT become
        // IOExceptions INSTANCE_ID_RESET and TIMEOUT, and any other bundle gives
        // SERVICE_NOT_AVAILABLE.
        assertEquals("T", token(reply("registration_id", "T")));
        assertEquals("U", token(reply("unregistered", "U")));
        assertEquals("java.io.IOException: INSTANCE_ID_RESET", token(reply("error", "RST")));
        assertEquals("java.io.IOException: TIMEOUT", token(reply("error", "TIMEOUT")));
        assertEquals("java.io.IOException: SERVICE_NOT_AVAILABLE", token(reply("other", "x")));
        I0.Task t = new I0.Task();
        // A task that never completed gives IllegalStateException; once marked complete and
        // canceled it gives CancellationException.
        assertTrue(token(t).startsWith("java.lang.IllegalStateException"));
        t.complete = t.canceled = true;
        assertTrue(token(t).startsWith("java.util.concurrent.CancellationException"));
    }

    @Test
    public void taskReactions() {
        Intent i = new Intent().putExtra(e1.WakeLockHolder.WAKEFUL, true);
        // Kind 5 removes the wakeful marker from the intent.
        new TaskRunner(5, i).onComplete(null);
        assertFalse(i.hasExtra(e1.WakeLockHolder.WAKEFUL));
        e1.BindRequest request = new e1.BindRequest(i);
        new TaskRunner(6, request).onComplete(null);
        assertTrue(request.taskCompletionSource.task.complete);
        ScheduledThreadPoolExecutor ex = new ScheduledThreadPoolExecutor(1);
        ScheduledFuture<?> f = ex.schedule(() -> {}, 1, TimeUnit.HOURS);
        // Kind 7 cancels the scheduled future, and create() hands back that same future.
        new TaskRunner(7, f).onComplete(null);
        ex.shutdownNow();
        assertTrue(f.isCancelled());
        assertSame(f, new TaskRunner(7, f).create(null));
    }
}
