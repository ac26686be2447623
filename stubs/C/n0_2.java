/* Stand-in for the support library's window controller from API 30: the insets controller's bar appearance. */
package C;

import android.view.Window;
import android.view.WindowInsetsController;

public final class n0_2 extends D1.a_2 {
    public final Window window;

    public n0_2(Window window) {
        this.window = window;
    }

    @Override
    public void B(boolean light) {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void A(boolean light) {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    private void appearance(int mask, boolean on) {
        window.getInsetsController().setSystemBarsAppearance(on ? mask : 0, mask);
    }
}
