/* Stand-in for the activity-result contracts: 3 starts an activity for its result, 2 asks one permission. */
package androidx.fragment.app;

public final class y_2 {
    public final int kind;

    public y_2(int kind) {
        this.kind = kind;
    }
}
