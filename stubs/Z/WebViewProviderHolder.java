/* Stand-in for the WebView support library's link to the WebView APK's glue; this host's WebView has none, so converter is null. */
package Z;

public final class WebViewProviderHolder {
    public static final WebViewProviderHolder instance = new WebViewProviderHolder();
    public Object converter;
}
