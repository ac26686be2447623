/* Stand-in for the fragment library's host callbacks: f is the host activity's fragment manager. */
package androidx.fragment.app;

import android.app.Activity;

public final class p_2 {
    public final FragmentManager f;

    public p_2(Activity activity) {
        f = new FragmentManager(activity);
    }
}
