/* Stand-in for the back-press library's hook that a callback keeps while registered. */
package androidx.activity;

public interface EnabledChangedCallback {
}
