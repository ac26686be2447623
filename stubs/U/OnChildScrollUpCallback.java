/* Stand-in for the refresh layout's scroll-up check: true while the child can still scroll up. */
package U;

import android.view.View;

public interface OnChildScrollUpCallback {
    boolean canChildScrollUp(RefreshLayout parent, View child);
}
