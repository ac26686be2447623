/* Stand-in for the support library's colour lookup. */
package r;

import android.content.Context;

public final class ColorCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
