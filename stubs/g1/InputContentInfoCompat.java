/* Stand-in for the support library's input content info: it wraps its implementation. */
package g1;

public final class InputContentInfoCompat {
    public final G.InputContentInfoCompatImpl impl;

    public InputContentInfoCompat(G.InputContentInfoCompatImpl impl) {
        this.impl = impl;
    }
}
