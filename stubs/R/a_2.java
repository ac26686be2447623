/* Stand-in for the compat activity's saved-state provider; this host keeps no compat state. */
package R;

public final class a_2 {
    public final Object owner;

    public a_2(Object owner) {
        this.owner = owner;
    }
}
