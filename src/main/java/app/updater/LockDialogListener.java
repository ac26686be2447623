/*
 * Turns on the app lock when the dialog button is pressed, writing the flag to the private "lb"
 * preferences for later launches and setting the activity's in-memory flag so it applies at once.
 */
package app.updater;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import kz.normelor.app.MainActivity;

public final class LockDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LockDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity c = this.activity;
        Intrinsics.checkNotNullParameter(c, "c");
        c.getSharedPreferences("lb", Context.MODE_PRIVATE).edit().putBoolean("lock", true).apply();
        c.unlocked = false;
    }
}
