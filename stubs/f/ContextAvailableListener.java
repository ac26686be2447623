/* Stand-in for the compat activity's context-available listener; this host has no compat delegate to install. */
package f;

public final class ContextAvailableListener {
    public final Object activity;

    public ContextAvailableListener(Object activity) {
        this.activity = activity;
    }
}
