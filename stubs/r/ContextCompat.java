/* Stand-in for the support library's permission check: 0 when granted. */
package r;

import android.content.Context;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
