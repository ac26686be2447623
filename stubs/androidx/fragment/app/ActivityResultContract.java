/* Stand-in for the activity-result contracts: 3 starts an activity for its result, 2 asks one permission. */
package androidx.fragment.app;

public final class ActivityResultContract {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }
}
