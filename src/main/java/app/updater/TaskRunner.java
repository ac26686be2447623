/*
 * Holds one payload and a kind number and implements several single-method callback interfaces;
 * each method casts payload to the type it expects, so an instance only works for the interface
 * its payload matches. sendUploadRequest posts a gzipped JSON event batch and turns network
 * outcomes into a status-bearing result. commitContent forwards keyboard-inserted content into a
 * view, and then unwraps a completed task into a registration token. execute runs one of several
 * database jobs chosen by kind, onComplete reacts to task completion by kind, and onSuccess passes
 * a push token on to MainCallbacks.invoke.
 */
package app.updater;

import C.ViewCompat;

import I0.Task;

import M0.ComponentContainer;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;

import e1.BindRequest;
import e1.ClientMetricsBuilder;
import e1.WakeLockHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TaskRunner implements I0.OnSuccessListener, M0.ComponentFactory, I0.Continuation, I0.OnCompleteListener, l0.CriticalSection {
    public final Object payload;
    /**
     * Selects the branch taken in e and b; the other methods ignore it.
     */
    public final int kind;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Returns the payload unchanged, whatever the argument.
        return payload;
    }

    /**
     * Returns a result carrying the HTTP status, a redirect URL for 3xx redirects, and a value
     * parsed from a 200 response body. Connection and encoding failures while writing become 500
     * and 400 results instead of exceptions, but I/O errors after the body is written propagate to
     * the caller.
     */
    public final b0.HttpResponse sendUploadRequest(Object obj) throws IOException {
        b0.HttpRequest request = (b0.HttpRequest) obj;
        b0.CctTransportBackend config = (b0.CctTransportBackend) this.payload;
        URL url = request.url;
        String tag = D1.Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        // The connect timeout is fixed at 30 s while the read timeout comes from
        // config.readTimeout.
        httpURLConnection.setReadTimeout(config.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically; 301, 302 and 307 are returned to the caller
        // along with their Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Write the gzipped JSON body; failures here map to 500 (no connection) or 400 (encoding)
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The gzip stream wraps the connection stream and is closed first, so the gzip
                // trailer is written before the connection stream closes; a failure while closing
                // is attached as suppressed to the original error.
                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    g1.DataEncoder encoder = config.dataEncoder;
                    c0.BatchedLogRequest batch = request.requestBody;
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gZIPOutputStream);
                    BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
                    S0.JsonDataEncoderBuilder encoderConfig = encoder.builder;
                    S0.JsonValueObjectEncoderContext encoderContext = new S0.JsonValueObjectEncoderContext(bufferedWriter, encoderConfig.objectEncoders,
                            encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    encoderContext.add(batch);
                    encoderContext.close();
                    // Flushing the buffered writer pushes the encoded JSON into the gzip stream
                    // before it is closed; closing the gzip stream alone would leave those
                    // buffered bytes behind.
                    encoderContext.jsonWriter.flush();
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
                gZIPOutputStream.close();
            } catch (Throwable th) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Q0.EncodingException e) {
            D1.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new b0.HttpResponse(400, null, 0L);
        } catch (ConnectException | UnknownHostException e) {
            D1.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new b0.HttpResponse(500, null, 0L);
        } catch (IOException e) {
            D1.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new b0.HttpResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = D1.Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        D1.Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        D1.Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Any code other than a redirect or 200 returns at once without reading a body, e.g. a 503
        // yields a result of 503, null, 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new b0.HttpResponse(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            b0.HttpResponse response;
            try {
                // The body is gunzipped only when the server labels it gzip; otherwise the raw
                // stream is parsed.
                InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    response = new b0.HttpResponse(responseCode, null, c0.LogResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream2))).nextRequestWaitMillis);
                } catch (Throwable th) {
                    if (inputStream2 != null) {
                        try {
                            inputStream2.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                    }
                    throw th;
                }
                if (inputStream2 != null) {
                    inputStream2.close();
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        }
        // For redirects the Location header becomes the result's URL and the body is not read.
        return new b0.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
    }

    /**
     * Returns false when the read-permission request fails; otherwise returns true only when
     * ViewCompat.performReceiveContent returns null for the built content.
     */
    public boolean commitContent(g1.InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and later, flag bit 1 asks for read permission on the content before use; the
        // content info is then added to a copy of the extras bundle, leaving the caller's bundle
        // unchanged.
        if (sdkInt >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.impl.getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipDescription description = inputContentInfo.impl.getDescription();
        Uri contentUri = inputContentInfo.impl.getContentUri();
        Uri link = inputContentInfo.impl.getLinkUri();
        C.BuilderCompat builder;
        // API 31 and later build through g1.BuilderCompat31Impl, while older levels fill a
        // C.BuilderCompatImpl directly; both get the same clip and source value.
        if (sdkInt >= 31) {
            builder = new g1.BuilderCompat31Impl(new ClipData(description, new ClipData.Item(contentUri)), ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            C.BuilderCompatImpl builder2 = new C.BuilderCompatImpl();
            builder = builder2;
            builder2.clip = new ClipData(description, new ClipData.Item(contentUri));
            builder2.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(link);
        builder.setExtras(bundle);

        C.ContentInfoCompat contentInfo = builder.build();
        return ViewCompat.performReceiveContent(((j.AppCompatEditText) this.payload), contentInfo) == null;
    }

    @Override
    public Object then(Task task) throws IOException {
        // Unwraps a completed task: an incomplete or canceled task throws, an IOException failure
        // is rethrown as is, any other failure is wrapped in I0.RuntimeExecutionException, and
        // success yields its Bundle.
        d0.GmsRpc target = (d0.GmsRpc) this.payload;
        Object result = null;
        target.getClass();
        String error;
        Object lock = task.lock;
        // Completion state, failure and result are read together under the task's own lock, so
        // they are seen consistently.
        synchronized (lock) {
            if (!task.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            Exception failure = task.exception;
            if (failure != null) {
                throw new I0.RuntimeExecutionException(failure);
            }
            result = task.result;
        }
        Bundle bundle = (Bundle) result;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Precedence is registration_id, then unregistered, then error: "RST" maps to
        // INSTANCE_ID_RESET, a missing error to SERVICE_NOT_AVAILABLE, and any other error text
        // becomes the message, e.g. a bundle holding only error=TIMEOUT throws
        // IOException("TIMEOUT").
        String token = bundle.getString("registration_id");
        if (token == null) {
            String unregistered = bundle.getString("unregistered");
            if (unregistered == null) {
                error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error == null) {
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                throw new IOException(error);
            }
            token = unregistered;
        }
        return token;
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 10: {
                j0.Uploader uploader = (j0.Uploader) this.payload;
                k0.SQLiteEventStore store = (k0.SQLiteEventStore) uploader.clientHealthMetricsStore;
                SQLiteDatabase db = store.getDb();
                db.beginTransaction();
                // Clearing the dropped-event counts and stamping the upload time happen in one
                // transaction, so either both persist or neither does.
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            case 8: {
                k0.SQLiteEventStore store = (k0.SQLiteEventStore) this.payload;
                store.getClass();
                ClientMetricsBuilder metricsBuilder = new ClientMetricsBuilder();
                metricsBuilder.window = null;
                metricsBuilder.logSourceMetrics = new ArrayList();
                metricsBuilder.globalMetrics = null;
                metricsBuilder.appNamespace = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase db = store.getDb();
                db.beginTransaction();
                g0.ClientMetrics metrics;
                try {
                    // The query and the metric assembly through e1.ClientMetricsLoader run inside a
                    // transaction, and the collected metrics are returned only after it has ended.
                    metrics = (g0.ClientMetrics) k0.SQLiteEventStore.tryWithCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new e1.ClientMetricsLoader(store,
                            hashMap, metricsBuilder, 4));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return metrics;
            }
            case 9: {
                k0.SQLiteEventStore store = (k0.SQLiteEventStore) this.payload;
                // Events older than the clock minus the clean-up age expire: with a clock of 10,000
                // and 3,000, the cutoff is 7,000, so timestamp 6,999 is removed and 7,000 is kept.
                long cutoff = store.clock.getTime() - store.config.eventCleanUpAge;
                SQLiteDatabase db = store.getDb();
                db.beginTransaction();
                try {
                    String[] args = new String[] { String.valueOf(cutoff) };
                    Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String string = cursor.getString(1);
                            // Each transport's expired count is recorded as dropped with reason
                            // MESSAGE_TOO_OLD before the rows are deleted, in the same
                            // transaction, so the counts and the deletions match.
                            store.recordLogEventDropped(count, g0.Reason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        cursor.close();
                    }
                    int delete = db.delete("events", "timestamp_ms < ?", args);
                    db.setTransactionSuccessful();
                    // Returns the number of deleted rows; the transaction still ends in the
                    // finally block.
                    return delete;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                j0.WorkInitializer initializer = (j0.WorkInitializer) this.payload;
                // Every context the store query returns is scheduled by initializer.scheduler with
                // 1 and false.
                for (d0.TransportContext context : (Iterable<d0.TransportContext>) ((k0.SQLiteEventStore) initializer.store).inTransaction(new C.StoreQuery(22))) {
                    initializer.scheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        Object object = this.payload;
        // Kind 5 hands the payload Intent to WakeLockHolder.completeWakefulIntent, kind 6 finishes
        // the BindRequest payload's task with null, and every other kind cancels the payload
        // ScheduledFuture without interrupting it.
        switch (this.kind) {
            case 5:
                WakeLockHolder.completeWakefulIntent((Intent) object);
                break;
            case 6:
                ((BindRequest) object).taskCompletionSource.setResult(null);
                break;
            default:
                ((ScheduledFuture) object).cancel(false);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((MainCallbacks) payload).invoke(obj);
    }
}
