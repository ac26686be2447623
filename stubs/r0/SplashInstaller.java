/* Stand-in for the splash-screen installer: moves the activity from its launch theme to the app theme before its views are made. */
package r0;

import android.app.Activity;

public class SplashInstaller {
    protected final Activity activity;

    public SplashInstaller(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        activity.setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar);
    }
}
