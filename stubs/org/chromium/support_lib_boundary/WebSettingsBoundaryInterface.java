/* Stand-in for the WebView APK's settings boundary interface. */
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setSafeBrowsingEnabled(boolean enabled);
}
