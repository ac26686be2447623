/*
 * The update dialog's "update" button: shows a progress dialog with a horizontal bar and
 * downloads the APK on a thread of its own.
 */
package app.updater;

import android.content.DialogInterface;
import android.widget.ProgressBar;

import kz.normelor.app.MainActivity;
import kz.normelor.app.R;

public final class OpenUrlListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String url;

    public OpenUrlListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        DownloadListener progress = new DownloadListener(activity);
        progress.setTitle(R.string.upd_loading);
        progress.setView(bar);
        progress.setCancelable(false);
        progress.show();
        new Thread(new ApkDownloadTask(activity, url, bar, progress)).start();
    }
}
