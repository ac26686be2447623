/* Stand-in for the fragment library's transaction. */
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.framework().beginTransaction();
    }

    public void e(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
    }

    public void d(boolean allowStateLoss) {
        if (allowStateLoss) transaction.commitAllowingStateLoss();
        else transaction.commit();
    }
}
