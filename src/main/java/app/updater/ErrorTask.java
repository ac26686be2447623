/*
 * Two jobs by kind. Kind 8 fetches the push token on the push client's executor and finishes the
 * task source with it. Otherwise the update download failed: the progress dialog is closed and the
 * user is told.
 */
package app.updater;

import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import kz.normelor.app.MainActivity;
import kz.normelor.app.R;

public final class ErrorTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorTask(FirebaseMessaging messaging, int kind, I0.TaskCompletionSource source) {
        this.kind = kind;
        this.first = messaging;
        this.second = source;
    }

    public ErrorTask(DownloadListener listener, MainActivity activity) {
        this.kind = 0;
        this.first = listener;
        this.second = activity;
    }

    @Override
    public final void run() {
        if (kind == 8) {
            ((I0.TaskCompletionSource) second).setResult(((FirebaseMessaging) first).blockingGetToken());
            return;
        }
        ((DownloadListener) first).dismiss();
        Toast.makeText((MainActivity) second, R.string.upd_failed, Toast.LENGTH_LONG).show();
    }
}
