/* Stand-in for the push library's wake-lock holder: b ends the wakeful hold that a delivered intent carries. */
package e1;

import android.content.Intent;

public final class F_2 {
    public static final String WAKEFUL = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    public static void b(Intent intent) {
        intent.removeExtra(WAKEFUL);
    }
}
