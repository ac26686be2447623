/* Stand-in for the saved-state controller: c is the registry. */
package R;

public final class SavedStateController {
    public final Object c = new d();
}
