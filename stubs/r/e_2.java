/* Stand-in for the support library's permission check: 0 when granted. */
package r;

import android.content.Context;

public final class e_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
