/* Stand-in for the support library's window controller from API 30: the insets controller's bar appearance. */
package C;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerImpl30 extends D1.WindowInsetsControllerImpl {
    public final Window window;

    public WindowInsetsControllerImpl30(Window window) {
        this.window = window;
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean light) {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    private void appearance(int mask, boolean on) {
        window.getInsetsController().setSystemBarsAppearance(on ? mask : 0, mask);
    }
}
