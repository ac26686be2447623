/* Stand-in for the fragment library's controller of the host's fragments. */
package androidx.fragment.app;

public final class FragmentController {
    public final FragmentHostCallback host;

    public FragmentController(FragmentHostCallback host) {
        this.host = host;
    }
}
