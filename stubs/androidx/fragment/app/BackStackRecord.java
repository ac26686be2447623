/* Stand-in for the fragment library's transaction. */
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.framework().beginTransaction();
    }

    public void add(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
    }

    public void commitInternal(boolean allowStateLoss) {
        // Returns nothing, unlike the library's commitInternal, which returns an index.
        if (allowStateLoss) transaction.commitAllowingStateLoss();
        else transaction.commit();
    }
}
