/* Stand-in for the WebView support library's feature: in the framework from an API level, or in the WebView APK's support-library glue. */
package Z;

import android.os.Build;

public final class FeatureCheck {
    public final String name;
    public final int frameworkSdk;

    public FeatureCheck(String name, int frameworkSdk) {
        this.name = name;
        this.frameworkSdk = frameworkSdk;
    }

    public boolean supportedByFramework() {
        return Build.VERSION.SDK_INT >= frameworkSdk;
    }

    public boolean supportedByWebView() {
        return WebViewProviderHolder.instance.converter != null;
    }
}
