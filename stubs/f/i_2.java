/* Stand-in for the compat activity's context-available listener; this host has no compat delegate to install. */
package f;

public final class i_2 {
    public final Object activity;

    public i_2(Object activity) {
        this.activity = activity;
    }
}
