/* Stand-in for the saved-state controller: it holds the registry. */
package R;

public final class SavedStateController {
    public final SavedStateRegistry registry = new SavedStateRegistry();
}
