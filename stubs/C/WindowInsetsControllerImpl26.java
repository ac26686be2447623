/* Stand-in for the support library's window controller on API 26-29: light navigation bar too. */
package C;

import android.view.View;
import android.view.Window;

public class WindowInsetsControllerImpl26 extends WindowInsetsControllerImpl20 {
    public WindowInsetsControllerImpl26(Window window) {
        super(window);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
