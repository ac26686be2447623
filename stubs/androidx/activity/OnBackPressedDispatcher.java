/* Stand-in for the back-press library's dispatcher: the newest enabled callback that takes the press, else none. */
package androidx.activity;

import app.updater.ActivityHolder;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final ArrayList<ActivityHolder> callbacks = new ArrayList<>();

    public void addCallback(Object owner, ActivityHolder callback) {
        callbacks.add(callback);
    }

    /** False when no callback took the press, so the activity's default back follows. */
    public boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            ActivityHolder callback = callbacks.get(i);
            if (callback.enabled && callback.handleOnBackPressed()) return true;
        }
        return false;
    }
}
