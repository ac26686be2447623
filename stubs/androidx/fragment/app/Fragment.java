/* Stand-in for the fragment library's fragment type. */
package androidx.fragment.app;

public class Fragment {
}
