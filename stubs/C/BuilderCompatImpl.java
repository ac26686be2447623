/* Stand-in for the support library's content-info builder below API 31. */
package C;

public final class BuilderCompatImpl extends BuilderCompat {
}
