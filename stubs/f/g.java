/* Stand-in for the compat alert-dialog builder, over the framework's. */
package f;

import android.app.AlertDialog;
import android.content.Context;

public final class g {
    public final Object b;

    public g(Context context) {
        b = new c_2(context);
    }

    public AlertDialog a() {
        c_2 p = (c_2) b;
        return new AlertDialog.Builder(p.a).setTitle(p.d).setMessage(p.f)
                .setPositiveButton(p.g, p.h).setNegativeButton(p.i, p.j).setCancelable(p.k).create();
    }
}
