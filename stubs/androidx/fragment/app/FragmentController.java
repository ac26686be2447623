/* Stand-in for the fragment library's controller: b is the host. */
package androidx.fragment.app;

public final class FragmentController {
    public final Object b;

    public FragmentController(Object host) {
        b = host;
    }
}
