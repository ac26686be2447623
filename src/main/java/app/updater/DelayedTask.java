/*
 * Runnable with two jobs selected by mode, each with its own constructor. Mode 0 shows a dialog
 * built from the name and notes of a JSON object; one action opens the URL through OpenUrlListener
 * and the other passes attempt to DismissListener. Mode 1 handles the j0.Uploader in first: it
 * gives the guard a TaskRunner over eventStore, then calls uploader.logAndUpdateState when a
 * network is connected or gives j0.ScheduleNextAttempt to the guard otherwise, and always runs
 * onDone afterwards. The Object fields are cast according to mode, so they must come from the
 * matching constructor.
 */
package app.updater;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URL;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kz.normelor.app.MainActivity;
import kz.normelor.app.R;

import org.json.JSONObject;

public final class DelayedTask implements Runnable {
    /**
     * Set only by the constructors: 1 by the uploader constructor, 0 by the MainActivity
     * constructor.
     */
    public final int mode;
    public final Object first;
    public final Object payload;
    public final int attempt;
    public final Object onDone;

    /**
     * Mode 1 keeps the uploader in first, the context in payload and the runnable in onDone.
     */
    public DelayedTask(j0.Uploader uploader, d0.TransportContext context, int attempt, Runnable runnable) {
        this.mode = 1;
        this.first = uploader;
        this.payload = context;
        this.attempt = attempt;
        this.onDone = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.first;
                // A finishing activity gets no dialog, since its window is being torn down.
                if (!mainActivity.isFinishing()) {
                    String name = ((JSONObject) this.payload).optString("name");
                    Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                    String notes = ((JSONObject) this.payload).optString("notes");
                    Intrinsics.checkNotNullExpressionValue(notes, "optString(...)");
                    String link = ((URL) this.onDone).toString();
                    Intrinsics.checkNotNullExpressionValue(link, "toString(...)");
                    f.AlertDialogBuilder builder = new f.AlertDialogBuilder(mainActivity);
                    String title = mainActivity.getString(R.string.upd_title, name);
                    builder.params.title = title;
                    // blank notes are left out of the message
                    int i = 0;
                    while (true) {
                        if (i < notes.length()) {
                            char charAt = notes.charAt(i);
                            // One visible character keeps the notes and adds two line breaks
                            // before the resource text; notes made only of spaces, tabs or
                            // newlines become empty.
                            if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                                notes = notes + "\n\n";
                                break;
                            }
                            i++;
                        } else {
                            notes = "";
                            break;
                        }
                    }
                    // The processed notes followed by the resource string become the message.
                    String message = notes + mainActivity.getString(R.string.upd_message);
                    builder.params.message = message;
                    OpenUrlListener openUrlListener = new OpenUrlListener(mainActivity, link);
                    builder.params.positiveButtonText = builder.params.context.getText(R.string.upd_update);
                    builder.params.positiveButtonListener = openUrlListener;
                    DismissListener dismissListener = new DismissListener(mainActivity, this.attempt);
                    builder.params.negativeButtonText = builder.params.context.getText(R.string.upd_later);
                    builder.params.negativeButtonListener = dismissListener;
                    builder.params.cancelable = false;
                    builder.create().show();
                    return;
                }
                return;
            default:
                d0.TransportContext context = (d0.TransportContext) this.payload;
                int attemptCount = this.attempt;
                Runnable runnable = (Runnable) this.onDone;
                j0.Uploader uploader = (j0.Uploader) this.first;
                l0.SynchronizationGuard guard = uploader.guard;
                try {
                    k0.EventStore eventStore = uploader.eventStore;
                    Objects.requireNonNull(eventStore);
                    guard.runCriticalSection(new TaskRunner(9, eventStore));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // Without an active network, or with one that is not connected, the same
                    // context and attempt go to the guard in j0.ScheduleNextAttempt instead of to
                    // uploader.logAndUpdateState.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.logAndUpdateState(context, attemptCount);
                        return;
                    } else {
                        guard.runCriticalSection(new j0.ScheduleNextAttempt(uploader, context, attemptCount));
                        return;
                    }
                } catch (l0.SynchronizationException e) {
                    // An l0.SynchronizationException from any step in the try passes the next
                    // attempt number, so attempt 2 becomes 3, with false as the last argument.
                    uploader.workScheduler.schedule(context, attemptCount + 1, false);
                    return;
                } finally {
                    // onDone runs after every outcome: the direct call, the offline hand-off, the
                    // caught failure or an uncaught exception.
                    runnable.run();
                }
        }
    }

    /**
     * Mode 0 keeps the JSON in payload and the URL in onDone.
     */
    public DelayedTask(MainActivity mainActivity, int attempt, JSONObject json, URL url) {
        this.mode = 0;
        this.first = mainActivity;
        this.attempt = attempt;
        this.payload = json;
        this.onDone = url;
    }
}
