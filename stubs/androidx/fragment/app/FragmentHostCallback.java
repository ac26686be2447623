/* Stand-in for the fragment library's host callbacks: they hold the host activity's fragment manager. */
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentHostCallback {
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(Activity activity) {
        fragmentManager = new FragmentManager(activity);
    }
}
