/* Stand-in for the support library's big-text style. */
package q;

public final class m_2 {
    public CharSequence b;
}
