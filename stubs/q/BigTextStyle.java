/* Stand-in for the support library's big-text style. */
package q;

public final class BigTextStyle {
    public CharSequence bigText;
}
