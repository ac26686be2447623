/* Stand-in for the fragment library's manager, over the framework's fragment manager of the host activity. */
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentManager {
    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    android.app.FragmentManager framework() {
        return activity.getFragmentManager();
    }

    public boolean K() {
        return framework().isStateSaved();
    }

    public Object A(String tag) {
        return framework().findFragmentByTag(tag);
    }

    public void x(boolean allowStateLoss) {
        framework().executePendingTransactions();
    }

    public void B() {
        framework().executePendingTransactions();
    }
}
