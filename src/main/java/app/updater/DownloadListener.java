/*
 * The update's progress dialog: ApkDownloadTask reports to it, and InstallTask or ErrorTask
 * closes it.
 */
package app.updater;

import android.app.AlertDialog;
import android.content.Context;

public final class DownloadListener extends AlertDialog {
    public DownloadListener(Context context) {
        super(context);
    }
}
