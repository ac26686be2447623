/* Stand-in for the splash-screen installer from API 31, where the system draws the splash from the launch theme. */
package z;

import android.app.Activity;

public final class SplashInstaller31 extends r0.SplashInstaller {
    public SplashInstaller31(Activity activity) {
        super(activity);
    }
}
