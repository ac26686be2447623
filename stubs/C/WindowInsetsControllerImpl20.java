/* Stand-in for the support library's window controller below API 26: light status bar through the decor flags. */
package C;

import android.view.View;
import android.view.Window;

public class WindowInsetsControllerImpl20 extends D1.WindowInsetsControllerImpl {
    public final Window window;

    public WindowInsetsControllerImpl20(Window window) {
        this.window = window;
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    final void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
