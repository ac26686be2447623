/*
 * The update dialog's "later" button: remembers when this version was put off, so UpdateCheckTask
 * offers it again only a day later.
 */
package app.updater;

import android.content.Context;
import android.content.DialogInterface;

import kz.normelor.app.MainActivity;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int code;

    public DismissListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences("lb", Context.MODE_PRIVATE).edit().putLong("updLater" + code, System.currentTimeMillis()).apply();
    }
}
