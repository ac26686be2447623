/* Stand-in for the compat activity's saved-state provider; this host keeps no compat state. */
package R;

public final class SavedStateProvider {
    public final Object owner;

    public SavedStateProvider(Object owner) {
        this.owner = owner;
    }
}
