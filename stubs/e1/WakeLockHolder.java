/* Stand-in for the push library's wake-lock holder: it ends the wakeful hold that a delivered intent carries. */
package e1;

import android.content.Intent;

public final class WakeLockHolder {
    public static final String WAKEFUL = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    public static void completeWakefulIntent(Intent intent) {
        intent.removeExtra(WAKEFUL);
    }
}
