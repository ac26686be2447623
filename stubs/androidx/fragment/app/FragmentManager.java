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

    public boolean isStateSaved() {
        return framework().isStateSaved();
    }

    public Object findFragmentByTag(String tag) {
        return framework().findFragmentByTag(tag);
    }

    public void execPendingActions(boolean allowStateLoss) {
        // The allowStateLoss argument is ignored here, where the library passes it to its
        // state-loss check.
        framework().executePendingTransactions();
    }

    public void forcePostponedTransactions() {
        framework().executePendingTransactions();
    }
}
