/* Stand-in for the support library's window controller: light status and navigation bars. */
package D1;

public class WindowInsetsControllerImpl {
    public void setAppearanceLightNavigationBars(boolean light) {
    }

    public void setAppearanceLightStatusBars(boolean light) {
    }
}
