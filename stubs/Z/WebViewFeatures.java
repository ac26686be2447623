/* Stand-in for the WebView support library's feature list: Safe Browsing is in the framework from API 26. */
package Z;

public final class WebViewFeatures {
    public static final FeatureCheck safeBrowsing = new FeatureCheck("SAFE_BROWSING_ENABLE", 26);
}
